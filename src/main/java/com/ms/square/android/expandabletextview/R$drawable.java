/*
 * Integer resource IDs for arrow drawables and expand/collapse icons. The icons come in default,
 * 12dp and 16dp variants.
 */
package com.ms.square.android.expandabletextview;

public final class R$drawable {
  public static final int arrow1 = 0x7f08005d;
  public static final int arrow2 = 0x7f08005e;
  public static final int ic_expand_less = 0x7f0800ab;
  public static final int ic_expand_less_black_12dp = 0x7f0800ac;
  public static final int ic_expand_less_black_16dp = 0x7f0800ad;
  public static final int ic_expand_more = 0x7f0800ae;
  public static final int ic_expand_more_black_12dp = 0x7f0800af;
  public static final int ic_expand_more_black_16dp = 0x7f0800b0;

  /**
   * The private constructor prevents instances.
   */
  private R$drawable() {
  }
}
