/*
 * Lets the user pick one of their vehicles, a frequently cooperating shipper and a payee type,
 * then builds and submits the payee list for that car and shipper. onCreate reads the user id from
 * stored wallet JSON and requests the car list; the first car returned is auto-selected and its
 * stored payee type is applied. Picking a shipper opens AddAffiliationCompanyActivity for a
 * result, after which the shipper's agents are loaded into fleetCaptains. Agents not yet chosen
 * are offered in a popup, and the confirmed ones are appended to selectedPayees. The text of
 * collectionTv3 serves as the current payee type and is read by most handlers.
 */
package com.jallatec.freighttransport.mvp.car.collectionsettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;
import com.jallatec.freighttransport.entity.AgentEntity;
import com.jallatec.freighttransport.entity.AgentListEntity;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.mvp.car.AddAffiliationCompanyActivity;

import app.freight.adapter.AgentAdapter;
import app.freight.adapter.AgentListAdapter;
import app.activity.LogUtil;
import app.vehicle.callback.CarListView;
import app.vehicle.presenter.AgentListPresenter;
import app.vehicle.presenter.StringResultPresenter;
import app.vehicle.presenter.VehicleOwnerPresenter;
import app.wallet.view.AgentListView;
import app.wallet.view.ParamView;
import app.wallet.view.VehicleQueryView;
import app.presenter.vehicle.CarListAltPresenter;
import app.freight.util.ClickUtils;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps all selection state in public fields. Label strings such as 车辆认证人 and 经纪人 are compared in
 * several methods, so changing one label means changing every comparison with it.
 */
public class SetAffiliationCompanyActivity extends BaseAppCompatActivity {


    @BindView(R.id.collection_tv1)
    public TextView collectionTv1;

    @BindView(R.id.collection_tv2)
    public TextView collectionTv2;

    @BindView(R.id.collection_tv3)
    public TextView collectionTv3;

    @BindView(R.id.collection_tv4)
    public TextView collectionTv4;


    @BindView(R.id.read_linearLayout)
    public LinearLayout readLinearLayout;

    @BindView(R.id.safe_tips_textView)
    public TextView safeTipsTextView;

    /**
     * onPayeeTypePicked indexes payeeTypeNames with the picked option, and setPayeeType preselects
     * index 0 for 车辆认证人 and 1 otherwise. This relies on the order in which initAdapters adds the
     * two names.
     */
    public OptionsPickerView payeeTypePicker;
    public ArrayList<String> payeeTypeNames = new ArrayList<>();

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    public AgentListAdapter payeeAdapter;
    /**
     * Backing list of payeeAdapter, so every change must be followed by notifyDataSetChanged. The
     * delete, set-default and confirm paths keep at most one entry with isDefault 1.
     */
    public ArrayList<AgentListEntity> selectedPayees = new ArrayList<>();

    public OptionsPickerView vanPicker;
    /**
     * Filled in place by showCarList rather than replaced, so the same list object stays the one
     * handed to vanPicker.
     */
    public ArrayList<CarListEntity> carList = new ArrayList<>();
    public String vanId;//车辆id
    public String userId;
    public CarListEntity selectedCar;

    /**
     * Null until AddAffiliationCompanyActivity returns a shipper, and reset to null when another
     * car is picked. The agent request and the agreement request both dereference it.
     */
    public AffiliationCompanyEntity affiliationCompany;//选择的常合作货主

    public PopupWindow agentPopup;
    public AgentAdapter agentAdapter;
    /**
     * Rebuilt on each add-payee click and shown through agentAdapter; entries carry their own
     * check flags.
     */
    public ArrayList<AgentEntity> agentCandidates = new ArrayList<>();
    /**
     * Used both as the request code for the shipper screen and as the result code onActivityResult
     * expects back.
     */
    public int requestCode = 1021;

    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;


    /**
     * Filled by showAgents after settlementPresenter loads for the chosen shipper, and emptied
     * when the car changes.
     */
    public List<AgentEntity> fleetCaptains = new ArrayList<>();//船队的经纪人

    public AgentListPresenter settlementPresenter;


