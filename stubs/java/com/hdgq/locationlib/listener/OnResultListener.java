// Stand-in for the freight-monitoring location SDK (not served by any registry): only the members this app calls.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

/** Result of auth, start, stop, pause and restart. */
public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMsg);
}
