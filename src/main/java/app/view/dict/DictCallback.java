/*
 * Outcome contract for DictApi: a data string or an error message.
 */
package app.view.dict;

public interface DictCallback {

    void showError(String msg);

    void onSuccess(String dictArr);
}
