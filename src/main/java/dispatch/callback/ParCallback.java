/*
 * Pairs a string supplier, getPar, with a success message and an error message.
 */
package dispatch.callback;

public interface ParCallback {

    String getPar();

    void success(String msg);

    void showErrInfo(String msg);

}
