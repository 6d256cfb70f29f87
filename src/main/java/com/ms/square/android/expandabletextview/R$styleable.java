/*
 * Bundles the eleven attribute IDs from R$attr into one array for the ExpandableTextView
 * styleable. It also gives each attribute's index in that array.
 */
package com.ms.square.android.expandabletextview;

public final class R$styleable {
  public static final int[] ExpandableTextView = {
    0x7f04003d, 0x7f04003e, 0x7f0400cb, 0x7f0400cd,
    0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04018b,
    0x7f04018c, 0x7f04018d, 0x7f0402cf
  };
  /**
   * Each index follows the array order. For example, maxCollapsedLines = 10 selects the eleventh
   * entry, which equals R$attr.maxCollapsedLines. Reordering the array without renumbering these
   * would make lookups return the wrong attribute.
   */
  public static final int ExpandableTextView_animAlphaStart = 0;
  public static final int ExpandableTextView_animDuration = 1;
  public static final int ExpandableTextView_collapseDrawable = 2;
  public static final int ExpandableTextView_collapseIndicator = 3;
  public static final int ExpandableTextView_expandCollapseToggleId = 4;
  public static final int ExpandableTextView_expandDrawable = 5;
  public static final int ExpandableTextView_expandIndicator = 6;
  public static final int ExpandableTextView_expandToggleOnTextClick = 7;
  public static final int ExpandableTextView_expandToggleType = 8;
  public static final int ExpandableTextView_expandableTextId = 9;
  public static final int ExpandableTextView_maxCollapsedLines = 10;

  private R$styleable() {
  }
}
