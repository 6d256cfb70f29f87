// Stand-in for Luban 1.1.x (top.zibin:Luban, not served by any registry): only the members this app calls.
package top.zibin.luban;

/** Decides per path whether the image is compressed (true) or handed back as it is (false). */
public interface CompressionPredicate {
    boolean apply(String path);
}
