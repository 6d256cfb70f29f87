// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served by any registry): only the members this app calls.
package com.lzy.okgo.model;

/** Snapshot of a transfer: bytes done so far and the total (-1 when the server gives no length). */
public class Progress {
    public long currentSize;
    public long totalSize;
}
