/*
 * Bindable property ids for this module; only _all, id 0, exists.
 */
package com.ixtevo.videocore;

public class BR {
  public static final int _all = 0;
}
