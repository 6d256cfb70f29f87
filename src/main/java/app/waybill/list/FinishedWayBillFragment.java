/*
 * Shows a paged list of waybills for one status filter, where each row can open its details or be
 * rated. reloadPage sets refreshMode and pageNum. The presenter callback reads both to build the
 * request and to merge results into wayBills. A rating travels from the dialog through
 * onEvaluateSubmit to submitEvaluation for the row saved in clickedPos, and on success only that
 * row is redrawn. Type 9 events reload directly through the presenter, and type 11 events mark a
 * row as rated.
 */
package app.waybill.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jallatec.freighttransport.entity.TagListEntity;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog8;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.DriverWayBillAdapter;
import app.driver.presenter.EvaluationSubmitPresenter;
import app.download.callback.ParamViewCallback;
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
 * 类说明 : 运单列表（可以评价）
 */
public class FinishedWayBillFragment extends Fragment {

    public PullRecycler recycler;
    public DriverWayBillAdapter adapter;

    // 运单列表
    public List<WayBillListEntity> wayBills = new ArrayList<>();
    /**
     * Created once in loadWayBills and reused by reloadPage and the type 9 event; null before the
     * view exists.
     */
    public WayBillListPresenter2 loader;

    // 分页页码
    public int pageNum = 1;
    /**
     * Last reload mode: 2 means load-more (append, roll back on failure), and anything else
     * replaces the list.
     */
    public int refreshMode;
    public LinearLayout emptyView;

    // 评价弹出页面
    public CustomDialog8 evaluateDialog;

    // 当前点击的评价列表位置
    public int clickedPos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; an event can therefore arrive before onCreateView
        // has created loader and adapter.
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
     * 1.进行新的查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getActivityMsg(EventEntity event) {
        // Type 9 calls the presenter without going through reloadPage, so it reuses the pageNum
        // and refreshMode left by the previous reload and does not restart at page one.
        if (event.getType() == 9) {
            loader.loadWayBills();
        }
        // The message is the row position as text; a non-numeric value makes Integer.valueOf
        // throw, and an index outside wayBills makes get throw.
        if(event.getType() == 11){
            //当前评价运单成功
            String pos = event.getMessage();//位置
            wayBills.get(Integer.valueOf(pos)).setEvaluationShipperStatus("1");
            adapter.notifyItemChanged(Integer.valueOf(pos));
        }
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
        // The cast requires MainActivity as host; its driver user id goes to the adapter.
        MainActivity mainActivity = (MainActivity) getActivity();
        // 适配器
        adapter = new DriverWayBillAdapter(wayBills, mainActivity.getDriverUserId());
        adapter.setItemClickListener((View itemView, int pos) -> {
            // 跳转至详情
            openDetails(itemView, pos);
        });
        // A button tap on a row leads straight to the rating dialog for that position.
        adapter.setButtonClickListener((view, pos) -> {
            onEvaluateClick(view, pos);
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
     * 加载列表
     */
    public final void loadWayBills() {
        loader = new WayBillListPresenter2(getActivity(), new WayBillListView() {
            @Override
            public void showError(String s) {
                ToastUtils.showToast(s);
                // Undo the page advance of a failed load-more, so retrying asks for the same page;
                // page 1 is never lowered.
                if (refreshMode == 2 && pageNum > 1) {
                    pageNum--;
                }
                recycler.onRefreshCompleted();
            }

            @Override
            public void showWayBills(List<WayBillListEntity> list, int waitSign, int inPool) {
                // Load-more appends to the rows already shown; every other mode starts over from
                // an empty list.
                if (refreshMode != 2) {
                    wayBills.clear();
                }
                // A page shorter than the requested 10 rows is the last one, so the list stops
                // offering more.
                if(list.size() < 10){
                    recycler.setNoData();
                }

                // 发送消息，通报运单数
                EventBus.getDefault().post(new MessageEvent(0, waitSign));
                EventBus.getDefault().post(new MessageEvent(1, inPool));
                wayBills.addAll(list);
                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // Based on the combined list: with no rows, load-more is switched off and the
                // empty hint shown.
                if (wayBills.size() == 0) {
                    recycler.enableLoadMore(false);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recycler.enableLoadMore(true);
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public String getReqPar() {
                Map<String, Object> map = new HashMap<>(50);
                // Built at request time from the current field, so every reload path sees the page
                // chosen just before it.
                map.put("pageNum", "" + pageNum);
                map.put("pageSize", "10");
                // Status filter that selects the waybills listed here.
                map.put("taskStatus", "100");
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
        // The position is sent as text, matching the form the type 11 handler parses.
        i.putExtra("pos", String.valueOf(pos));
        i.putExtra("taskid", wayBills.get(pos).getTaskId());
        startActivity(i);
    }

    /**
     * 评价操作
     */
    private void onEvaluateClick(View view, int pos) {
        // Stored for submitEvaluation, which reads it only after the dialog is submitted.
        clickedPos = pos;
        showEvaluateDialog();
    }

    /**
     * 页码刷新
     */
    private void reloadPage(int refreshMode) {
        this.refreshMode = refreshMode;
        // Modes other than 1 and 2 leave pageNum unchanged and reload that page.
        if (refreshMode == 1) {
            pageNum = 1;
        } else if (refreshMode == 2) {
            pageNum++;
        }
        loader.loadWayBills();
    }

    /**
     * 显示评价页面
     */
    public final void showEvaluateDialog(){
        evaluateDialog = new CustomDialog8(getActivity(), R.style.JJDialog, R.layout.dialog_evaluate, false);
        evaluateDialog.setOnClickSubmitListener((dialog, selectedItems, content, rating) -> {
            onEvaluateSubmit(dialog,selectedItems,content,rating);
        });
        evaluateDialog.show();
    }

    /**
     * 评价提交
     */
    private void onEvaluateSubmit(CustomDialog8 dialog,List<TagListEntity> selectedItems,String content,String rating){
        evaluateDialog.dismiss();

        String tagStr = "";
        //取得选中的评价标签
        for(int i = 0; i < selectedItems.size(); i++){
            // Unchecked tags are skipped, and each checked code is followed by a comma; for
            // example, 3 and 5 give "3,5,".
            if(selectedItems.get(i).isCheck()){
                tagStr += selectedItems.get(i).getStatusCode()+",";
            }
        }

        submitEvaluation(tagStr,content,rating);
    }


    /**
     * 提交评价
     */
    public final void submitEvaluation(String tagIds, String content, String evaluationScore) {
        EvaluationSubmitPresenter evaluationSubmitPresenter = new EvaluationSubmitPresenter(getActivity(), new ParamViewCallback() {
            @Override
            public String getPar() {
                Map<String, Object> map = new HashMap<>(50);
                map.put("evaluationScore", evaluationScore);
                // clickedPos is read here and again on success, each time naming whatever row then
                // sits at that index.
                map.put("taskId", wayBills.get(clickedPos).getTaskId());
                map.put("content", content);
                // With no checked tags the key is left out; otherwise the last comma is cut, so
                // "3,5," becomes "3,5".
                if (!TextUtils.isEmpty(tagIds))
                    map.put("tagIds", tagIds.substring(0, tagIds.length() - 1));
                map.put("type", "2");
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String errInfo) {
                ToastUtils.showToast(errInfo);
            }

            @Override
            public void success(String s) {
                ToastUtils.showToast("提交成功！");
                // Updates the local row and redraws just that item, with no reload of the list.
                wayBills.get(clickedPos).setEvaluationShipperStatus("1");
                adapter.notifyItemChanged(clickedPos);
            }
        });
        evaluationSubmitPresenter.submitEvaluation();
    }
}
