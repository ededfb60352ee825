/*
 * Integer ids for the bindable property names, numbered 0 to 7 with _all at 0; InnerBrLookup in
 * the mapper maps these same numbers back to their names.
 */
package com.calnobex.document;

public class BR {
  public static final int _all = 0;

  public static final int amountItem = 1;

  public static final int content = 2;

  public static final int document = 3;

  public static final int itemData = 4;

  public static final int splash = 5;

  public static final int template = 6;

  public static final int videoItem = 7;
}