    //收款人列表操作
    private void onPayeeItemAction(View listView, int listIndex, int action) {

        // Action codes from the payee row: 1 deletes, 2 makes the row the default, 3 opens the
        // agent agreement, 4 toggles the signing check.
        switch (action) {
            case 1: {//删除
                // Read before removal because the entry is gone afterwards. For example, with [A
                // default, B], deleting index 0 leaves [B], and B becomes the default.
                boolean isDefault = selectedPayees.get(listIndex).getIsDefault() == 1;
                selectedPayees.remove(listIndex);
                if (isDefault && selectedPayees.size() > 0) {
                    selectedPayees.get(0).setIsDefault(1);
                }
                payeeAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {//默认
                for (AgentListEntity a : selectedPayees) {
                    a.setIsDefault(0);
                }
                selectedPayees.get(listIndex).setIsDefault(1);

                payeeAdapter.notifyDataSetChanged();
                return;
            }
            // The agreement is only opened while the current type is 经纪人.
            case 3: {//协议

                String name = collectionTv3.getText().toString();
                if ("经纪人".equals(name)) {
                    openAgreement(selectedPayees.get(listIndex).getPayeeId());

                }

                return;
            }
            case 4: {//签约

                // Submit requires this flag on every payee whose ownerEnable is 0.
                selectedPayees.get(listIndex).setCheck(!selectedPayees.get(listIndex).isCheck());


                payeeAdapter.notifyDataSetChanged();
                return;
            }


        }
    }


    /**
     * A car is required because setPayeeType reads selectedCar's owner for the 车辆认证人 type.
     */
    private void onPayeeTypePicked(int options1, int option2, int options3, View v) {
        if (selectedCar == null) {
            ToastUtils.show("请先选择车辆");
            return;
        }

        // options1 is 0 for 车辆认证人 and 1 for 经纪人.
        String name = payeeTypeNames.get(options1);
        setPayeeType(name);


    }

    //选择车辆
    private void onCarPicked(int options1, int option2, int options3, View v) {

        // vanId and selectedCar are set together; later requests read both.
        vanId = carList.get(options1).getVanId();
        selectedCar = carList.get(options1);

        collectionTv2.setText(carList.get(options1).getVanCode());//车牌号

        String payeeType = selectedCar.getPayeeType();

        // Restores the payee type stored on the car, which rewrites collectionTv3 and
        // collectionTv4.
        applyPayeeType(payeeType);


        // The shipper, its payees and its agents belong to the previous car. Clearing them forces
        // a new shipper choice, which submit checks for.
        if (affiliationCompany != null) {//之前选过常合作货主

            affiliationCompany = null;
            collectionTv1.setText("");

            //清除货主的收款人
            selectedPayees.clear();
            payeeAdapter.notifyDataSetChanged();

            fleetCaptains.clear();


        }

    }

    //选择添加货主的经纪人
    private void toggleAgentChecked(View view, int position) {

        // Flips the flag in place; onConfirmAgents later reads these flags.
        AgentEntity a = agentCandidates.get(position);
        a.setCheck(!a.isCheck);
        agentAdapter.notifyDataSetChanged();

    }

    private void onCancelClick(View view) {

        agentPopup.dismiss();
    }

    private void onCloseClick(View view) {

        agentPopup.dismiss();
    }

    //选好经纪人，加到列表
    private void onConfirmAgents(View view) {


        // Walks every candidate but only acts on the checked ones.
        for (int index = 0; index < agentCandidates.size(); index++) {

            if (!agentCandidates.get(index).isCheck()) continue;//没选中

            String realname = agentCandidates.get(index).getRealname();
            String payeeType = collectionTv3.getText().toString();

            // For 车辆认证人 the only candidate was built from the car owner's name, so the label ends
            // up showing that name.
            if ("车辆认证人".equals(payeeType)) {

                collectionTv4.setText(selectedCar.getOwner());
                collectionTv4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textCol3));
                collectionTv4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_person, 0);
                collectionTv4.setCompoundDrawablePadding(30);
                collectionTv4.setText(realname);
            } else if ("经纪人".equals(payeeType)) {

                // Each checked agent becomes a payee of type "1". Its id is the agent's
                // fleetCaptainId and its ownerEnable is the agent's signing state; submit demands
                // the signing check when that state is 0.
                AgentListEntity m = new AgentListEntity();
                int oa = agentCandidates.get(index).getIsSignContract();
                String payeeId = agentCandidates.get(index).getFleetCaptainId();//经纪人是fleetCaptainId

                m.setOwnerEnable(oa);

                m.setPayeeName(realname);
                m.setPayeeId(payeeId);
                m.setPayeeType("1");

                selectedPayees.add(m);


                //默认
                if (selectedPayees.size() == 1) {
                    selectedPayees.get(0).setIsDefault(1);
                }
            }

        }
        //刷新列表
        payeeAdapter.notifyDataSetChanged();

        //滚动到底部
        if (selectedPayees.size() > 0) {
            // Posted so the scroll runs after the new rows are laid out and reaches the real
            // bottom.
            nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

        }


        agentPopup.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a result whose request and result codes both equal requestCode and that carries an
        // intent is handled.
        if (this.requestCode == requestCode && this.requestCode == resultCode && data != null) {

            String str = data.getStringExtra("data");
            if (!TextUtils.isEmpty(str)) {

                // The shipper arrives as a JSON string in the "data" extra.
                affiliationCompany = JSON.parseObject(str, AffiliationCompanyEntity.class);
                collectionTv1.setText(affiliationCompany.getCorporateName());


                //更新收款信息

                JSON.parseArray(affiliationCompany.getPayeeList(), AgentListEntity.class);

                // Payees from an earlier shipper are dropped; the user re-adds agents from the
                // reloaded fleetCaptains.
                selectedPayees.clear();
                payeeAdapter.notifyDataSetChanged();

                // The request parameters need affiliationCompany, vanId and selectedCar. All are
                // set here, because choosing a shipper first requires vanId, which is assigned
                // together with selectedCar.
                settlementPresenter.load();


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the payee setup layout under the given title before the views are bound.
        setContentViewWithTitle(R.layout.activity_setup_payee_info, "添加常合作货主");
        ButterKnife.bind(this);


        //经纪人列表
        settlementPresenter = new AgentListPresenter(this, new AgentListView() {
            @Override
            public void showAgents(List<AgentEntity> list) {

                // Replaces the contents so only agents of the latest shipper and car remain.
                fleetCaptains.clear();
                fleetCaptains.addAll(list);

            }


            @Override
            public String getPar() {
                // Sends the shipper, the van and the car owner's id as JSON.
                Map<String, Object> map = new HashMap<>(50);
                map.put("shipperId", affiliationCompany.getShipperId());
                map.put("vanId", vanId);
                map.put("ownerId", selectedCar.getOwnerId());


                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String msg) {
            }


        });

        //车辆列表
        CarListAltPresenter carListPresenter = new CarListAltPresenter(this, new CarListView() {
            @Override
            public void showCarList(List<CarListEntity> data) {

                // An empty result leaves carList empty, so opening the car picker only shows a
                // toast. Otherwise the first car is selected and its payee type is applied.
                if (data.size() > 0) {

                    carList.clear();
                    carList.addAll(data);

                    vanId = carList.get(0).getVanId();
                    selectedCar = carList.get(0);

                    collectionTv2.setText(carList.get(0).getVanCode());

                    applyPayeeType(selectedCar.getPayeeType());


                }
            }

            public String getPar() {

                Map<String, Object> map = new HashMap<>(50);

                // userId is filled by loadUserId before the car request is started.
                map.put("userId", userId);

                String par = JSON.toJSONString(map);
                LogUtil.logMessage("参数" + userId);
                return par;
            }

            @Override
            public void showErrInfo(String msg) {
            }

        });

        // Must precede loadData so that getPar sees the user id.
        loadUserId();

        carListPresenter.loadData(); //获取车辆列表


        // Creates payeeAdapter and both pickers, which showCarList and the click handlers use.
        initAdapters();

    }

    /**
     * 视图点击事件
     */
    @OnClick({R.id.shipper_linearLayout, R.id.collection_tv2, R.id.type_linearLayout, R.id.submit_textView,

            R.id.addShipper_linearLayout})
    public void onViewClicked(View view) {
        // Repeated rapid clicks are ignored.
        if (ClickUtils.isRapidClick(view)) {
            return;
        }
        switch (view.getId()) {


            //选择常合作货主
            case R.id.shipper_linearLayout:

                // The shipper screen is opened with the chosen vanId, so a car must be chosen
                // first.
                if (TextUtils.isEmpty(vanId)) {
                    ToastUtils.show("请先选择车辆");
                    return;
                }
                Intent intent = new Intent(this, AddAffiliationCompanyActivity.class);
                intent.putExtra("vanId", vanId);
                // The chosen shipper comes back through onActivityResult.
                startActivityForResult(intent, requestCode);
                break;

            //选车牌
            case R.id.collection_tv2:

                // The car picker opens with the first car preselected.
                if (carList.size() > 0) {

                    vanPicker.show();
                    vanPicker.setSelectOptions(0);

                } else {
                    ToastUtils.show("暂无可选择的车辆！");

                }
                break;

            //选收款类型
            case R.id.type_linearLayout:

                payeeTypePicker.show();

                break;

            //添加货主的经纪人
            case R.id.addShipper_linearLayout:

                String payeeType = collectionTv3.getText().toString();
                // A payee type must be chosen before candidates can be built.
                if (TextUtils.isEmpty(payeeType)) {

                    ToastUtils.show("请先选择收款类型");
                    return;
                }

                // Rebuilt from scratch on each click.
                agentCandidates.clear();

                if ("车辆认证人".equals(collectionTv3.getText().toString())) {

                    // For 车辆认证人 a single candidate is made from the car owner's name.
                    AgentEntity agentEntity = new AgentEntity();
                    agentEntity.setRealname(selectedCar.getOwner());
                    agentCandidates.add(agentEntity);

                } else if ("经纪人".equals(collectionTv3.getText().toString())) {

                    if (fleetCaptains.size() > 0) {

                        agentCandidates.addAll(fleetCaptains);


                    }
                    // Clears flags on the shared fleetCaptains objects, because addAll copies
                    // references and earlier popups may have left them checked.
                    for (AgentEntity candidate : agentCandidates) {
                        candidate.setCheck(false);
                    }
                    //去除本车收款人列表中已经有的经纪人
                    for (int i = selectedPayees.size() - 1; i >= 0; i--) {

                        for (int j = agentCandidates.size() - 1; j >= 0; j--) {

                            agentCandidates.get(j).setCheck(false);
                            if (selectedPayees.get(i).getPayeeId().equals(agentCandidates.get(j).fleetCaptainId)) {
                                agentCandidates.remove(j);
                            }
                        }


                    }

                }

                // For 车辆认证人 there is always one candidate; for 经纪人 the popup opens only if any
                // agent remains.
                if (agentCandidates.size() > 0) {


                    showAgentPopup();
                } else {
                    ToastUtils.show("暂无可添加的经纪人！");


                }

                break;


            //提交
            case R.id.submit_textView:

                // The payee label may still hold the placeholder 请选择 or the 添加经纪人 prompt.
                String payeeName = collectionTv4.getText().toString();

                payeeType = collectionTv3.getText().toString();


                // Checks run in order: car, shipper, payee label, payee type, then the
                // placeholder. The first failure shows a toast and stops.
                if (selectedCar == null) {
                    ToastUtils.show("请先选择车辆！");

                    return;
                }
                if (affiliationCompany == null) {
                    ToastUtils.show("请先选择常合作货主！");

                    return;
                }


                if (TextUtils.isEmpty(payeeName)) {

                    ToastUtils.show("请先选择收款人！");
                    return;

                } else if (TextUtils.isEmpty(payeeType)) {

                    ToastUtils.show("请先选择收款类型！");
                    return;
                } else if ("请选择".equals(payeeName)) {

                    ToastUtils.show("请先选择收款人！");
                    return;
                }

                // For 经纪人, every payee whose ownerEnable is 0 must have its check ticked, and some
                // payee must be the default. For example, one unsigned, unticked payee stops the
                // submit with the authorisation toast.
                if ("经纪人".equals(payeeType)) {

                    boolean isHaveDefaultPayee = false;//有默认收款人

                    for (AgentListEntity payee : selectedPayees) {

                        if (payee.getOwnerEnable() == 0) {
                            if (!payee.isCheck()) {
                                ToastUtils.show("请勾选《经纪人授权委托书》！");
                                return;
                            }

                        }
                        if (payee.getIsDefault() == 1) {
                            isHaveDefaultPayee = true;
                        }
                    }

                    if (!isHaveDefaultPayee) {

                        ToastUtils.show("请设置默认收款人！");
                        return;
                    }
                }


                submitSettings();
                break;


        }
    }

    /**
     * Writes the type label, which is the state other methods read. 车辆认证人 shows the owner name and
     * hides the agent list and tips. Any other name, including "-" and 主驾, shows the green
     * add-agent prompt and the list.
     */
    public final void setPayeeType(String name) {

        collectionTv3.setText(name);

        if ("车辆认证人".equals(name)) {

            collectionTv4.setText(selectedCar.getOwner());
            collectionTv4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textCol3));
            collectionTv4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_person, 0);
            collectionTv4.setCompoundDrawablePadding(30);
            // Keeps the picker's preselected row in step with the label.
            payeeTypePicker.setSelectOptions(0);

            readLinearLayout.setVisibility(View.GONE);
            safeTipsTextView.setVisibility(View.GONE);

            recyclerview.setVisibility(View.GONE);

        } else {
            collectionTv4.setText("添加经纪人");
            collectionTv4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
            collectionTv4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add, 0, 0, 0);
            collectionTv4.setCompoundDrawablePadding(10);
            payeeTypePicker.setSelectOptions(1);

            readLinearLayout.setVisibility(View.VISIBLE);
            safeTipsTextView.setVisibility(View.VISIBLE);

            recyclerview.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Builds a new full-screen popup on each call over agentCandidates, shown at the bottom. Its
     * cancel, close and confirm views all dismiss it.
     */
    public final void showAgentPopup() {


        agentPopup = new PopupWindow(getWindow().getDecorView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //设置PopupWindow的View
        final View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_view_select_agents, null);


        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made for each popup; toggleAgentChecked uses the latest one.
        agentAdapter = new AgentAdapter(agentCandidates);

        agentAdapter.setItemListener((listView, listIndex) -> {

            toggleAgentChecked(listView, listIndex);
        });
        recyclerview.setAdapter(agentAdapter);


        agentAdapter.notifyDataSetChanged();

        View closeView = view.findViewById(R.id.close_view);
        TextView cancelView = (TextView) view.findViewById(R.id.cancel_textView);
        TextView confirmView = (TextView) view.findViewById(R.id.confirm_textView);


        cancelView.setOnClickListener(v -> {

            onCancelClick(v);
        });

        closeView.setOnClickListener(v -> {

            onCloseClick(v);
        });


        confirmView.setOnClickListener(v -> {

            onConfirmAgents(v);
        });


        agentPopup.setTouchable(true);
        agentPopup.setContentView(view);
        //   设置PopupWindow 是否能响应外部点击事件
        agentPopup.setFocusable(true);
        // Outside touches do not dismiss the popup, so only its own buttons close it.
        agentPopup.setOutsideTouchable(false);
        agentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        agentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }


    /**
     * Runs once from onCreate; payeeTypeNames would gain duplicates if it ran again.
     */
    public final void initAdapters() {

        payeeAdapter = new AgentListAdapter(selectedPayees);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        recyclerview.setAdapter(payeeAdapter);

        // Row actions are routed to onPayeeItemAction with the action codes handled there.
        payeeAdapter.setListener((listView, listIndex, action) -> {


            onPayeeItemAction(listView, listIndex, action);
        });

        //收款类型选择器
        payeeTypeNames.add("车辆认证人");
        payeeTypeNames.add("经纪人");

        // The picked index goes to onPayeeTypePicked, which refuses the pick until a car is
        // selected.
        payeeTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {

            onPayeeTypePicked(options1, option2, options3, v);
        }).build();

        payeeTypePicker.setPicker(payeeTypeNames);


        //车辆选择
        vanPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {

            onCarPicked(options1, option2, options3, v);

        }).build();


        // Handed the carList object that showCarList later fills in place.
        vanPicker.setPicker(carList);


    }

    /**
     * Maps a stored type code to a label: empty gives "-", "1" gives 经纪人, "2" gives 车辆认证人 and "0"
     * gives 主驾. "2" and "0" also show the owner name. Any other code leaves the labels unchanged.
     */
    public final void applyPayeeType(String type) {

        if (TextUtils.isEmpty(type)) {

            setPayeeType("-");


        } else {


            if ("1".equals(type)) {

                setPayeeType("经纪人");


            } else if ("2".equals(type)) {

                setPayeeType("车辆认证人");
                fillOwnerName();


            } else if ("0".equals(type)) {

                setPayeeType("主驾");
                fillOwnerName();
            }


        }

    }


    /**
     * The user id comes from wallet JSON stored under key_WALLET.
     */
    public final void loadUserId() {

        //从钱包信息读取用户id

        String json = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity envelope = JSON.parseObject(json, WalletMessageEntity.class);
        userId = envelope.getUserId();

    }

    /**
     * Shows "-" when the owner is empty or the literal text "null".
     */
    public final void fillOwnerName() {
        String owner = selectedCar.getOwner();
        if (TextUtils.isEmpty(owner) || "null".equals(owner)) {

            owner = "-";
        }

        collectionTv4.setText(owner);

    }

    //保存
    public final void submitSettings() {

        // Builds the save request. 车辆认证人 sends payeeType 2 with one entry for the car owner, and
        // 经纪人 sends payeeType 1 with selectedPayees. Any other label sends an empty payeeList and
        // no payeeType. Every request also carries recId, shipperId and vanId.
        VehicleOwnerPresenter ipresenter = new VehicleOwnerPresenter(this, new VehicleQueryView() {
            @Override
            public String getPar() {

                Map<String, Object> map = new HashMap<>(50);
                String payeeName = collectionTv4.getText().toString();
                ArrayList<AgentListEntity> list = new ArrayList<>();


                String payeeType = collectionTv3.getText().toString();

                if ("车辆认证人".equals(payeeType)) {

                    map.put("payeeType", 2);

                    AgentListEntity m = new AgentListEntity();

                    // Concatenating "" turns the owner id into a string.
                    m.setPayeeId(selectedCar.getOwnerId() + "");

                    m.setPayeeType("2");

                    list.add(m);
                } else if ("经纪人".equals(payeeType)) {

                    map.put("payeeType", 1);

                    list.addAll(selectedPayees);
                }

                map.put("payeeList", list);


                map.put("recId", affiliationCompany.getRecId());
                map.put("shipperId", affiliationCompany.getShipperId());
                map.put("vanId", selectedCar.getVanId());


                String par = JSON.toJSONString(map);

                LogUtil.logMessage("参数" + par);
                return par;
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String msg) {

                ToastUtils.show(msg);
                Intent resultIntent = new Intent();

                // The caller receives result code 1025 with an empty intent, then this screen
                // closes.
                setResult(1025, resultIntent);
                finish();

            }
        });
        ipresenter.load();

    }

    //查看经纪人协议
    public final void openAgreement(String payeeId) {


        // Requests the agent agreement for this shipper, car and payee. On success the returned
        // message is used as the URL opened in AgreementActivity with Type 6, sign "1" and an
        // empty contractNo.
        StringResultPresenter presenter = new StringResultPresenter(this, new ParamView() {
            @Override
            public String getPar() {


                Map<String, Object> map = new HashMap<>(50);

                map.put("corporateName", affiliationCompany.getCorporateName());
                map.put("payeeId", payeeId);
                map.put("shipperId", affiliationCompany.getShipperId());
                map.put("shipperName", affiliationCompany.getShipperName());
                map.put("vanCode", selectedCar.getVanCode());
                map.put("vanId", selectedCar.getVanId() + "");

                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String msg) {


                String url = msg;

                Intent intent = new Intent(SetAffiliationCompanyActivity.this
                        , AgreementActivity.class);
                intent.putExtra("Type", 6);
                intent.putExtra("URL", url);

                intent.putExtra("sign", "1");
                intent.putExtra("contractNo", "");
                startActivity(intent);

            }
        });
        // Failures are shown as a toast by showErrInfo.
        presenter.load();


    }

}
