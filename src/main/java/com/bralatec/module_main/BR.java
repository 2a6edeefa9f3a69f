/*
 * Integer ids for this module's bindable properties; DataBinderMapperImpl maps the same numbers
 * back to names, so the two tables must stay in step.
 */
package com.bralatec.module_main;

public class BR {
  /**
   * Id 0 stands for all properties at once and is used when every binding must refresh.
   */
  public static final int _all = 0;

  public static final int addonList = 1;

  public static final int buttonA = 2;

  public static final int buttonB = 3;

  public static final int checked = 4;

  public static final int clickA = 5;

  public static final int clickB = 6;

  public static final int enabled = 7;

  public static final int imageEnabled = 8;

  public static final int imageVideo = 9;

  public static final int index = 10;

  public static final int it = 11;

  public static final int location = 12;

  public static final int mentionList = 13;

  public static final int message = 14;

  public static final int open = 15;

  public static final int order = 16;

  public static final int summary = 17;

  public static final int topicList = 18;

  public static final int type = 19;

  public static final int videoEnabled = 20;

  public static final int videoItem = 21;

  public static final int vm = 22;
}
