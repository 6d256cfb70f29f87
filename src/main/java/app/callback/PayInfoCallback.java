/*
 * Supplies a request parameter and receives an error text or a success string.
 */
package app.callback;

public interface PayInfoCallback {
  String getPar();

  void showErrInfo(String info);

  //成功
  void success(String s);
}
