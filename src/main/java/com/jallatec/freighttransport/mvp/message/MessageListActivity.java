/*
 * Lists the cached order messages (type "1") for the current user from the local greenDAO store,
 * newest first and at most twenty. The user is read once in onCreate. init runs on every onResume:
 * it rebuilds the query, trims older rows, and wires up the list, item clicks and "mark all read".
 * Tapping an item marks it read and opens its waybill details.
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
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillPoolDetailsActivity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.MessageAdapter;
import app.database.DaoManager;
import app.freight.util.PreferenceStore;

import java.util.List;

public class MessageListActivity extends BaseAppCompatActivity {
    public List<MessageEntity> messages;
    public String userId;
    public String userType;
    public ImageView emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        // Must run before onResume, since init builds the user key from userId and userType. The
        // stored wallet JSON is required here.
        loadUserInfo();
    }

    @Override
    public void onResume() {
        // init runs on each resume, so returning from the details screen re-queries the store and
        // shows the updated read states.
        init();
        super.onResume();
    }

    public final void loadUserInfo() {
        WalletMessageEntity walletMessageEntity = JSON.parseObject(PreferenceStore.getInstance(getApplicationContext()).getString("key_WALLET"), WalletMessageEntity.class);
        userId = walletMessageEntity.getUserId();
        userType = walletMessageEntity.getUserType();
    }

    public final void init() {

        ((TextView) findViewById(R.id.tv_title_text)).setText("接单消息");
        emptyView = findViewById(R.id.iv_empty_view);
        //查询该用户缓存的消息
        MessageEntityDao messageUserEntityDao = DaoManager.getInstance().getDaoSession().getMessageEntityDao();
        // Messages are stored per user under a composed key; for example, userType "2" and userId
        // "15" give "master_2_15".
        String user = "master_" + userType + "_" + userId;
        // Sorted by _id descending, so the twenty rows with the highest ids are shown.
        messages = messageUserEntityDao.queryBuilder().where(MessageEntityDao.Properties.UserId.eq(user), (MessageEntityDao.Properties.Type.eq("1"))).orderDesc(MessageEntityDao.Properties._id).limit(20).build().list();

        //只保留二十条，其余删除
        List<MessageEntity> list1 = messageUserEntityDao.queryBuilder().where(MessageEntityDao.Properties.UserId.eq(user), (MessageEntityDao.Properties.Type.eq("1"))).orderDesc(MessageEntityDao.Properties._id).build().list();
        // Runs the same query without the limit and deletes indices 20 and above. For example,
        // with 25 stored rows the five lowest ids are removed. The displayed list was fetched
        // first, so it is not affected.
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
        MessageAdapter messageAdapter = new MessageAdapter(messages);
        pullRecycler.setAdapter(messageAdapter);
        pullRecycler.setOnRefreshListener((index) -> {
            // Pull-to-refresh only ends the indicator; the data is reloaded only through onResume.
            pullRecycler.onRefreshCompleted();
        });

        messageAdapter.setItemListener((view, position) -> {
            //点击后标记为已读
            MessageEntity messageEntity = messages.get(position);
            messageEntity.setIsNew(false);
            // The read flag is written to the store before leaving, so the next init shows the
            // message as read.
            messageUserEntityDao.updateInTx(messageEntity);

            //运单详情
            Intent intent = new Intent(MessageListActivity.this, WayBillPoolDetailsActivity.class);
            // The message's taskId is passed as the waybill pool id.
            intent.putExtra("orderPoolId", messages.get(position).getTaskId());
            startActivity(intent);
        });

        //返回
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> {
            finish();
        });

        //标记全部已读
        ((TextView) findViewById(R.id.tv_read_message)).setOnClickListener(v->{
            //查询该人员的所有消息
            messages = messageUserEntityDao.queryBuilder().where(MessageEntityDao.Properties.UserId.eq(user), MessageEntityDao.Properties.Type.eq("1")).orderDesc(MessageEntityDao.Properties._id).build().list();
            // Only unread rows are updated; the adapter is then told that the whole list changed.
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
