/*
 * Sits between a BankListView and BankListApi. requestBankList sends the view's request parameter
 * to the API, and success and error callbacks are forwarded unchanged to the view.
 */
package app.ocr.presenter;

import android.content.Context;

import com.jallatec.freighttransport.entity.AllBankListEntity;

import java.util.List;

import app.ocr.view.BankListView;
import app.pay.bank.BankListApi;

/**
 * 银行列表业务处理
 */
public class BankListPresenter implements BankListApi.BankListCallback {

    public BankListView view;
    public BankListApi model;

    public BankListPresenter(Context context,BankListView view){
        super();
        this.view = view;
        this.model = new BankListApi(context);
    }

    @Override
    public void onSuccess(List<AllBankListEntity> bankList, int state) {
        view.showBankList(bankList,state);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

    /**
     * 请求银行列表
     */
    public void requestBankList(){
        // With a null parameter the API is not called, and the view shows 请求参数异常.
        if(view.getReqPar()!=null){
            model.fetchBankList(view.getReqPar(),this);
        }else{
            view.showError("请求参数异常");
        }
    }

}
