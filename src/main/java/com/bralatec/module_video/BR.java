/*
 * Integer ids for data binding variables: 0 for all, 1 for vm.
 */
package com.bralatec.module_video;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
