package com.bralatec.module_im.session;

/**
 * A message sent or received through a ChatSession.
 */
public class ChatMsg {
}
