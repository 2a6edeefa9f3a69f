package com.bralatec.lib_base.event.business;

/**
 * The account logged in on another device and this one was logged out.
 */
public class DeviceKikoutEvent {
}
