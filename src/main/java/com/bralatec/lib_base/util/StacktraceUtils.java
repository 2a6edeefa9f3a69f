package com.bralatec.lib_base.util;

/**
 * Call stacks as text for the logs.
 */
public class StacktraceUtils {

    /**
     * The caller's stack, one frame a line, without this method's own frames.
     */
    public static String printCallStack() {
        StackTraceElement[] frames = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (int i = 3; i < frames.length; i++) {
            sb.append("\n\tat ").append(frames[i]);
        }
        return sb.toString();
    }
}
