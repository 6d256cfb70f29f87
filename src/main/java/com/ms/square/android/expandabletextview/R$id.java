/*
 * Integer resource IDs for views, including the expandable text and its toggle.
 */
package com.ms.square.android.expandabletextview;

public final class R$id {
  public static final int ImageButton = 0x7f09000a;
  public static final int TextView = 0x7f09001a;
  public static final int expand_collapse = 0x7f0901da;
  public static final int expandable_text = 0x7f0901db;

  private R$id() {
  }
}
