// Stand-in for barteksc android-pdf-viewer (not served by any registry): OnLoadCompleteListener.
package com.github.barteksc.pdfviewer.listener;

/** Told the page count once a document is open. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
