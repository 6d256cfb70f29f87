// Stand-in for Luban 1.1.x (top.zibin:Luban, not served by any registry): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread when each image starts, and with its result file or its failure. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
