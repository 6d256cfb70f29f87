// Stand-in for barteksc android-pdf-viewer (not served by any registry): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

/** Told why a document could not be opened or rendered. */
public interface OnErrorListener {
    void onError(Throwable t);
}
