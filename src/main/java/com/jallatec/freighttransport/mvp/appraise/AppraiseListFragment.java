/*
 * Loads the driver's evaluations page by page with request type 1, shows them in a pull-to-refresh
 * list and sends the rating summary from each response to the host activity header. onCreateView
 * reads the driver id from stored wallet data, wires the list to a shared backing list and
 * adapter, then builds the presenter and fires the first fetch. Pull gestures go through
 * requestPage, which sets loadType and pageNum before fetching again. The callbacks read those
 * same fields to choose between replacing and appending rows, and to undo a page step when a load
 * fails.
 */
package com.jallatec.freighttransport.mvp.appraise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AppraiseListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.AppraiseListAdapter;
import app.driver.callback2.EvaluationView;
import app.driver.presenter.EvaluationFetchPresenter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppraiseListFragment extends Fragment {
    @BindView(R.id.pull_recycler)
    public PullRecycler pullRecycler;
    @BindView(R.id.show_data)
    public LinearLayout showData;

    public Unbinder unbinder;

    /**
     * Built only in loadAppraiseData, and requestPage calls it, so a pull must not be handled
     * before the first load has run.
     */
    public EvaluationFetchPresenter dataLoader;

    /**
     * 1 makes the next result replace the rows and 2 makes it append; both callbacks read it to
     * decide whether to step pageNum back.
     */
    public int loadType = 1;
    public int pageNum = 1;

    public String driverId;//用户id

    /**
     * Shared with the adapter by reference and only cleared or filled in place, so the adapter
     * always sees the current rows.
     */
    public List<AppraiseListEntity> appraiseList=new ArrayList<>();

    public AppraiseListAdapter adapter;

    public final void loadAppraiseData() {
        dataLoader = new EvaluationFetchPresenter(getActivity(), new EvaluationView() {
            @Override
            public String getPar() {
                // pageNum and driverId are read when getPar runs, so a change made by requestPage
                // shows up in the body, with every value sent as text, such as pageNum "2".
                Map<String,String> map=new HashMap<>(50);
                map.put("driverId",driverId);
                map.put("pageNum",pageNum+"");
                map.put("pageSize","10");
                map.put("type","1");
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String er) {
                // A failed next-page load rolls the counter back, e.g. a failed request for page 3
                // leaves pageNum at 2, so the next pull asks for page 3 again.
                if (loadType == 2) {
                    pageNum--;
                }
                ToastUtils.showToast(er);
                if (pullRecycler == null) {
                    return;
                }
                pullRecycler.onRefreshCompleted();
            }

            @Override
            public void success(String result) {
                // unbind nulls pullRecycler once the view is destroyed, so a response that arrives
                // later is dropped here.
                if (pullRecycler == null || getActivity() == null) {
                    return;
                }
                try{
                    JSONObject json = new JSONObject(result);

                    JSONObject driverInfo=json.getJSONObject("driverEvaluation");
                    // The host must be MyAppraiseActivity for the cast below; the score goes to it
                    // as text, e.g. 4.5 stays 4.5 and 5 becomes 5.0.
                    double evaluationScore = driverInfo.getDouble("evaluationScore");//平均分
                    String realname=driverInfo.getString("realname");
                    String evaluationTotal = driverInfo.getString("evaluationTotal");//评论总数
                    String goodEvaluationRate = driverInfo.getString("goodEvaluationRate");//好评率
                    String avatar = "";//头像
                    // A JSON null and the literal text null both give an empty avatar, which the
                    // header then skips.
                    if (!driverInfo.isNull("avatar") && !driverInfo.getString("avatar").equals("null")) {
                        avatar = driverInfo.getString("avatar");
                    }else{
                        avatar="";
                    }
                    ((MyAppraiseActivity)getActivity()).showAppraiseInfo(realname,String.valueOf(evaluationScore),evaluationTotal,avatar,goodEvaluationRate);

                    JSONObject pageInfo=json.getJSONObject("pageInfo");

                    JSONArray ja = pageInfo.getJSONArray("list");
                    // Holds only the page just fetched and hides the field of the same name, so
                    // the field is reached through getAppraiseList.
                    List<AppraiseListEntity> appraiseList = JSON.parseArray(ja.toString(), AppraiseListEntity.class);

                    if (loadType != 2) {
                        getAppraiseList(AppraiseListFragment.this).clear();
                    }
                    // A page shorter than the 10 requested is taken as the last one, e.g. 7 rows
                    // on page 2 end the list.
                    if (appraiseList.size() < 10) {
                        pullRecycler.setNoData();
                    }
                    getAppraiseList(AppraiseListFragment.this).addAll(appraiseList);
                    getAdapter(AppraiseListFragment.this).notifyDataSetChanged();
                    pullRecycler.onRefreshCompleted();
                    // The empty state looks at the whole list: an empty reload shows the
                    // placeholder and turns off load-more, while an empty next page keeps the
                    // earlier rows visible.
                    if (getAppraiseList(AppraiseListFragment.this).size() == 0) {
                        pullRecycler.enableLoadMore(false);
                        showData.setVisibility(View.VISIBLE);
                    } else {
                        pullRecycler.enableLoadMore(true);
                        showData.setVisibility(View.GONE);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    if (loadType == 2) {
                        pageNum--;
                    }
                    ToastUtils.showToast("数据解析错误");
                    pullRecycler.onRefreshCompleted();
                }

            }
        });

        dataLoader.fetchEvaluation();
    }

    // 1 reloads from the first page, 2 loads the next page
    private void requestPage(int type) {
        loadType = type;
        if (type == 1) {
            pageNum = 1;
        } else if (type == 2) {
            pageNum++;
        }
        dataLoader.fetchEvaluation();
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    public final void loadUserId() {
        WalletMessageEntity walletMessage = JSON.parseObject(PreferenceStore.getInstance(getActivity()).getString("key_WALLET"), WalletMessageEntity.class);
        driverId=walletMessage.getUserId();
    }

    public final void setupRecycler() {
        pullRecycler.setLayoutManager(createLayoutManager());
        adapter = new AppraiseListAdapter(appraiseList, getActivity());
        pullRecycler.setAdapter(adapter);
        pullRecycler.setOnRefreshListener(this::requestPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_collect, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Order matters: the first fetch's callbacks use driverId, the adapter and the bound
        // views, so all three are set up first.
        loadUserId();
        setupRecycler();
        loadAppraiseData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static String getDriverId(AppraiseListFragment appraiseListFragment) {
        return appraiseListFragment.driverId;
    }

    /**
     * Returns the backing list itself, so changes made through it appear in the adapter after a
     * notify.
     */
    public static List getAppraiseList(AppraiseListFragment appraiseListFragment) {
        return appraiseListFragment.appraiseList;
    }

    public static AppraiseListAdapter getAdapter(AppraiseListFragment appraiseListFragment) {
        return appraiseListFragment.adapter;
    }

    public static int getPageNum(AppraiseListFragment appraiseListFragment) {
        return appraiseListFragment.pageNum;
    }

    public static int getLoadType(AppraiseListFragment appraiseListFragment) {
        return appraiseListFragment.loadType;
    }
}
