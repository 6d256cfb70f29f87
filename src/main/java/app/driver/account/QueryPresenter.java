/*
 * loadQuery reads the view's parameter when it is called and passes it to
 * ContractQueryService.queryDriverContract with this presenter as listener. The result string or
 * error message then flows back to the ParamViewCallback unchanged.
 */
package app.driver.account;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.driver.api.ContractQueryService;

public class QueryPresenter implements DownloadListener {

    public ParamViewCallback view;
    public ContractQueryService service;

    public QueryPresenter(Context context, ParamViewCallback view){
        this.view = view;
        this.service = new ContractQueryService(context);
    }

    public void loadQuery(){
        service.queryDriverContract(view.getPar(), this);
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }

    @Override
    public void onSuccess(String evidence) {
        view.success(evidence);
    }
}
