/*
 * Presenter that asks a DriverWalletApi, built from the given context, for the driver's wallet. It
 * forwards the loaded entity or the error text to the view, and every result arrives through its
 * two callback methods.
 */
package app.order.presenter;

import android.content.Context;

import app.wallet.api.DriverWalletApi;
import app.wallet.view2.WalletInfoCallback;
import app.wallet.view2.WalletInfoView;

import com.jallatec.freighttransport.entity.WalletMessageNewEntity;

public class WalletPresenter implements WalletInfoCallback {
    public WalletInfoView view;
    public DriverWalletApi model;

    public WalletPresenter(Context context, WalletInfoView view) {
        this.view = view;
        model = new DriverWalletApi(context);
    }

    @Override
    public void onFailed(String err) {
        view.showErrInfo(err);
    }

    @Override
    public void onWalletLoaded(WalletMessageNewEntity wallet) {
        view.onWalletLoaded(wallet);
    }

    public void loadWallet() {
        model.fetchDriverWallet(this);
    }
}
