/*
 * Shows the current user's stored messages of type "2" from the local greenDAO message table. It
 * gets the user id and user type from the wallet JSON saved in preferences. onCreate must run
 * loadWalletInfo before onResume calls init, because init builds the owner key from userType and
 * userId. On each resume, init loads the newest 20 matching rows for the list and deletes every
 * older matching row. It then sets the empty-state image, wires the adapter and click handlers,
 * and lets the mark-read button clear the isNew flag on matching rows.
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
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.SimpleMessageAdapter;
import app.database.DaoManager;
import app.freight.util.PreferenceStore;

import java.util.List;

/**
 * Lists the to-account messages of the current user.
 */
public class ToAccountListActivity extends BaseAppCompatActivity {

    /**
     * Newest matching messages; the adapter is built on this list, and openItemDetails looks up
     * rows in it by clicked position.
     */
    public List<MessageEntity> messages;
    public String userId;
    public String userType;
    public ImageView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_account_list);
        loadWalletInfo();
    }

    /**
     * Parses the JSON stored under key_WALLET with fastjson and copies the user id and type out of
     * it; init depends on both being set first.
     */
    public final void loadWalletInfo() {
        String walletStr = PreferenceStore.getInstance(getApplicationContext()).getString("key_WALLET");
        WalletMessageEntity wallet = JSON.parseObject(walletStr, WalletMessageEntity.class);

        userId = wallet.getUserId();
        userType = wallet.getUserType();
    }

    @Override
    public void onResume() {
        // Because init runs here rather than in onCreate, the list is rebuilt each time the screen
        // returns, picking up isNew changes made elsewhere.
        init();
        super.onResume();
    }

    public final void init() {
        ((TextView) (findViewById(R.id.mTitleTextView))).setText("到账消息");
        emptyView = (ImageView) findViewById(R.id.rl_nodata);

        MessageEntityDao messageEntityDao = DaoManager.getInstance().getDaoSession().getMessageEntityDao();
        // Owner key matched against the stored UserId column; for userType "1" and userId "42" it
        // is "master_1_42".
        String userId_role = "master_" + userType + "_" + userId;
        // Highest _id first, capped at 20 rows, so this is the page that is displayed.
        messages = messageEntityDao.queryBuilder()
                .where(MessageEntityDao.Properties.UserId.eq(userId_role),
                        MessageEntityDao.Properties.Type.eq("2"))
                .orderDesc(MessageEntityDao.Properties._id)
                .limit(20)
                .build()
                .list();

        // Same filter and order with no limit, used only to reach rows beyond the newest 20.
        List<MessageEntity> messageTemp = messageEntityDao.queryBuilder()
                .where(MessageEntityDao.Properties.UserId.eq(userId_role),
                        MessageEntityDao.Properties.Type.eq("2"))
                .orderDesc(MessageEntityDao.Properties._id)
                .build()
                .list();

        // keep only the newest 20 messages
        for (int i = 0; i < messageTemp.size(); i++) {
            // Index 20 is the 21st newest row; with 25 matches, indices 20 to 24 (five rows) are
            // deleted, leaving exactly the rows already held in messages.
            if (i > 19) {
                messageEntityDao.delete(messageTemp.get(i));
            }
        }

        // The empty state follows the limited query; the deletion above only touches rows past
        // index 19, so it cannot empty a non-empty list.
        if (messages.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        PullRecycler pullRecycler = findViewById(R.id.recycler);
        pullRecycler.setLayoutManager(createLayoutManager());

        SimpleMessageAdapter simpleMessageAdapter = new SimpleMessageAdapter(messages);
        pullRecycler.setAdapter(simpleMessageAdapter);

        // Pull to refresh reloads nothing; it only ends the refresh indicator.
        pullRecycler.setOnRefreshListener(action ->
                pullRecycler.onRefreshCompleted());

        // Taps pass the row position, which openItemDetails uses as an index into messages.
        simpleMessageAdapter.setItemClickListener((view, i) ->
                openItemDetails(messageEntityDao, view, i));

        findViewById(R.id.iv_back)
                .setOnClickListener(
                        view ->
                                onBackClick(view));

        findViewById(R.id.tv_sign_read).setOnClickListener(view -> {
            // Replaces the messages field with all matching rows, without the 20-row cap; later
            // item taps index into this new list.
            this.messages = messageEntityDao.queryBuilder()
                    .where(MessageEntityDao.Properties.UserId.eq(userId_role),
                            MessageEntityDao.Properties.Type.eq("2"))
                    .orderDesc(MessageEntityDao.Properties._id)
                    .build()
                    .list();

            // Only rows still flagged as new are written back, each through its own updateInTx
            // call.
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getIsNew()) {
                    MessageEntity temp = messages.get(i);
                    temp.setIsNew(false);
                    messageEntityDao.updateInTx(temp);
                }
            }

            // Redraws the adapter's rows so the cleared flags show.
            simpleMessageAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Marks the tapped message read in the database, then opens ToAccountDetailsActivity with the
     * message's task id and, as the title extra, its task number.
     */
    private void openItemDetails(MessageEntityDao messageEntityDao, View view, int i) {
        MessageEntity record = messages.get(i);
        record.setIsNew(false);
        messageEntityDao.updateInTx(record);
        Intent intent = new Intent(ToAccountListActivity.this, ToAccountDetailsActivity.class);
        intent.putExtra("taskid", messages.get(i).getTaskId());
        intent.putExtra("title", messages.get(i).getTaskNo());
        ToAccountListActivity.this.startActivity(intent);
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    private void onBackClick(View view) {
        this.finish();
    }

}
