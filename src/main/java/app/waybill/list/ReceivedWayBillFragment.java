/*
 * Shows a read-only paged list of waybills for one status filter; tapping a row opens its details.
 * onCreateView sets up the list and creates the presenter. The presenter's callback builds each
 * request from pageNum and merges results into wayBills. Pull-to-refresh, load-more and type 10
 * events all route through reloadPage, which sets refreshMode and pageNum before the presenter
 * loads again.
 */
package app.waybill.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.entity.MessageEvent;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.WayBillAdapter;
import app.freight.waybill.pool.WayBillListPresenter2;
import app.freight.waybill.view.WayBillListView;
import app.freight.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明 : 运单列表
 */
public class ReceivedWayBillFragment extends Fragment {

    public PullRecycler recycler;
    public WayBillAdapter adapter;

    // 运单列表
    public List<WayBillListEntity> wayBills = new ArrayList<>();
    /**
     * Created once in loadWayBills and reused by every later reload.
     */
    public WayBillListPresenter2 loader;

    // 分页页码
    public int pageNum = 1;
    /**
     * Mode 2 appends a page and rolls pageNum back on failure; any other mode replaces the list.
     */
    public int refreshMode;
    public LinearLayout emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so events are delivered for the fragment's whole
        // life, view or not.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_waybill_pool, container, false);
        initViews(root);
        loadWayBills();
        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 事件接收
     * <p>
     * 1.进行新的查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getActivityMsg(EventEntity event) {
        // Only type 10 triggers a reload, from the first page as a pull-to-refresh does. This
        // needs loader, so the view must already have been created.
        if (event.getType() == 10)
            reloadPage(1);
    }

    /**
     * 初始化UI
     */
    public final void initViews(View root) {
        // 空提示
        emptyView = root.findViewById(R.id.emptyLayout);
        // 列表
        recycler = root.findViewById(R.id.recycler);
        recycler.setLayoutManager(createLayoutManager());
        // 适配器
        adapter = new WayBillAdapter(wayBills);
        adapter.setItemClickListener((View itemView, int pos) -> {
            // 跳转至详情
            openDetails(itemView, pos);
        });
        recycler.setAdapter(adapter);
        recycler.setOnRefreshListener((int mode) -> {
            reloadPage(mode);
        });
    }

    /**
     * 创建列表样式
     */
    public ILayoutManager createLayoutManager() {
        ILayoutManager manager = new CustomLinearLayoutManager(getContext());
        return manager;
    }

    /**
     * 加载运单列表
     */
    public final void loadWayBills() {
        loader = new WayBillListPresenter2(getActivity(), new WayBillListView() {
            @Override
            public void showError(String s) {
                ToastUtils.showToast(s);
                // A failed load-more undoes its page increment, so the next load-more asks for
                // that page again; page 1 is never lowered.
                if (refreshMode == 2 && pageNum > 1) {
                    pageNum--;
                }
                recycler.onRefreshCompleted();
            }

            @Override
            public void showWayBills(List<WayBillListEntity> list, int waitSign, int inPool) {
                // A fresh load re-enables load-more, which an earlier empty result may have
                // switched off; load-more itself only appends.
                if (refreshMode != 2) {
                    wayBills.clear();
                    recycler.enableLoadMore(true);
                }
                // A page with fewer than the 10 rows requested is the last one, so the list
                // reports no more data.
                if (list.size() < 10) {
                    recycler.setNoData();
                }

                // 发送消息，通报运单数
                EventBus.getDefault().post(new MessageEvent(0, waitSign));
                EventBus.getDefault().post(new MessageEvent(1, inPool));
                wayBills.addAll(list);
                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // An empty combined list turns load-more off; a non-empty one leaves it as set for
                // this load.
                if (wayBills.size() == 0) {
                    recycler.enableLoadMore(false);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public String getReqPar() {
                Map<String, Object> map = new HashMap<>(50);
                map.put("pageNum", "" + pageNum);
                map.put("pageSize", "10");
                // Status filter that selects the waybills listed here.
                map.put("taskStatus", "90");
                return JSON.toJSONString(map);
            }
        });
        loader.loadWayBills();
    }

    /**
     * 跳转至运单详情
     */
    private void openDetails(View view, int pos) {
        Intent i = new Intent(getActivity(), WayBillDetailsActivity.class);
        // Only the task id is passed to the details screen.
        i.putExtra("taskid", wayBills.get(pos).getTaskId());
        startActivity(i);
    }

    /**
     * 页码刷新
     */
    private void reloadPage(int refreshMode) {
        this.refreshMode = refreshMode;
        // Modes other than 1 and 2 keep pageNum and reload that same page.
        if (refreshMode == 1) {
            pageNum = 1;
        } else if (refreshMode == 2) {
            pageNum++;
        }
        loader.loadWayBills();
    }

}
