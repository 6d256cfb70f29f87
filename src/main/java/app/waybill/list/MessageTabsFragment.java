package app.waybill.list;

import android.view.View;

import com.jallatec.freighttransport.R;

/**
 * 类说明 : 消息（司机首页标签）
 * <p>
 * The message centre as the driver's "消息" tab of MainActivity: all three kinds of message, and
 * no back arrow, since the host's tabs lead away.
 */
public class MessageTabsFragment extends MessageHomeFragment {

    @Override
    public void initViews(View root) {
        super.initViews(root);
        root.findViewById(R.id.iv_back).setVisibility(View.GONE);
    }
}
