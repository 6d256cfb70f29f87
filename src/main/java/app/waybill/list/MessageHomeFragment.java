package app.waybill.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.EventEntity1;
import com.jallatec.freighttransport.entity.MessageEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.greendao.gen.MessageEntityDao;
import com.jallatec.freighttransport.mvp.message.MessageListActivity;
import com.jallatec.freighttransport.mvp.message.SystemNotificationListActivity;
import com.jallatec.freighttransport.mvp.message.ToAccountListActivity;

import app.database.DaoManager;
import app.freight.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 类说明 : 消息中心
 * <p>
 * One row per kind of cached push message, with its unread count: order messages (type "1"),
 * to-account messages (type "2") and system notifications (type "3"). A row opens the list of
 * that kind. Messages are keyed per user as "master_&lt;userType&gt;_&lt;userId&gt;", as the
 * push receiver stores them. Counts are read again on every resume, so reads made in the lists
 * show on return.
 */
public class MessageHomeFragment extends Fragment {

    public String owner;
    public MessageEntityDao messageDao;

    public TextView orderCount;
    public TextView toAccountCount;
    public TextView systemCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message_home, container, false);
        loadOwner();
        initViews(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showCounts();
    }

    /**
     * Reads the wallet JSON cached under "key_WALLET", which must be present.
     */
    public final void loadOwner() {
        WalletMessageEntity wallet = JSON.parseObject(PreferenceStore.getInstance(getActivity()).getString("key_WALLET"), WalletMessageEntity.class);
        owner = "master_" + wallet.getUserType() + "_" + wallet.getUserId();
        messageDao = DaoManager.getInstance().getDaoSession().getMessageEntityDao();
    }

    /**
     * 初始化UI
     */
    public void initViews(View root) {
        orderCount = root.findViewById(R.id.messageredtv);
        toAccountCount = root.findViewById(R.id.messageredtv1);
        systemCount = root.findViewById(R.id.messageredtv2);
        root.findViewById(R.id.message_r_1).setOnClickListener(v -> open(MessageListActivity.class));
        root.findViewById(R.id.message_r_2).setOnClickListener(v -> open(ToAccountListActivity.class));
        root.findViewById(R.id.message_r_3).setOnClickListener(v -> open(SystemNotificationListActivity.class));
        root.findViewById(R.id.readall_tv).setOnClickListener(v -> markAllRead());
        // Only the shell activity has no way back of its own.
        root.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().finish());
    }

    private void open(Class<?> target) {
        startActivity(new Intent(getActivity(), target));
    }

    /**
     * 未读消息数
     */
    public final void showCounts() {
        showCount(orderCount, "1");
        showCount(toAccountCount, "2");
        showCount(systemCount, "3");
    }

    private void showCount(TextView view, String type) {
        long count = messageDao.queryBuilder()
                .where(MessageEntityDao.Properties.UserId.eq(owner),
                        MessageEntityDao.Properties.Type.eq(type),
                        MessageEntityDao.Properties.IsNew.eq(true))
                .count();
        if (count > 0) {
            view.setText(String.valueOf(count));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 全部标记已读
     * <p>
     * Posts EventEntity1 type 2 afterwards, on which a home screen refreshes its unread badge.
     */
    public final void markAllRead() {
        List<MessageEntity> unread = messageDao.queryBuilder()
                .where(MessageEntityDao.Properties.UserId.eq(owner),
                        MessageEntityDao.Properties.IsNew.eq(true))
                .build()
                .list();
        for (MessageEntity message : unread) {
            message.setIsNew(false);
        }
        messageDao.updateInTx(unread);
        showCounts();
        EventBus.getDefault().post(new EventEntity1(2, true, ""));
    }
}
