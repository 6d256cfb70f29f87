/*
 * Connects a BankCardListView to BankCardListApi. requestBankCardList reads the view's request
 * parameter and hands it to the API with this presenter as the callback. The callback results are
 * passed straight back to the view.
 */
package app.ocr.presenter;

import android.content.Context;

import com.jallatec.freighttransport.entity.BankCardListEntity;

import java.util.List;

import app.ocr.view.BankCardListView;
import app.pay.bank.BankCardListApi;

/**
 * 银行卡列表业务处理
 */
public class BankCardListPresenter implements BankCardListApi.BankCardListCallback {

    public BankCardListView view;
    public BankCardListApi model;

    public BankCardListPresenter(Context context,String userId,BankCardListView view){
        super();
        this.view = view;
        this.model = new BankCardListApi(context,userId);
    }

    @Override
    public void onSuccess(List<BankCardListEntity> bankList, int state) {
        view.showBankCardList(bankList,state);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

    /**
     * 请求银行卡列表
     */
    public void requestBankCardList(){
        // A null parameter never reaches the API, and the view shows 请求参数异常 instead. getReqPar is
        // called twice: once to check it and once to send it.
        if(view.getReqPar()!=null){
            model.fetchBankCards(view.getReqPar(),this);
        }else{
            view.showError("请求参数异常");
        }
    }
}
