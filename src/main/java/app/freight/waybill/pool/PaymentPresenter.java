/*
 * Starts a heartbeat request through HeartbeatRequester each time loadPayment is called, with no
 * parameters and no callback.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.request.HeartbeatRequester;

public class PaymentPresenter {
    public HeartbeatRequester model;

    public PaymentPresenter(Context context) {
        this.model = new HeartbeatRequester(context);
    }

    public void loadPayment() {
        model.heartbeat();
    }
}
