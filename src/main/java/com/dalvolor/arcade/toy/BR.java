package com.dalvolor.arcade.toy;

/**
 * This class is being used by DataBinding library and
 * contains constants for binding.
 *
 * You shouldn't modify this file manually and leave it untouched.
 */
public class BR {
  /**
   * Placeholder id the data binding library reserves for "all properties"; value zero by
   * convention.
   */
  public static final int _all = 0;
}
