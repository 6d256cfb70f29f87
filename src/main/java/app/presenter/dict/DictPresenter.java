/*
 * Wires DictView to DictApi: loadDict passes the view's key and URL to fetchDict, and DictCallback
 * results are relayed to showErrInfo or success on the view.
 */
package app.presenter.dict;

import android.content.Context;

import app.api.dict.DictApi;
import app.view.dict.DictCallback;
import app.view.dict.DictView;

public class DictPresenter implements DictCallback {

    public DictView view;
    public DictApi model;

    public DictPresenter(Context context, DictView view) {
        this.view = view;
        model = new DictApi(context);
    }

    @Override
    public void showError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String dictArr) {
        view.success(dictArr);
    }

    public void loadDict() {
        model.fetchDict(view.getKey(), view.getUrl(), this);
    }
}
