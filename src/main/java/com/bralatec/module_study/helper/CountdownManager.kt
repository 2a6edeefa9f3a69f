package com.bralatec.module_study.helper

/**
 * The one clock of a list's row countdowns: the list starts it when attached and cancels every
 * countdown when detached. No row of the build registers a countdown with it.
 */
class CountdownManager {

    private var running = false

    fun startTimer() {
        running = true
    }

    fun cancelAll() {
        running = false
    }
}
