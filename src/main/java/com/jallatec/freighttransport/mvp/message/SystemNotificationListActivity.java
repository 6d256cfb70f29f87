/*
 * Lists cached system notifications (type "3") for the current user from the local greenDAO store,
 * showing the twenty newest and deleting the rest. The user identity is loaded once in onCreate,
 * and init runs on every onResume to rebuild the query and the list. Tapping a notification marks
 * it read and then, depending on its taskNo code, opens a driver, account, vehicle list,
 * affiliation or broker account screen. A header action marks every notification read.
 */
package com.jallatec.freighttransport.mvp.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.MessageEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.greendao.gen.MessageEntityDao;
import com.jallatec.freighttransport.mvp.account.AccountDetailsActivity;
import com.jallatec.freighttransport.mvp.account.BrokerAccountActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.jallatec.freighttransport.mvp.car.DriverActivity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.MessageListAdapter;
import app.database.DaoManager;
import app.freight.util.PreferenceStore;

import java.util.List;

public class SystemNotificationListActivity extends BaseAppCompatActivity {
    public List<MessageEntity> messages;
    public String userId;
    public String userType;
    public ImageView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        // init needs userId and userType, so this must run first. The stored wallet JSON is
        // required.
        loadUserInfo();
    }

    @Override
    public void onResume() {
        // Re-running init on each resume re-queries the store, so read flags changed on other
        // screens show up.
        init();
        super.onResume();
    }

    public final void loadUserInfo() {
        WalletMessageEntity walletMessageEntity = JSON.parseObject(PreferenceStore.getInstance(getApplicationContext()).getString("key_WALLET"), WalletMessageEntity.class);
        userId = walletMessageEntity.getUserId();
        userType = walletMessageEntity.getUserType();
    }

    public final void init() {
        //查询该用户缓存的通知
        ((TextView) findViewById(R.id.tv_title_text)).setText("系统通知");
        emptyView = findViewById(R.id.iv_empty_view);
        MessageEntityDao messageUserEntityDao = DaoManager.getInstance().getDaoSession().getMessageEntityDao();
        // Uses the same per-user key as the order message list, for example "master_2_15"; only
        // the Type filter differs.
        String user = "master_" + userType + "_" + userId;
        messages = messageUserEntityDao.queryBuilder().where(MessageEntityDao.Properties.UserId.eq(user), MessageEntityDao.Properties.Type.eq("3")).orderDesc(MessageEntityDao.Properties._id).limit(20).build().list();

        //只保留二十条，其余删除
        List<MessageEntity> list1 = messageUserEntityDao.queryBuilder().where(MessageEntityDao.Properties.UserId.eq(user), MessageEntityDao.Properties.Type.eq("3")).orderDesc(MessageEntityDao.Properties._id).build().list();
        // Rows at index 20 and beyond, in _id-descending order, are deleted, which leaves the
        // twenty newest. The displayed list was already fetched, so it is unchanged.
        for (int i = 0; i < list1.size(); i++){
            if (i>19){
                messageUserEntityDao.delete(list1.get(i));
            }
        }

        //判断是否有数据
        if (messages.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {//有数据
            emptyView.setVisibility(View.GONE);
        }

        PullRecycler pullRecycler = findViewById(R.id.pullRecycler);
        pullRecycler.setLayoutManager(createLayoutManager());
        MessageListAdapter messageAdapter = new MessageListAdapter(messages);
        pullRecycler.setAdapter(messageAdapter);
        // Refresh only closes the indicator and does not re-query.
        pullRecycler.setOnRefreshListener((index) -> {
            pullRecycler.onRefreshCompleted();
        });
        messageAdapter.setItemClickListener((view, position) -> {
            //点击后标记为已读
            MessageEntity messageEntity = messages.get(position);
            messageEntity.setIsNew(false);
            // The read flag is saved before navigating, so it persists whichever branch runs
            // below.
            messageUserEntityDao.updateInTx(messageEntity);

            // Here taskNo carries the notification category. A code outside "1" to "8" is only
            // marked read and opens nothing.
            String type = messages.get(position).getTaskNo();
            //按通知类型跳转对应页面
            if ("1".equals(type)){
                Intent intent = new Intent(SystemNotificationListActivity.this, DriverActivity.class);
                // taskId and goodsName are passed as the van id and code, with DriverType fixed at
                // "2".
                intent.putExtra("VanID",messages.get(position).getTaskId());
                intent.putExtra("VanCode",messages.get(position).getGoodsName());
                intent.putExtra("DriverType", "2");
                startActivity(intent);
            }else if ("2".equals(type)){
                Intent intent = new Intent(SystemNotificationListActivity.this, AccountDetailsActivity.class);
                startActivity(intent);
            }else if ("3".equals(type)||"4".equals(type)||"5".equals(type)){
                //车辆列表
                Intent intent2 = new Intent(SystemNotificationListActivity.this, CarListActivity.class);
                startActivity(intent2);
            }else if ("6".equals(type)||"7".equals(type)){
                Intent intent = new Intent(SystemNotificationListActivity.this, AffiliationCompanyActivity.class);
                // Codes "6" and "7" pass the same two fields as the driver branch, under the keys
                // "vanId" and "VanCode"; extra keys are case-sensitive.
                intent.putExtra("vanId",messages.get(position).getTaskId());
                intent.putExtra("VanCode",messages.get(position).getGoodsName());
                startActivity(intent);
            }else if ("8".equals(type)){
                Intent intent = new Intent(SystemNotificationListActivity.this, BrokerAccountActivity.class);
                startActivity(intent);
            }
        });

        //返回
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> {
            finish();
        });

        //标记全部已读
        ((TextView) findViewById(R.id.tv_read_message)).setOnClickListener(v->{
            //查询该人员的所有通知
            messages = messageUserEntityDao.queryBuilder().where(MessageEntityDao.Properties.UserId.eq(user), MessageEntityDao.Properties.Type.eq("3")).orderDesc(MessageEntityDao.Properties._id).build().list();
            // Reloads the full notification list for this user and saves each unread row as read
            // before the adapter refresh.
            for (int i = 0; i < messages.size(); i++){
                //如果是未读
                if (messages.get(i).getIsNew()){
                    MessageEntity messageEntity = messages.get(i);
                    messageEntity.setIsNew(false);
                    messageUserEntityDao.updateInTx(messageEntity);
                }
            }
            //刷新列表
            messageAdapter.notifyDataSetChanged();
        });
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }
}
