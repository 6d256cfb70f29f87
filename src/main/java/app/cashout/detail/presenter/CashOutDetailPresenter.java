/*
 * Connects a DetailPresenterView to CashOutDetailApi and acts as the request's callback itself.
 * loadDetail sends the view's getPar value as the pay id. The result or error text goes straight
 * back to the view.
 */
package app.cashout.detail.presenter;

import android.content.Context;

import com.jallatec.freighttransport.entity.CashOutDetailedEntity;

import app.cashout.detail.api.CashOutDetailApi;
import app.cashout.detail.contract.DetailPresenterView;
import app.cashout.detail.contract.DetailQueryCallback;

public class CashOutDetailPresenter implements DetailQueryCallback {
  public DetailPresenterView view;
  public CashOutDetailApi detailApi;

  public CashOutDetailPresenter(Context context, DetailPresenterView view) {
    this.view = view;
    detailApi = new CashOutDetailApi(context);
  }

  @Override
  public void onSuccess(CashOutDetailedEntity detail) {
    view.showDetail(detail);
  }

  @Override
  public void onError(String error) {
    view.showErrInfo(error);
  }

  public void loadDetail() {
    detailApi.fetchDetail(view.getPar(), this);
  }
}
