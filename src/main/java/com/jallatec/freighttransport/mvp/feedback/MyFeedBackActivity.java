/*
 * Shows the driver's earlier feedback as a paged list with pull-to-refresh and load-more. onCreate
 * reads driverId from a stored wallet record before initPresenter fires the first load, because
 * getPar sends driverId, pageNum and a page size of 10. loadPage sets refreshMode and pageNum for
 * each gesture, and the view callbacks read both: showList appends on load-more and replaces
 * otherwise, and showErrInfo undoes the page step of a failed load-more.
 */
package com.jallatec.freighttransport.mvp.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.FeedBackListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.FeedBackListAdapter;
import app.feedback.presenter.FeedBackListPresenter;
import app.view.feedback.FeedBackView;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFeedBackActivity extends BaseAppCompatActivity {

    public List<FeedBackListEntity> feedBackList = new ArrayList<>();

    public PullRecycler feedBackRecycler;

    public FeedBackListAdapter feedBackAdapter;

    public FeedBackListPresenter listPresenter;

    public LinearLayout emptyView;

    public String driverId;

    /**
     * 1 means a refresh that restarts at page one, 2 a load-more that appends the next page;
     * showList and showErrInfo both branch on it.
     */
    public int refreshMode = 1;

    /**
     * Starts at 1, so the first load made from initPresenter asks for page one.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_my_feed_back, getString(R.string.my_feed_back));
        loadDriverId();
        init();
        initPresenter();
    }

    public final void init() {

        emptyView = findViewById(R.id.empty_layout);

        feedBackRecycler = (PullRecycler) findViewById(R.id.recyclerview);

        feedBackRecycler.setLayoutManager(createLayoutManager());

        feedBackAdapter = new FeedBackListAdapter(feedBackList, this);

        feedBackRecycler.setAdapter(feedBackAdapter);

        // The recycler passes the gesture's mode, which loadPage stores before loading.
        feedBackRecycler.setOnRefreshListener(mode -> {

            loadPage(mode);
        });
    }

    public final void initPresenter() {

        listPresenter = new FeedBackListPresenter(this, new FeedBackView() {
            @Override
            public void showList(List<FeedBackListEntity> list) {

                // Any mode other than 2 replaces the list, so a refresh drops what was shown
                // before.
                if (refreshMode != 2) {

                    feedBackList.clear();
                }

                // Fewer than 10 entries, the requested page size, means this was the last page, so
                // further loading is marked as having no data.
                if (list.size() < 10) {

                    feedBackRecycler.setNoData();
                }

                feedBackList.addAll(list);

                feedBackAdapter.notifyDataSetChanged();

                feedBackRecycler.onRefreshCompleted();

                // With nothing loaded at all, load-more is turned off and the empty layout is
                // shown in place of the list.
                if (feedBackList.size() == 0) {

                    feedBackRecycler.enableLoadMore(false);

                    emptyView.setVisibility(View.VISIBLE);
                } else {

                    feedBackRecycler.enableLoadMore(true);

                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public String getPar() {

                Map<String, Object> param = new HashMap<>(50);

                param.put("driverId", driverId);

                param.put("pageNum", "" + pageNum);

                param.put("pageSize", "10");

                return JSON.toJSONString(param);
            }

            @Override
            public void showErrInfo(String message) {

                ToastUtils.showMessage(message);

                // A failed load-more returns to the last loaded page so it is requested again.
                if (refreshMode == 2 && pageNum > 1) {

                    // E.g. a load-more that failed on page 3 returns pageNum to 2, so the next
                    // load-more asks for page 3 again.
                    pageNum--;
                }

                feedBackRecycler.onRefreshCompleted();
            }
        });

        listPresenter.loadData();
    }

    //分页
    private void loadPage(int refreshMode) {

        // Stored on the field because showList and showErrInfo, which run after the load, read the
        // mode from there.
        this.refreshMode = refreshMode;

        if (refreshMode == 1) {

            pageNum = 1;
        } else if (refreshMode == 2) {

            pageNum++;
        }

        listPresenter.loadData();
    }

    public final void loadDriverId() {

        PreferenceStore store = PreferenceStore.getInstance(getApplicationContext());
        // The wallet record is held as a JSON string under this key and parsed to reach the user
        // id sent as driverId.
        String wallet = store.getString("key_WALLET");

        WalletMessageEntity entity = JSON.parseObject(wallet, WalletMessageEntity.class);
        driverId = entity.getUserId();
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }
}
