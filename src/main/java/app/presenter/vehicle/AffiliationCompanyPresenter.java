/*
 * Connects an AffiliationCompanyView to ShipperQueryApi: it reads the view's parameter, starts one
 * of two queries, and routes the list or error back to the view. The presenter acts as the
 * callback for both queries.
 */
package app.presenter.vehicle;

import android.content.Context;

import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;

import app.http.vehicle.ShipperQueryApi;
import app.vehicle.callback.AffiliationCompanyCallback;
import app.vehicle.callback.AffiliationCompanyView;

import java.util.List;

public class AffiliationCompanyPresenter implements AffiliationCompanyCallback {

    public AffiliationCompanyView view;

    public ShipperQueryApi request;

    public AffiliationCompanyPresenter(Context context, AffiliationCompanyView view) {
        this.view = view;
        this.request = new ShipperQueryApi(context);
    }

    @Override
    public void onError(String errMsg) {
        view.showErrInfo(errMsg);
    }

    @Override
    public void onSuccess(List<AffiliationCompanyEntity> list) {
        view.showAffiliationCompanies(list);
    }

    /**
     * Both loaders read view.getPar() at call time and report to the same
     * showAffiliationCompanies. The view cannot tell which query produced a given list.
     */
    public void loadData() {
        request.getCorporateNames(view.getPar(), this);
    }

    public void loadOwnedData() {
        request.queryShippers(view.getPar(), this);
    }
}
