/*
 * Receives a parsed wallet entity or a failure message from the wallet query.
 */
package app.wallet.view2;

import com.jallatec.freighttransport.entity.WalletMessageNewEntity;

public interface WalletInfoCallback {
    void onWalletLoaded(WalletMessageNewEntity entity);

    void onFailed(String msg);
}
