package app.waybill.list;

import android.view.View;

import com.jallatec.freighttransport.R;

/**
 * 类说明 : 消息（经纪人首页标签）
 * <p>
 * The message centre as the broker's first tab of BrokerActivity, whose badge counts the unread
 * to-account messages. Brokers take no pool orders, so only to-account messages and system
 * notifications are offered; there is no back arrow in a tab.
 */
public class MasterMessageFragment extends MessageHomeFragment {

    @Override
    public void initViews(View root) {
        super.initViews(root);
        root.findViewById(R.id.iv_back).setVisibility(View.GONE);
        root.findViewById(R.id.message_r_1).setVisibility(View.GONE);
    }
}
