package app.download.callback;

/**
 * Outcome listener: success and failure each deliver only a text message.
 */
public interface DownloadListener {
    /**
     * 成功回调
     *
     * @param msg 信息
     */
    void onSuccess(String msg);
    /**
     * 失败回调
     *
     * @param msg 错误信息
     */
    void onError(String msg);
}
