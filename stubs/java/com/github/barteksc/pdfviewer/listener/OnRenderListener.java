// Stand-in for barteksc android-pdf-viewer (not served by any registry): OnRenderListener.
package com.github.barteksc.pdfviewer.listener;

/** Told the page count and the first page's size once it is rendered. */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
