package com.bralatec.module_study.adapter

/**
 * The self-evaluation's level bars are the beginner level bars.
 */
typealias CustomizedLevelAdapter = BeginnerLevelAdapter
