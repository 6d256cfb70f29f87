/*
 * Loads the driver's evaluations page by page with request type 2 and lists them through
 * AppraiseDetailAdapter. It also pushes the rating summary from each response to
 * MyAppraiseActivity, which holds this fragment as the second pager page. onCreateView reads the
 * driver id from stored wallet data, wires the list, then builds the presenter and fetches page 1.
 * Pull gestures pass through requestPage, which updates loadType and pageNum first. The callbacks
 * use those fields to replace or append rows and to undo a failed page step.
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

import app.freight.adapter.AppraiseDetailAdapter;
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

public class AppraiseListFragment1 extends Fragment {
    @BindView(R.id.pull_recycler)
    public PullRecycler pullRecycler;
    @BindView(R.id.show_data)
    public LinearLayout showData;

    public Unbinder unbinder;

    public EvaluationFetchPresenter dataLoader;

    /**
     * 1 replaces the rows on the next result and 2 appends; both callbacks read it again to roll
     * pageNum back on failure.
     */
    public int loadType = 1;
    /**
     * 1-based page number sent with each request; every request asks for 10 rows.
     */
    public int pageNum = 1;

    public String driverId;//用户id

    /**
     * The adapter keeps this same list object, so it is emptied and refilled in place rather than
     * replaced.
     */
    public List<AppraiseListEntity> appraiseList=new ArrayList<>();

    public AppraiseDetailAdapter adapter;

    public final void loadAppraiseData() {
        dataLoader = new EvaluationFetchPresenter(getActivity(), new EvaluationView() {
            @Override
            public String getPar() {
                Map<String,String> map=new HashMap<>(50);
                map.put("driverId",driverId);
                map.put("pageNum",pageNum+"");
                map.put("pageSize","10");
                // Type 2 is the only request difference from AppraiseListFragment; the other
                // fields are read at call time, so the page set by requestPage is the one sent.
                map.put("type","2");
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String er) {
                ToastUtils.showToast(er);
                // Undoes a next-page step that failed: after a failed page 4 request pageNum is 3
                // again, so retrying asks for page 4.
                if (loadType == 2) {
                    pageNum--;
                }
                if (pullRecycler == null) {
                    return;
                }
                pullRecycler.onRefreshCompleted();
            }

            @Override
            public void success(String result) {
                // Skips the response when the fragment is detached or unbind has already nulled
                // the views.
                if (getActivity() == null || pullRecycler == null) {
                    return;
                }
                try{
                    JSONObject json = new JSONObject(result);

                    JSONObject driverInfo=json.getJSONObject("driverEvaluation");
                    // Parsed as a double and shown as text, so 5 appears as 5.0; a missing key
                    // throws JSONException and ends in the catch below.
                    double evaluationScore = driverInfo.getDouble("evaluationScore");//平均分
                    String realname=driverInfo.getString("realname");
                    String evaluationTotal = driverInfo.getString("evaluationTotal");//评论总数
                    String goodEvaluationRate = driverInfo.getString("goodEvaluationRate");//好评率
                    String avatar = "";//头像
                    // Both JSON null and the text null yield an empty avatar, which
                    // showAppraiseInfo ignores.
                    if (!driverInfo.isNull("avatar") && !driverInfo.getString("avatar").equals("null")) {
                        avatar = driverInfo.getString("avatar");
                    }else{
                        avatar="";
                    }
                    ((MyAppraiseActivity)getActivity()).showAppraiseInfo(realname,String.valueOf(evaluationScore),evaluationTotal,avatar,goodEvaluationRate);


                    JSONObject pageInfo=json.getJSONObject("pageInfo");

                    JSONArray ja = pageInfo.getJSONArray("list");
                    // Only the newly fetched page; it shadows the field, which is why the backing
                    // list is reached through getAppraiseList.
                    List<AppraiseListEntity> appraiseList = JSON.parseArray(ja.toString(), AppraiseListEntity.class);

                    if (loadType != 2) {
                        getAppraiseList(AppraiseListFragment1.this).clear();
                    }
                    // Fewer rows than the page size of 10 means no further page, e.g. 3 rows end
                    // the list.
                    if (appraiseList.size() < 10) {
                        pullRecycler.setNoData();
                    }
                    getAppraiseList(AppraiseListFragment1.this).addAll(appraiseList);
                    getAdapter(AppraiseListFragment1.this).notifyDataSetChanged();
                    pullRecycler.onRefreshCompleted();
                    // Checks the whole list: an empty reload shows the placeholder and disables
                    // load-more, while an empty next page leaves earlier rows shown.
                    if (getAppraiseList(AppraiseListFragment1.this).size() == 0) {
                        pullRecycler.enableLoadMore(false);
                        showData.setVisibility(View.VISIBLE);
                    } else {
                        pullRecycler.enableLoadMore(true);
                        showData.setVisibility(View.GONE);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    ToastUtils.showToast("数据解析错误");
                    // Parse failures undo a next-page step the same way request errors do.
                    if (loadType == 2) {
                        pageNum--;
                    }
                    pullRecycler.onRefreshCompleted();
                }

            }
        });

        dataLoader.fetchEvaluation();
    }

    // 1 reloads from the first page, 2 loads the next page
    private void requestPage(int type) {
        loadType = type;
        // Any other type only updates loadType and fetches with the current pageNum.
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

    /**
     * Needs pullRecycler, so it must run after ButterKnife.bind; the adapter shares appraiseList,
     * so notifyDataSetChanged after addAll shows the new rows.
     */
    public final void setupRecycler() {
        pullRecycler.setLayoutManager(createLayoutManager());
        adapter = new AppraiseDetailAdapter(appraiseList, getActivity());
        pullRecycler.setAdapter(adapter);
        pullRecycler.setOnRefreshListener(this::requestPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_collect, container, false);
        unbinder = ButterKnife.bind(this, view);

        loadUserId();
        setupRecycler();
        loadAppraiseData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the callbacks test pullRecycler against null to ignore results
        // that come back after this.
        unbinder.unbind();
    }

    public static String getDriverId(AppraiseListFragment1 appraiseListFragment1) {
        return appraiseListFragment1.driverId;
    }

    public static List getAppraiseList(AppraiseListFragment1 appraiseListFragment1) {
        return appraiseListFragment1.appraiseList;
    }

    public static AppraiseDetailAdapter getAdapter(AppraiseListFragment1 appraiseListFragment1) {
        return appraiseListFragment1.adapter;
    }

    public static int getPageNum(AppraiseListFragment1 appraiseListFragment1) {
        return appraiseListFragment1.pageNum;
    }

    public static int getLoadType(AppraiseListFragment1 appraiseListFragment1) {
        return appraiseListFragment1.loadType;
    }
}
