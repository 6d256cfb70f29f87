// Stand-in for shouzhong Scanner (a camera device library, not served by any registry): Result.
package com.shouzhong.scanner;

/** A scan result: type (1 bank card, 3 ID card) and data, its text. */
public class Result {
    public int type;
    public String data;
}
