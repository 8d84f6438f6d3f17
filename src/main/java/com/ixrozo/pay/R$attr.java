package com.ixrozo.pay;

/**
 * Attribute IDs for the drawable text view. Each value must equal the entry at the same position
 * in R$styleable.DrawableTextView. For example, leftDrawable 2130969367 sits at index 3.
 */
public final class R$attr {
  private R$attr() {}

  public static final int bottomDrawable = 2130968720;

  public static final int bottomDrawableHeight = 2130968721;

  public static final int bottomDrawableWidth = 2130968722;

  public static final int leftDrawable = 2130969367;

  public static final int leftDrawableHeight = 2130969368;

  public static final int leftDrawableWidth = 2130969369;

  public static final int rightDrawable = 2130969747;

  public static final int rightDrawableHeight = 2130969748;

  public static final int rightDrawableWidth = 2130969749;

  public static final int topDrawable = 2130970036;

  public static final int topDrawableHeight = 2130970037;

  public static final int topDrawableWidth = 2130970038;
}
