// Stand-in for Luban 1.1.x's OnCompressListener under its renamed name (not served by any registry): only the members this app calls.
package g.a.a;

import java.io.File;

/** Renamed OnCompressListener: onStart, a = onSuccess(File), onError. */
public interface f_2 {

    void onStart();

    void a(File file);

    void onError(Throwable e);
}
