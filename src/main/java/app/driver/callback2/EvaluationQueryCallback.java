/*
 * Receives the outcome of an evaluation query: the returned data or an error message.
 */
package app.driver.callback2;

public interface EvaluationQueryCallback {
    void onSuccess(String data);
    void onError(String message);
}
