/*
 * Supplies the key and URL for a dictionary fetch, then receives the data or an error.
 */
package app.view.dict;

public interface DictView {

    String getKey();

    String getUrl();

    void showErrInfo(String errInfo);

    void success(String dictArr);
}
