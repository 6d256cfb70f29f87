/*
 * Screen contract that supplies a parameter string and reacts to an error or a retry.
 */
package app.freight.callback;

public interface ActionView {

    String getPar();

    void onError();

    void onRetry();
}
