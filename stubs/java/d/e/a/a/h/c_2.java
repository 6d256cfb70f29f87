// Stand-in for barteksc android-pdf-viewer (not served by any registry): renamed OnLoadCompleteListener.
package d.e.a.a.h;

/** Told the page count once a document is open. */
public interface c_2 {
    void a(int nbPages);
}
