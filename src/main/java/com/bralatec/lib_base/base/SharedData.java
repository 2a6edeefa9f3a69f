package com.bralatec.lib_base.base;

/**
 * Data a page hands to the pages it hosts.
 */
public interface SharedData {
}
