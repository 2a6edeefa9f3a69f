package com.bralatec.module_my.util;

/**
 * The user pages' text helpers: those of lib_base's StringUtil (counts as the pages show them).
 */
public class StringUtil extends com.bralatec.lib_base.util.StringUtil {
}
