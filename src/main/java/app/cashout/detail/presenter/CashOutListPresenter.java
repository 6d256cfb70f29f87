/*
 * Connects a CashOutListView to CashOutListApi and acts as its callback. loadList posts the view's
 * request string, or reports an error without any request when that string is null. Results and
 * errors pass straight to the view.
 */
package app.cashout.detail.presenter;

import android.content.Context;

import com.jallatec.freighttransport.entity.CashOutDetailedEntity;

import app.cashout.detail.api.CashOutListApi;
import app.cashout.detail.view.CashOutListView;

import java.util.List;

public class CashOutListPresenter implements CashOutListApi.CashOutListCallback {
  public CashOutListApi listApi;
  public CashOutListView view;

  public CashOutListPresenter(Context context, CashOutListView view) {
    this.view = view;
    this.listApi = new CashOutListApi(context);
  }

  @Override
  public void onSuccess(List<CashOutDetailedEntity> list, int total) {
    view.showList(list, total);
  }

  @Override
  public void onError(String err) {
    view.onError(err);

  }

  public void loadList() {
    // getReqPar is called twice, so it must return the same value both times.
    if (view.getReqPar() != null)
      listApi.fetchCashOutList(view.getReqPar(), this);
    else
      view.onError("请求参数异常");

  }

}
