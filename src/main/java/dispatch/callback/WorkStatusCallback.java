/*
 * Used by both WorkStatusApi methods; success gets a fixed confirmation text and showErrInfo gets
 * an error text.
 */
package dispatch.callback;

public interface WorkStatusCallback {

    void success(String msg);

    void showErrInfo(String msg);


}
