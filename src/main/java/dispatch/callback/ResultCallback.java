/*
 * Reports an outcome as one string, through either showErrInfo or success.
 */
package dispatch.callback;

public interface ResultCallback {

    void showErrInfo(String errInfo);

    void success(String errInfo);

}
