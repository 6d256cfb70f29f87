// Stand-in for shouzhong Scanner (a camera device library, not served by any registry): Callback.
package com.shouzhong.scanner;

/** Told each scan result. */
public interface Callback {
    void result(Result result);
}
