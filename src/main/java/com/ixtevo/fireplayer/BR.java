/*
 * Holds a single int constant, _all, fixed at zero.
 */
package com.ixtevo.fireplayer;

public class BR {
  public static final int _all = 0;
}
