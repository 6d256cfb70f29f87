package app.callback.pay;

/**
 * Contract for a view that shows an error or success message and supplies a request parameter
 * string.
 */
public interface PayView {
    void showErroInfo(String errMessage);
    void success(String msg);
    String getReqPar();
}
