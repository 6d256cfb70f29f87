/*
 * Receives one string on success or a message on failure.
 */
package app.callback;

public interface  MessageCallback {

  void onSuccess(String msg);

  void onError(String msg);

}
