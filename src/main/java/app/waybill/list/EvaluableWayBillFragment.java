/*
 * Shows a paged list of waybills for one task status filter, from which the driver can open a
 * waybill's details, add a supplementary receipt, or rate it. onCreateView builds the list and
 * adapter, then creates the list presenter. The presenter's callback supplies request parameters
 * from pageNum and merges results into the shared wayBills list. Pull-to-refresh, load-more and
 * type 8 events all go through reloadPage, which sets refreshMode and pageNum before asking the
 * same presenter to load again. A rating stores the tapped row in clickedPos, opens a dialog,
 * joins the checked tags and submits them, and marks that row as rated on success.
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
import com.jallatec.freighttransport.mvp.waybilldetails.ReceiptSupplementActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog8;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.WayBillEvaluateAdapter;
import app.driver.presenter.EvaluationSubmitPresenter;
import app.download.callback.ParamViewCallback;
import app.freight.waybill.pool.WayBillListPresenter2;
import app.freight.waybill.view.WayBillListView;
import app.freight.util.ToastUtils;
import app.freight.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明 : 运单列表（可补签回单、评价）
 */
public class EvaluableWayBillFragment extends Fragment{

    /**
     * Pull-to-refresh list whose refresh listener reports a mode, which reloadPage turns into a
     * page number.
     */
    public PullRecycler recycler;
    public WayBillEvaluateAdapter adapter;

    // 运单列表
    public List<WayBillListEntity> wayBills = new ArrayList<>();
    /**
     * Created once in loadWayBills and reused by every later reload; null until the view has been
     * created.
     */
    public WayBillListPresenter2 loader;

    // 分页页码
    public int pageNum = 1;
    /**
     * Mode of the latest reload: 1 restarts at page one and 2 appends the next page. showWayBills
     * and showError read it to decide whether to replace the list and whether to roll back
     * pageNum.
     */
    public int refreshMode;
    public LinearLayout emptyView;

    /**
     * Replaced by a new dialog each time a rating is started; onEvaluateSubmit dismisses whichever
     * one is current.
     */
    public CustomDialog8 evaluateDialog;

    // 当前点击的评价列表位置
    public int clickedPos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events can arrive before onCreateView
        // has set up loader and adapter.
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
        // Type 8 reloads from the first page, as a pull-to-refresh does.
        if (event.getType() == 8) {
            reloadPage(1);
        }
        // Type 11 carries the row position as text. Integer.valueOf throws NumberFormatException
        // if it is not a number, and get throws if the index is outside wayBills.
        if(event.getType() == 11){
            //当前评价运单成功
            String pos = event.getMessage();//位置
            wayBills.get(Integer.valueOf(pos)).setEvaluationShipperStatus("1");//设置评价成功
            adapter.notifyItemChanged(Integer.valueOf(pos));//刷新当前条值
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
        // The cast requires the host activity to be MainActivity; its driver user id is handed to
        // the adapter.
        MainActivity mainActivity = (MainActivity) getActivity();
        // 适配器
        adapter = new WayBillEvaluateAdapter(wayBills, mainActivity.getDriverUserId());
        adapter.setItemListener((View itemView, int pos) -> {
            // 跳转至详情
            openDetails(itemView, pos);
        });
        // Button taps report whether the receipt button or the rating button was pressed.
        adapter.setButtonListener((View itemView, int pos, boolean isReceipt) -> {
            onItemAction(itemView, pos, isReceipt);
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
                // A failed load-more rolls back the page it advanced to, so the next load-more
                // asks for the same page. For example, pageNum 3 fails, drops to 2, and the next
                // load-more requests 3 again.
                if (refreshMode == 2 && pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(s);
                recycler.onRefreshCompleted();
            }

            @Override
            public void showWayBills(List<WayBillListEntity> list, int waitSign, int inPool) {
                // Only load-more (mode 2) keeps the rows already shown; any other mode replaces
                // them.
                if (refreshMode != 2) {
                    wayBills.clear();
                }
                // Fewer rows than the page size of 10 marks the last page, so the list is told
                // there is no more data.
                if(list.size() < 10){
                    recycler.setNoData();
                }
                // 发送消息，通报运单数
                EventBus.getDefault().post(new MessageEvent(2, waitSign));
                EventBus.getDefault().post(new MessageEvent(0, waitSign));
                EventBus.getDefault().post(new MessageEvent(1, inPool));
                wayBills.addAll(list);
                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // Load-more and the empty hint follow the combined list, not this page alone.
                if(wayBills.size() == 0){
                    recycler.enableLoadMore(false);
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    recycler.enableLoadMore(true);
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public String getReqPar() {
                Map<String, Object> map = new HashMap<>(50);
                // Read when the request is built, so it reflects the value reloadPage set just
                // before calling the loader.
                map.put("pageNum", "" + pageNum);
                map.put("pageSize", "10");
                // Status filter that selects which waybills this list shows.
                map.put("taskStatus", "40");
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
        // The position travels as text, the same form the type 11 handler parses back into an
        // index.
        i.putExtra("pos", String.valueOf(pos));
        i.putExtra("taskid", wayBills.get(pos).getTaskId());
        startActivity(i);
    }

    /**
     * 运单操作
     */
    private void onItemAction(View view, int pos, boolean isReceipt) {
        // Returns early when ClickUtils reports a rapid click on this view, so neither the receipt
        // screen nor the dialog opens.
        if (ClickUtils.isRapidClick(view)) {
            return;
        }
        if (isReceipt) {
            // 补签回单
            Intent i = new Intent(getActivity(), ReceiptSupplementActivity.class);
            i.putExtra("taskid", wayBills.get(pos).getTaskId());
            startActivity(i);
        } else {
            // 点击评价
            clickedPos = pos;//设置当前点击位置
            showEvaluateDialog();
        }
    }

    /**
     * 页码刷新
     */
    private void reloadPage(int refreshMode) {
        this.refreshMode = refreshMode;
        // Any mode other than 1 or 2 keeps the current page number and reloads that page.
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
            // Each checked tag's code is appended with a trailing comma, so codes 3 and 5 give
            // "3,5,"; submitEvaluation strips the last comma.
            if(selectedItems.get(i).isCheck()){
                tagStr += selectedItems.get(i).getStatusCode()+",";
            }
        }

        submitEvaluation(tagStr,content,rating);
    }


    /**
     * 提交评价
     */
    public final void submitEvaluation(String tagIds,String content,String evaluationScore) {
        EvaluationSubmitPresenter evaluationSubmitPresenter = new EvaluationSubmitPresenter(getActivity(), new ParamViewCallback() {
            @Override
            public String getPar() {
                Map<String, Object> map = new HashMap<>(50);
                map.put("evaluationScore", evaluationScore);
                // clickedPos is read when the presenter builds the request, so it refers to
                // whatever row is at that position at that moment.
                map.put("taskId", wayBills.get(clickedPos).getTaskId());
                map.put("content", content);
                // An empty tag string, meaning nothing was checked, leaves tagIds out. Otherwise
                // the trailing comma is cut, turning "3,5," into "3,5".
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
                // Marks the rated row locally and redraws only that row, with no reload of the
                // page.
                wayBills.get(clickedPos).setEvaluationShipperStatus("1");
                adapter.notifyItemChanged(clickedPos);
            }
        });
        evaluationSubmitPresenter.submitEvaluation();
    }
}
