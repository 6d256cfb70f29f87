/*
 * Edits who receives payment for one vehicle's company link, chosen as either a single owner payee
 * or a list of agents. The launching Intent's "data" JSON is parsed into company. That seeds
 * dataListall when the payee type is "1" and then has AgentListPresenter load candidate agents
 * into dataList. Each load callback ends in showCompanyInfo, which sets the type label and which
 * views are visible. Clicking collectionTv4 rebuilds dataListone from those candidates for a
 * multi-select popup whose confirm appends to dataListall. Save checks the list and posts it,
 * returning result code 1025. The text shown in collectionTv3 is the shared state every branch
 * reads to pick the owner or agent path.
 */
package com.jallatec.freighttransport.mvp.car.collectionsettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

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
import com.jallatec.freighttransport.mvp.base.AgreementActivity;

import app.freight.adapter.AgentAdapter;
import app.freight.adapter.AgentListAdapter;
import app.activity.LogUtil;
import app.vehicle.presenter.AgentListPresenter;
import app.vehicle.presenter.StringResultPresenter;
import app.vehicle.presenter.VehicleOperationPresenter;
import app.wallet.view.AgentListView;
import app.wallet.view.ParamView;
import app.wallet.view.VehicleQueryView;
import app.freight.util.ClickUtils;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionSettingsActivity extends BaseAppCompatActivity {
    @BindView(R.id.collection_tv1)
    public TextView collectionTv1;
    @BindView(R.id.collection_tv2)
    public TextView collectionTv2;
    @BindView(R.id.collection_tv3)
    public TextView collectionTv3;
    @BindView(R.id.collection_tv4)
    public TextView collectionTv4;
    @BindView(R.id.read_linear_layout)
    public LinearLayout readLinearLayout;
    @BindView(R.id.safe_tips_text_view)
    public TextView safeTipsTextView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerview;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    /**
     * Picker labels in a fixed order; typePV indices 0 and 1 and every comparison against the two
     * escaped literals depend on it.
     */
    public ArrayList<String> types = new ArrayList<>();
    /**
     * Candidates for the popup and agentPV, cleared and rebuilt on every collectionTv4 click, so
     * its indices are valid only until the next click.
     */
    public ArrayList<AgentEntity> dataListone = new ArrayList<>();
    /**
     * Payees already added; it backs the main list adapter, is edited in place and is sent whole
     * on save in agent mode.
     */
    public ArrayList<AgentListEntity> dataListall = new ArrayList<>();
    /**
     * Agents returned by the presenter; showAgents appends to it rather than replacing it.
     */
    public List<AgentEntity> dataList = new ArrayList<>();
    public AgentListPresenter presenter;

    public AgentListAdapter adapter;
    public AffiliationCompanyEntity company;
    public OptionsPickerView typePV;
    public OptionsPickerView agentPV;
    public AgentAdapter adapter1;
    public PopupWindow mPopWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_collection_settings, "编辑常合作货主");
        ButterKnife.bind(this);
        // The callbacks read company, so company must be set before load runs; parseCompanyData
        // sets it and then calls load.
        presenter = new AgentListPresenter(this, new AgentListView() {
            @Override
            public void showAgents(List<AgentEntity> dataListone) {
                dataList.addAll(dataListone);

                // Rendering waits for the agent list, so the type UI appears only after the
                // request returns.
                showCompanyInfo();
            }

            @Override
            public String getPar() {
                Map<String, Object> parmas = new HashMap<>(50);

                parmas.put("shipperId", company.getShipperId());
                parmas.put("vanId", company.getVanId()+"");
                parmas.put("ownerId", company.getOwnerId()+"");
                return JSON.toJSONString(parmas);
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
                // A failed load still renders the company, so the screen is usable without
                // candidates.
                showCompanyInfo();
            }
        });
        initViews();
    }

    @OnClick({R.id.collection_tv3, R.id.collection_tv4, R.id.save})
    public void onViewClicked(View view) {
        // Drops a second tap that comes too soon, on top of the debouncing done by the view
        // binding.
        if (ClickUtils.isRapidClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.collection_tv3://选择收款类型
                typePV.show();
                break;
            case R.id.collection_tv4://添加收款人
                // Cleared first so candidates from an earlier click or another type never leak
                // into this popup.
                dataListone.clear();
                // Owner mode offers exactly one candidate, a new entity holding only the company
                // owner's name.
                if ("\u8f66\u8f86\u8ba4\u8bc1\u4eba".equals(collectionTv3.getText().toString())){//车辆认证人

                    AgentEntity agentEntity1 = new AgentEntity();
                    agentEntity1.setRealname(company.getOwner());
                    dataListone.add(agentEntity1);

                }else  if ("\u7ecf\u7eaa\u4eba".equals(collectionTv3.getText().toString())){
                    if (dataList.size()>0){
                        dataListone.addAll(dataList);
                    }
                    // Resets check flags so ticks from an earlier popup aren't preselected.
                    for (AgentEntity agentEntity : dataListone) agentEntity.setCheck(false);
                    // Removes every candidate whose fleetCaptainId equals a payeeId already in
                    // dataListall. For example, with payee "A7" and candidates A7 and B2, only B2
                    // is left. Each dataListall entry needs a non-null payeeId because equals is
                    // called on it.
                    for (int i=dataListall.size()-1;i>=0;i--){//从后往前，删除时不影响索引
                        for (int j=dataListone.size()-1;j>=0;j--){//从后往前，删除时不影响索引
                            dataListone.get(j).setCheck(false);
                            if (dataListall.get(i).getPayeeId().equals(dataListone.get(j).fleetCaptainId)){
                                dataListone.remove(j);
                            }
                        }
                    }

                }
                // An empty candidate list, for instance when every agent is already added, shows a
                // toast instead of the popup.
                if (dataListone.size()>0){
                    showAgentPopup();
                }else {
                    ToastUtils.show("暂无可添加的经纪人！");
                }
                break;
            case R.id.save:
                boolean isDefault = false;

                // Save is blocked while collectionTv4 still shows the placeholder literal.
                if ("请选择".equals(collectionTv4.getText().toString())){
                    ToastUtils.show("请先选择收款人！");
                    return;
                }
                // In agent mode, each payee with ownerEnable 0 must have its agreement box ticked,
                // and at least one payee must be default. An empty dataListall never sets
                // isDefault, so it is rejected with the default-payee toast.
                if ("\u7ecf\u7eaa\u4eba".equals(collectionTv3.getText().toString())){

                    for (int i=0;i<dataListall.size();i++){
                        if (dataListall.get(i).getOwnerEnable()==0){
                            if (!dataListall.get(i).isCheck() ){
                                ToastUtils.show("请勾选《经纪人授权委托书》！");
                                return;
                            }
                        }
                        if (dataListall.get(i).getIsDefault()==1){
                            isDefault=true;
                        }
                    }
                    if (!isDefault){
                        ToastUtils.show("请设置默认收款人！");
                        return;
                    }
                }
                submitPayee();
                break;
        }
    }

    /**
     * Builds the list, the two pickers and the payee data, in an order that matters: the adapter
     * must exist before parseCompanyData calls notifyDataSetChanged on it.
     */
    public final void initViews() {
        adapter = new AgentListAdapter(dataListall);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setListener((than, index, typeIndex) -> {
            // typeIndex 1 deletes a row and, when the deleted row was default, promotes the new
            // first row. For example, deleting default A from [A, B] makes B default. Index 2
            // makes one row the only default, index 3 opens its agreement and index 4 toggles its
            // tick.
            switch (typeIndex){
                case 1:
                    boolean isDefault=false;
                    if (dataListall.get(index).getIsDefault()==1){
                        isDefault=true;
                    }
                    dataListall.remove(index);
                    if (isDefault&&dataListall.size()>0){
                        dataListall.get(0).setIsDefault(1);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    for (AgentListEntity agentListEntity:dataListall){
                        agentListEntity.setIsDefault(0);
                    }
                    dataListall.get(index).setIsDefault(1);
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    if ("\u7ecf\u7eaa\u4eba".equals(collectionTv3.getText().toString())){
                        openAgreement(dataListall.get(index).getPayeeId());
                    }
                    break;
                case 4:
                    dataListall.get(index).setCheck(!dataListall.get(index).isCheck());
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        // The order matters: picker position 0 is the first label and position 1 the second,
        // matching the indices passed to typePV.setSelectOptions in updatePayeeType.
        types.add("\u8f66\u8f86\u8ba4\u8bc1\u4eba");
        types.add("\u7ecf\u7eaa\u4eba");

        // Company data is optional; without it company stays null and no load starts.
        String intentData = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(intentData))
            parseCompanyData(intentData);

        // updatePayeeType calls typePV, so this picker must be built before any presenter callback
        // reaches showCompanyInfo.
        typePV =
                new OptionsPickerBuilder(CollectionSettingsActivity.this, (options1, options2, options3, v) -> {
                    updatePayeeType(types.get(options1));
                }).build();
        typePV.setPicker(types);

        // Single-select counterpart of the popup's confirm: in owner mode it writes the picked
        // name into collectionTv4, and in agent mode it appends a payee of type "1". That payee's
        // ownerEnable is the candidate's contract flag, and it is made default when it is the only
        // entry.
        agentPV =
                new OptionsPickerBuilder(CollectionSettingsActivity.this, (options1, options2, options3, v) -> {
                    String agentName = dataListone.get(options1).getRealname();
                    if ("\u8f66\u8f86\u8ba4\u8bc1\u4eba".equals(collectionTv3.getText().toString())){//车辆认证人
                        collectionTv4.setText(company.getOwner());
                        collectionTv4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.font2));
                        collectionTv4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow, 0);
                        collectionTv4.setCompoundDrawablePadding(30);
                        collectionTv4.setText(agentName);
                    }else  if ("\u7ecf\u7eaa\u4eba".equals(collectionTv3.getText().toString())){
                        AgentListEntity entity=new AgentListEntity();
                        int ownerEnable=dataListone.get(options1).getIsSignContract();
                        String payeeId=dataListone.get(options1).getFleetCaptainId();
                        entity.setOwnerEnable(ownerEnable);
                        entity.setPayeeName(agentName);
                        entity.setPayeeId(payeeId);
                        entity.setPayeeType("1");
                        dataListall.add(entity);
                        if (dataListall.size()==1){
                            dataListall.get(0).setIsDefault(1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }).build();
        agentPV.setPicker(dataListone);
    }

    /**
     * Shows the owner's name, or "-" when the name is empty or the text "null". It also moves
     * agentPV to the dataList index whose realname matches; when several match, the last one wins.
     */
    public final void selectOwnerAgent() {
        String owner = company.getOwner();
        if (!TextUtils.isEmpty(owner)&&!"null".equals(owner)){
            collectionTv4.setText(owner);
            for (int i=0;i<dataList.size();i++){
                if (owner.equals(dataList.get(i).getRealname()))
                    agentPV.setSelectOptions(i);
            }
        }else {
            collectionTv4.setText("-");
        }
    }

    /**
     * Stores the label and switches the whole layout. The first label shows the owner with an
     * arrow and hides the agreement row, tips and list. Any other label, including "-", shows the
     * add-agent action and the list and selects picker index 1.
     */
    public final void updatePayeeType(String s){
        collectionTv3.setText(s);
        if ("\u8f66\u8f86\u8ba4\u8bc1\u4eba".equals(s)){
            collectionTv4.setText(company.getOwner());
            collectionTv4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.font2));
            collectionTv4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow, 0);
            collectionTv4.setCompoundDrawablePadding(30);

            typePV.setSelectOptions(0);
            readLinearLayout.setVisibility(View.GONE);
            safeTipsTextView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
        }else {
            collectionTv4.setText("添加经纪人");
            collectionTv4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.base));
            collectionTv4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.change1, 0, 0, 0);
            collectionTv4.setCompoundDrawablePadding(10);

            typePV.setSelectOptions(1);
            readLinearLayout.setVisibility(View.VISIBLE);
            safeTipsTextView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the text with org.json first and hands the re-serialised form to fastjson. The
     * company's payee list is copied into dataListall only when payeeType is "1", and the agent
     * load starts last.
     */
    public final void parseCompanyData(String data){
        try {
            JSONObject jo= new JSONObject(data);
            company = JSON.parseObject(jo.toString(), AffiliationCompanyEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        collectionTv2.setText(company.getVanCode());
        List<AgentListEntity> agentListEntities=JSON.parseArray(company.getPayeeList(),AgentListEntity.class);
        if ("1".equals(company.getPayeeType())){
            dataListall.clear();
            dataListall.addAll(agentListEntities);
        }

        adapter.notifyDataSetChanged();

        presenter.load();
    }

    /**
     * Maps payeeType "1", "2" and "0" to labels, and only the non-agent codes also preselect the
     * owner. A non-empty unknown code leaves the type UI unchanged, and an empty one shows "-".
     */
    public final void showCompanyInfo(){

        collectionTv1.setText(company.getCorporateName());

        String type = company.getPayeeType();
        if (!TextUtils.isEmpty(type)) {
            if ("1".equals(type)) {//经纪人
                updatePayeeType("经纪人");
            } else if ("2".equals(type)) {//车辆认证人
                updatePayeeType("车辆认证人");
                selectOwnerAgent();
            } else if ("0".equals(type)) {//主驾
                updatePayeeType("主驾");
                selectOwnerAgent();
            }
        } else {
            updatePayeeType("-");
        }
    }

    /**
     * Opens a full-screen popup (-1 means MATCH_PARENT) listing dataListone, where each row
     * toggles its own check flag. Confirm walks the checked rows in list order: agent mode appends
     * one payee per row, while owner mode leaves collectionTv4 showing the last checked name.
     */
    public final void showAgentPopup() {
        mPopWindow = new PopupWindow(getWindow().getDecorView(), -1, -1, true);
        View popupView = LayoutInflater.from(getApplicationContext()).inflate( R.layout.layout_agent_select_popup, null);
        RecyclerView recyclerView = (RecyclerView)popupView.findViewById(R.id.popup_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter1 = new AgentAdapter(dataListone);
        adapter1.setItemListener((v, index) -> {
            AgentEntity agentEntity = dataListone.get(index);
            agentEntity.setCheck(!agentEntity.isCheck);
            adapter1.notifyDataSetChanged();
        });

        recyclerView.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();

        View close = popupView.findViewById(R.id.close);
        TextView cancelTextView = (TextView) popupView.findViewById(R.id.cancel);
        TextView confirmTextView = (TextView) popupView.findViewById(R.id.confirm);
        cancelTextView.setOnClickListener(v -> closePopup());
        close.setOnClickListener(v -> closePopup());

        confirmTextView.setOnClickListener(v -> {
            for (int i = 0; i<dataListone.size(); i++){
                if (dataListone.get(i).isCheck()){
                    String agentName = dataListone.get(i).getRealname();
                    if ("\u8f66\u8f86\u8ba4\u8bc1\u4eba".equals(collectionTv3.getText().toString())){//车辆认证人
                        collectionTv4.setText(company.getOwner());
                        collectionTv4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.font2));
                        collectionTv4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow, 0);
                        collectionTv4.setCompoundDrawablePadding(30);
                        collectionTv4.setText(agentName);

                    }else  if ("\u7ecf\u7eaa\u4eba".equals(collectionTv3.getText().toString())){//经纪人

                        AgentListEntity entity=new AgentListEntity();
                        int ownerEnable=dataListone.get(i).getIsSignContract();
                        String payeeId=dataListone.get(i).getFleetCaptainId();
                        entity.setOwnerEnable(ownerEnable);
                        entity.setPayeeName(agentName);
                        entity.setPayeeId(payeeId);
                        entity.setPayeeType("1");
                        dataListall.add(entity);
                        if (dataListall.size()==1){
                            dataListall.get(0).setIsDefault(1);
                        }

                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (dataListall.size()>0 ){
                // Posted so the scroll runs after the list has laid out its new rows; otherwise it
                // would stop short of them.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
            closePopup();
        });
        mPopWindow.setTouchable(true);
        mPopWindow.setContentView(popupView);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void closePopup() {
        mPopWindow.dismiss();
    }

    /**
     * Asks the server for the agreement for one payee, using the company and vehicle fields, and
     * opens AgreementActivity with the returned URL and fixed type 6.
     */
    public final void openAgreement(String agentId) {

        new StringResultPresenter(this, new ParamView() {
            @Override
            public String getPar() {
                Map<String, Object> parmas = new HashMap<>(50);

                parmas.put("corporateName", company.getCorporateName());
                parmas.put("payeeId", agentId);
                parmas.put("shipperId", company.getShipperId());
                parmas.put("shipperName", company.getShipperName());
                parmas.put("vanCode", company.getVanCode());
                parmas.put("vanId", company.getVanId()+"");
                return JSON.toJSONString(parmas);
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String result) {
                Intent remarkIntent = new Intent(CollectionSettingsActivity.this, AgreementActivity.class);
                remarkIntent.putExtra("Type", 6);
                remarkIntent.putExtra("URL", result);
                remarkIntent.putExtra("sign", "1");
                remarkIntent.putExtra("contractNo", "");
                startActivity(remarkIntent);
            }
        }).load();
    }

    /**
     * Posts the payee settings read from the current UI. The owner literal sends payeeType 2 with
     * one entry holding the owner's id. The agent literal sends payeeType 1 with all of
     * dataListall. Any other label sends no payeeType and an empty list. Success returns code 1025
     * to the caller and closes the screen.
     */
    public final void submitPayee(){
        new VehicleOperationPresenter(this, new VehicleQueryView() {
            @Override
            public void success(String result) {
                ToastUtils.show(result);
                Intent intent = new Intent();
                setResult(1025,intent);
                finish();
            }
            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }
            @Override
            public String getPar() {
                Map<String, Object> params = new HashMap<>(50);

                String agentName = collectionTv4.getText().toString();
                List<AgentListEntity> payeeList = new ArrayList<>();
                String type=collectionTv3.getText().toString();
                if ("车辆认证人".equals(type)){//车辆认证人
                    params.put("payeeType", 2);
                    AgentListEntity agentEntity = new AgentListEntity();
                    agentEntity.setPayeeId(company.getOwnerId()+"");
                    agentEntity.setPayeeType("2");
                    payeeList.add(agentEntity);
                }else if ("经纪人".equals(type)){
                    params.put("payeeType", 1);
                    payeeList.addAll(dataListall);

                }
                params.put("payeeList", payeeList);

                params.put("recId", company.getRecId());
                params.put("shipperId", company.getShipperId());
                params.put("vanId", company.getVanId());
                String parString = JSON.toJSONString(params);
                LogUtil.logMessage("参数" + parString);
                return parString;
            }
        }).load();
    }
}
