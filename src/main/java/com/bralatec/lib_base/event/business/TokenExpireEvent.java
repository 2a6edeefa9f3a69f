package com.bralatec.lib_base.event.business;

/**
 * The server refused the user's token and it could not be refreshed: the user must log in again.
 */
public class TokenExpireEvent {
}
