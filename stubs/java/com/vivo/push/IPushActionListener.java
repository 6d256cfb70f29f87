// Stand-in for vivo push (not served by any registry): only the members this app calls.
package com.vivo.push;

/** Result of a push action; state 0 is success. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
