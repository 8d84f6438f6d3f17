package com.ixrozo.pay;

/**
 * Each index below is a position in the DrawableTextView array, not an attribute ID.
 */
public final class R$styleable {
  private R$styleable() {}

  public static final int DrawableTextView_bottomDrawable = 0;

  public static final int DrawableTextView_bottomDrawableHeight = 1;

  public static final int DrawableTextView_bottomDrawableWidth = 2;

  public static final int DrawableTextView_leftDrawable = 3;

  public static final int DrawableTextView_leftDrawableHeight = 4;

  public static final int DrawableTextView_leftDrawableWidth = 5;

  public static final int DrawableTextView_rightDrawable = 6;

  public static final int DrawableTextView_rightDrawableHeight = 7;

  public static final int DrawableTextView_rightDrawableWidth = 8;

  public static final int DrawableTextView_topDrawable = 9;

  public static final int DrawableTextView_topDrawableHeight = 10;

  public static final int DrawableTextView_topDrawableWidth = 11;

  /**
   * Index 4 holds 2130969368, the value of R$attr.leftDrawableHeight. The array and the twelve
   * index constants must change together. Unlike the int indexes, the array is not inlined into
   * callers.
   */
  public static final int[] DrawableTextView = {
    2130968720, 2130968721, 2130968722, 2130969367, 2130969368,
    2130969369, 2130969747, 2130969748, 2130969749, 2130970036,
    2130970037, 2130970038
  };
}
