// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): settings for a new group.
package com.hyphenate.chat;

public class EMGroupOptions {
    public int maxUsers = 200;
}
