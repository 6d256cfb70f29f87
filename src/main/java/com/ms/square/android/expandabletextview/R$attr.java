/*
 * Integer resource IDs for the attributes of an expandable text view. The same eleven values
 * appear, in this order, in R$styleable.ExpandableTextView.
 */
package com.ms.square.android.expandabletextview;

public final class R$attr {
  public static final int animAlphaStart = 0x7f04003d;
  public static final int animDuration = 0x7f04003e;
  public static final int collapseDrawable = 0x7f0400cb;
  public static final int collapseIndicator = 0x7f0400cd;
  public static final int expandCollapseToggleId = 0x7f040188;
  public static final int expandDrawable = 0x7f040189;
  public static final int expandIndicator = 0x7f04018a;
  public static final int expandToggleOnTextClick = 0x7f04018b;
  public static final int expandToggleType = 0x7f04018c;
  public static final int expandableTextId = 0x7f04018d;
  public static final int maxCollapsedLines = 0x7f0402cf;

  /**
   * The private constructor keeps the class from being instantiated elsewhere.
   */
  private R$attr() {
  }
}
