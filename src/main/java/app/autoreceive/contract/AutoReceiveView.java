/*
 * View contract that supplies request parameters and shows errors or the auto-receive state.
 */
package app.autoreceive.contract;

public interface AutoReceiveView {
    String getPar();

    void showErrInfo(String info);

    void setAutoReceive(boolean isAutoReceive);
}
