// Stand-in for Luban 1.1.x under its renamed name (not served by any registry): only the members this app calls.
package g.a.a;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/** Renamed Luban: j = with(Context). The work is done by {@link Luban}. */
public final class e_2 {

    private e_2() {
    }

    public static b_2 j(Context context) {
        return new b_2(Luban.with(context));
    }

    /**
     * Renamed Luban.Builder: n = load(String), o = load(List), j = ignoreBy, i = filter,
     * p = setCompressListener, k = launch.
     */
    public static final class b_2 {

        private final Luban.Builder builder;

        b_2(Luban.Builder builder) {
            this.builder = builder;
        }

        public b_2 n(String path) {
            builder.load(Collections.singletonList(path));
            return this;
        }

        public b_2 o(List<String> paths) {
            builder.load(paths);
            return this;
        }

        public b_2 j(int kb) {
            builder.ignoreBy(kb);
            return this;
        }

        public b_2 i(CompressionPredicate predicate) {
            builder.filter(predicate);
            return this;
        }

        public b_2 p(f_2 listener) {
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onSuccess(File file) {
                    listener.a(file);
                }

                @Override
                public void onError(Throwable e) {
                    listener.onError(e);
                }
            });
            return this;
        }

        public void k() {
            builder.launch();
        }
    }
}
