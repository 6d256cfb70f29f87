// Stand-in for shouzhong Scanner (a camera device library, not served by any registry): renamed Callback.
package d.q.c;

/** Told each scan result. */
public interface a_2 {
    void a(h_2 result);
}
