/*
 * Passes IdCardView parameters to BankCardChangeApi and routes the results back. recognizeFront
 * sends getReqPar to updateBankCard, and recognizeBack sends getBackReqPar to changeBankCardForCs.
 * Both share the same success and error callbacks to the view.
 */
package app.ocr.presenter;

import android.content.Context;

import app.ocr.view.IdCardView;
import app.pay.bank.BankCardChangeApi;

public class IdCardPresenter implements BankCardChangeApi.BankCardChangeCallback{

    public IdCardView view;
    public  BankCardChangeApi model;

    public IdCardPresenter(Context context,IdCardView view){
        super();
        this.view = view;
        this.model = new BankCardChangeApi(context);
    }

    @Override
    public void success(String obj) {
        view.showResult(obj);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

    public void recognizeFront(){
        // Each method shows 参数异常！ instead of calling the API when its parameter is null.
        if(view.getReqPar()!=null){
            model.updateBankCard(view.getReqPar(),this);
        }else{
            view.showError("参数异常！");
        }
    }

    public void recognizeBack(){
        if(view.getBackReqPar()!=null){
            model.changeBankCardForCs(view.getBackReqPar(),this);
        }else{
            view.showError("参数异常！");
        }
    }

}
