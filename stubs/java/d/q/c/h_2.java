// Stand-in for shouzhong Scanner (a camera device library, not served by any registry): renamed Result.
package d.q.c;

/** A scan result: a = its type (1 bank card, 3 ID card), c = its text. */
public class h_2 {
    public int a;
    public String c;
}
