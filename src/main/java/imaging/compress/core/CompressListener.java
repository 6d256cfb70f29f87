package imaging.compress.core;

import top.zibin.luban.OnCompressListener;

/**
 * Told on the main thread when each image starts compressing (onStart), and then its result file
 * (onSuccess) or its failure (onError). The same callbacks as the Luban listener it extends.
 */
public interface CompressListener extends OnCompressListener {
}
