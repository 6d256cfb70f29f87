/*
 * View side of the wallet screen: shows a wallet entity or error text.
 */
package app.wallet.view2;

import com.jallatec.freighttransport.entity.WalletMessageNewEntity;

public interface WalletInfoView {
    void onWalletLoaded(WalletMessageNewEntity entity);

    void showErrInfo(String msg);
}
