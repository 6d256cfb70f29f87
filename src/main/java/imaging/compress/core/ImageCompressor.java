package imaging.compress.core;

import android.content.Context;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import java.util.List;

/**
 * The app's entry to image compression, handing on to Luban: with(context) starts a
 * {@link CompressBuilder}; launch() compresses each loaded path in the background and reports to
 * the listener on the main thread.
 */
public final class ImageCompressor {

    private ImageCompressor() {
    }

    public static CompressBuilder with(Context context) {
        return new CompressBuilder(Luban.with(context));
    }

    /** Collects the paths and settings of one run. */
    public static final class CompressBuilder {

        private final Luban.Builder builder;

        CompressBuilder(Luban.Builder builder) {
            this.builder = builder;
        }

        public CompressBuilder load(List<String> paths) {
            builder.load(paths);
            return this;
        }

        /** Files of at most this many KB are handed back uncompressed. */
        public CompressBuilder ignoreBy(int kb) {
            builder.ignoreBy(kb);
            return this;
        }

        /** Paths for which the predicate is false are handed back uncompressed. */
        public CompressBuilder filter(CompressionPredicate predicate) {
            builder.filter(predicate);
            return this;
        }

        public CompressBuilder setCompressListener(CompressListener listener) {
            builder.setCompressListener(listener);
            return this;
        }

        public void launch() {
            builder.launch();
        }
    }
}
