// Stand-in for barteksc android-pdf-viewer (not served by any registry): renamed OnRenderListener.
package d.e.a.a.h;

/** Told the page count and the first page's size once it is rendered. */
public interface g_2 {
    void a(int nbPages, float pageWidth, float pageHeight);
}
