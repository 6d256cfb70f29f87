/*
 * Shows a paged list of waybill pool entries, lets the user narrow it through a filter popup, and
 * runs the accept flow for a chosen entry. The filter lives in fields: applyFilter copies it from
 * the popup's views, and the list presenter's getPar reads it back with pageNum to build the JSON
 * request, whose onSuccess replaces or appends rows in waybillPools. Accepting an entry records
 * position and orderPoolId and runs the realname presenter. That presenter's success callback
 * branches on the entry's releaseRange: value 1 opens a confirm dialog, and values 2 to 4 load
 * matching vehicles into a selection dialog; both paths end in acceptOrder. onActivityResult,
 * onStart and a sticky event of type 12 decide when the list reloads.
 */
package app.ui.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.entity.MessageEvent;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillPoolDetailsActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog4;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.activity.LogUtil;
import app.download.callback.ParamViewCallback;
import app.freight.adapter.WayBillPoolAdapter;
import app.freight.callback.WayBillPoolView;
import app.freight.util.ClickUtils;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.waybill.pool.RealnamePresenter;
import app.freight.waybill.pool.WayBillPoolPresenter2;
import app.presenter.vehicle.OwnedCarListPresenter;
import app.vehicle.callback.CarListView;
import app.waybill.presenter.WayBillGrabPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class WaybillPoolFragment extends Fragment {

    /**
     * Handed to the adapter by reference in initViews, so onSuccess clears and refills this same
     * list rather than replacing it, and the adapter sees the change after notifyDataSetChanged;
     * the accept callbacks also index into it by the stored position.
     */
    private List<WayBillPoolListEntity> waybillPools = new ArrayList<>();
    private String userId;
    private WayBillPoolAdapter adapter;
    private PullRecycler recycler;
    private WayBillPoolPresenter2 listPresenter;
    private LinearLayout emptyLayout;
    /**
     * Written by loadPage and reset to 1 by applyFilter; onSuccess keeps the existing rows only
     * when it is 2, and showErrInfo rolls pageNum back only when it is 2.
     */
    private int refreshMode = 1;//1 下拉刷新，2上拉刷新
    /**
     * One-based page number sent as pageNum; the page size is fixed at 20 in getPar, and onSuccess
     * compares against the same 20.
     */
    private int pageNum = 1;

    /**
     * 为true时在onStart中刷新列表
     */
    private boolean skipRefresh = true;

    /**
     * At most one popup is kept: showFilterPopup dismisses any earlier one before building a new
     * one, and applyFilter dismisses it after a valid submit.
     */
    private PopupWindow filterPopup;
    /**
     * These seven flags and the five strings below hold the last submitted filter, not what is on
     * screen in the popup; they are written by applyFilter and resetFilters and read both to
     * restore a freshly inflated popup and to build the list request, so changes made in the popup
     * and not submitted are lost when it closes.
     */
    private boolean rangeOneSelected;
    private boolean rangeTwoSelected;
    private boolean rangeThreeSelected;
    private boolean rangeFourSelected;
    private boolean settlementZeroSelected;
    private boolean settlementOneSelected;
    private boolean settlementTwoSelected;
    private String driverFeeMin;
    private String driverFeeMax;
    private String shipperAddress;
    private String consignAddress;
    private String shipperName;
    private TextView filterButton;
    /**
     * Filled per entry in the accept presenter's success callback and read by the fleet loader's
     * getPar when it builds its request.
     */
    private String vehicleTypes;
    private String shipperId;
    private String fleetId;
    /**
     * Set by onAcceptClick before the realname request starts; the success callback and
     * acceptOrder read them later, so they describe whichever row was tapped last.
     */
    private int position;
    private String orderPoolId;
    private CustomDialog5 confirmDialog;
    private OwnedCarListPresenter fleetLoader;
    private RealnamePresenter acceptPresenter;
    private CustomDialog4 fleetDialog;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears skipRefresh so that the next onStart skips a single reload and then sets the flag
        // back to true.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logMessage("onActivityResult");
        skipRefresh = false;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the subscription spans the fragment's
        // whole lifetime, not just its view's.
        EventBus.getDefault().register(this);
        LogUtil.logMessage("oncreate+ordinary");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root  = inflater.inflate(R.layout.fragment_order_pool, container,false);
        LogUtil.logMessage("onCreateView+ordinary");
        // Order matters: userId must be loaded before the fleet loader builds a request, and the
        // views must exist before the list presenter's callbacks touch recycler, adapter and
        // emptyLayout.
        loadUserId();
        initViews(root);
        initPresenter();
        initFleetLoader();
        initAcceptPresenter();
        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        LogUtil.logMessage("onResume+ordinary");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.logMessage("onStart+ordinary");
        // Reloads with whatever pageNum and refreshMode hold at this moment, without resetting
        // them, and then scrolls back to the first row.
        if (skipRefresh) {
            listPresenter.loadPool();
            recycler.setSelection(0);
        } else {
            skipRefresh = true;
        }
    }

    private PopupWindow showFilterPopup(View anchor) {
        // Dismissing first keeps a second tap on the filter button from stacking popups.
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        // The final true makes the popup focusable, which the EditTexts inside it need to receive
        // keyboard input.
        filterPopup = new PopupWindow(anchor,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT,true);


        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_filter,null);

        // Each option view starts from its saved flag; a click only toggles the view's own
        // selected state and colour, and the flag changes only on submit.
        final TextView rangeOneView =  contentView.findViewById(R.id.rangeOne);
        setOptionState(rangeOneView, rangeOneSelected);
        rangeOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOptionSelected(rangeOneView);
            }
        });

        final TextView rangeTwoView =  contentView.findViewById(R.id.rangeTwo);
        setOptionState(rangeTwoView, rangeTwoSelected);
        rangeTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOptionSelected(rangeTwoView);
            }
        });

        final TextView rangeThreeView =  contentView.findViewById(R.id.rangeThree);
        setOptionState(rangeThreeView, rangeThreeSelected);
        rangeThreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOptionSelected(rangeThreeView);
            }
        });

        final TextView rangeFourView =  contentView.findViewById(R.id.rangeFour);
        setOptionState(rangeFourView, rangeFourSelected);
        rangeFourView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOptionSelected(rangeFourView);
            }
        });



        final TextView settlementZeroView =  contentView.findViewById(R.id.settlementZero);
        setOptionState(settlementZeroView, settlementZeroSelected);
        settlementZeroView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOptionSelected(settlementZeroView);
            }
        });

        final TextView settlementOneView =  contentView.findViewById(R.id.settlementOne);
        setOptionState(settlementOneView, settlementOneSelected);
        settlementOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOptionSelected(settlementOneView);
            }
        });

        final TextView settlementTwoView =  contentView.findViewById(R.id.settlementTwo);
        setOptionState(settlementTwoView, settlementTwoSelected);
        settlementTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOptionSelected(settlementTwoView);
            }
        });

        //司机运费最低
        final EditText driverFeeMinView = contentView.findViewById(R.id.driverFeeMin);
        // Only digits and '.' can be typed, but text such as "1.2.3" still gets through, which is
        // why applyFilter catches NumberFormatException.
        driverFeeMinView.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        // Restores the last submitted value; an empty one leaves the field blank.
        if (!TextUtils.isEmpty(driverFeeMin)) {
            driverFeeMinView.setText(driverFeeMin);
        }

        //司机运费最高
        final EditText driverFeeMaxView = contentView.findViewById(R.id.driverFeeMax);
        driverFeeMaxView.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        if (!TextUtils.isEmpty(driverFeeMax)) {
            driverFeeMaxView.setText(driverFeeMax);
        }

        //装货地址
        final EditText shipperAddressView = contentView.findViewById(R.id.shipperAddress);
        if (!TextUtils.isEmpty(shipperAddress)) {
            shipperAddressView.setText(shipperAddress);
        }

        //卸货地址
        final EditText consignAddressView = contentView.findViewById(R.id.consignAddress);
        if (!TextUtils.isEmpty(consignAddress)) {
            consignAddressView.setText(consignAddress);
        }

        //货主
        final EditText shipperNameView = contentView.findViewById(R.id.shipperName);
        if (!TextUtils.isEmpty(shipperName)) {
            shipperNameView.setText(shipperName);
        }

        //重置
      Button  btnReset = contentView.findViewById(R.id.btnReset);
      // Reset clears only the popup's views; the saved fields keep the old filter until a submit,
      // so closing the popup after a reset leaves the list filter unchanged.
      btnReset.setOnClickListener(v -> {
          resetFilterViews(rangeOneView,rangeTwoView,rangeThreeView,rangeFourView,
                  settlementZeroView,settlementOneView,settlementTwoView,driverFeeMinView,
                  driverFeeMaxView,shipperAddressView,consignAddressView,shipperNameView,v);
      });


        //提交
        Button button =  contentView.findViewById(R.id.btnSubmit);
        // The views are passed in the same order as applyFilter's parameters, apart from its
        // trailing View.
        button.setOnClickListener(new SubmitClickListener(this, driverFeeMinView,driverFeeMaxView,rangeOneView,rangeTwoView,rangeThreeView,rangeFourView,
                  settlementZeroView,settlementOneView,settlementTwoView,shipperAddressView,consignAddressView,shipperNameView));

        filterPopup.setTouchable(true);

        filterPopup.setContentView(contentView);



        filterPopup.setFocusable(true);


        //当为true 点击外部取消
        filterPopup.setOutsideTouchable(false);
        // Resizing the window for the keyboard keeps the lower text fields and buttons reachable
        // while typing.
        filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Opens directly below the anchor, which is the filter button, with no offset.
        filterPopup.showAsDropDown(anchor, 0, 0);


        return filterPopup;

    }

    /**
     * The range check runs only when both fee fields are filled: min "100" and max "50" give 50 <
     * 100, so a toast is shown and the method returns with nothing saved and the popup still open;
     * a single filled field is not parsed and is saved as typed.
     */
    void applyFilter(EditText driverFeeMinView, EditText driverFeeMaxView, TextView rangeOneView, TextView rangeTwoView, TextView rangeThreeView, TextView rangeFourView, TextView settlementZeroView, TextView settlementOneView, TextView settlementTwoView, EditText shipperAddressView, EditText consignAddressView, EditText shipperNameView, View v) {
        // 判断司机运费最低最高两个输入框，最高价格要大于等于最低价格
        final String minPrice = driverFeeMinView.getText().toString();
        final String maxPrice = driverFeeMaxView.getText().toString();
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
            final double min;
            final double max;
            try {
                min = Double.valueOf(minPrice);
                max = Double.valueOf(maxPrice);
            } catch (NumberFormatException e) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8fd0\u8d39");
                return;
            }
            if (max < min) {
                ToastUtils.show("\u53f8\u673a\u8fd0\u8d39\u6700\u9ad8\u4ef7\u8981\u5927\u4e8e\u7b49\u4e8e\u6700\u4f4e\u4ef7\uff01");
                return;
            }
        }
        // Validation has passed at this point, so the popup's state becomes the saved filter.
        rangeOneSelected = rangeOneView.isSelected();
        rangeTwoSelected = rangeTwoView.isSelected();
        rangeThreeSelected = rangeThreeView.isSelected();
        rangeFourSelected = rangeFourView.isSelected();
        settlementZeroSelected =
                settlementZeroView.isSelected();
        settlementOneSelected =
                settlementOneView.isSelected();
        settlementTwoSelected =
                settlementTwoView.isSelected();
        driverFeeMin = driverFeeMinView.getText().toString();  //司机运费最低
        driverFeeMax = driverFeeMaxView.getText().toString();  //司机运费最高

        shipperAddress = shipperAddressView.getText().toString();
        consignAddress = consignAddressView.getText().toString();
        shipperName = shipperNameView.getText().toString();
        //判断筛选按钮颜色是否改变
        if (!rangeOneSelected && !rangeTwoSelected && !rangeThreeSelected && !rangeFourSelected && !settlementZeroSelected && !settlementOneSelected && !settlementTwoSelected && TextUtils.isEmpty(driverFeeMin) && TextUtils.isEmpty(driverFeeMax)
                && TextUtils.isEmpty(shipperAddress)
                && TextUtils.isEmpty(consignAddress) && TextUtils.isEmpty(shipperName)) {
            // The button shows the default colour only when every option is cleared and every text
            // field is empty; any one active criterion switches it to the active colour.
            filterButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.filter_text_default));
        }else {
            filterButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.filter_text_active));
        }


        // A new filter restarts from page 1 in replace mode, so the old rows are cleared when the
        // response arrives.
        filterPopup.dismiss();
        refreshMode = 1;
        pageNum = 1;
        listPresenter.loadPool();
    }

    /**
     * Puts every option back to unselected with the normal colour and empties all five text
     * fields; it does not touch the saved fields.
     */
    private void resetFilterViews(TextView rangeOneView, TextView rangeTwoView, TextView rangeThreeView, TextView rangeFourView, TextView settlementZeroView, TextView settlementOneView, TextView settlementTwoView, EditText driverFeeMinView, EditText driverFeeMaxView, EditText shipperAddressView, EditText consignAddressView, EditText shipperNameView, View v) {
        //重置（全部未选状态）
        rangeOneView.setSelected(false);
        rangeTwoView.setSelected(false);
        rangeThreeView.setSelected(false);
        rangeFourView.setSelected(false);
        settlementZeroView.setSelected(false);
        settlementOneView.setSelected(false);
        settlementTwoView.setSelected(false);
        rangeThreeView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
        rangeOneView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
        rangeTwoView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
        rangeFourView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
        settlementZeroView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
        settlementOneView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
        settlementTwoView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
        driverFeeMinView.setText("");
        driverFeeMaxView.setText("");

        shipperAddressView.setText("");
        consignAddressView.setText("");
        shipperNameView.setText("");
    }

    private void initFleetLoader() {
       fleetLoader =  new OwnedCarListPresenter(getActivity(), new CarListView() {
           @Override
           public String getPar() {
               // The capacity of 50 only sizes the map's initial storage.
               Map<String, String> m = new HashMap<>(50);
               // Both are sent as "0" whatever the list's paging is.
               m.put("pageNum", "0");
               m.put("pageSize", "0");
               // shipperId and fleetId are added only when non-empty, so release range 4, which
               // sets shipperId to "", sends no shipperId; userId and vehicleTypes are put even
               // when null, and fastjson leaves null map values out of the JSON by default.
               if (!TextUtils.isEmpty(shipperId)) {
                   m.put("shipperId", shipperId);
               }
               m.put("userId", userId);

               m.put("vehicleTypes", vehicleTypes);
               if (!TextUtils.isEmpty(fleetId)) {
                   m.put("fleetId", fleetId);

               }
               return JSON.toJSONString(m);
           }

           @Override
           public void showErrInfo(String error) {
               ToastUtils.show(error);
           }

           @Override
           public void showCarList(List<CarListEntity> carList) {
              // A non-empty list opens the vehicle picker; an empty one only shows a toast, and
              // nothing is accepted.
              if (carList.size() > 0) {
                  showFleetDialog(carList);
              }else {
                  ToastUtils.show("\u60a8\u8fd8\u6ca1\u6709\u4e0e\u8fd0\u529b\u8f66\u578b\u8981\u6c42\u5339\u914d\u7684\u8f66\u8f86\uff0c\u5148\u53bb\u6dfb\u52a0\u8f66\u8f86\u5427");
              }
           }
       });

    }

    private void showFleetDialog(List<CarListEntity> entities) {
        // The submit callback receives the picked plate number; a non-empty one is sent as vanId
        // through acceptOrder before the dialog closes, and an empty one closes the dialog with a
        // toast.
        fleetDialog = new CustomDialog4(getActivity(), R.style.AppDialog, R.layout.dialog_fleet_select
                , true, entities).setOnClickSubmitListener((dialog, plateNumber) -> {
            if (!TextUtils.isEmpty(plateNumber)) {
               acceptOrder(plateNumber);
               fleetDialog.dismiss();
            }else {
                fleetDialog.dismiss();
                ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u8f66\u8f86");
            }
        });
        fleetDialog.show();
    }

    private void initAcceptPresenter() {
        acceptPresenter = new RealnamePresenter(getActivity(), new ParamViewCallback() {
            @Override
            public String getPar() {
                // This request carries no parameters from the fragment.
                return "";
            }

            @Override
            public void showErrInfo(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void success(String s) {
                // fleetId is cleared first so a range 2 or 4 request does not carry a fleetId left
                // from an earlier accept; range 4 clears shipperId for the same reason.
                fleetId = "";
                // Range 1 goes straight to the confirm dialog with no vehicle; ranges 2 to 4 load
                // the user's vehicles filtered by the entry's vehicle type; any other value does
                // nothing.
                if (waybillPools.get(position).getReleaseRange() == 1) {
                    showConfirmDialog();
                }else if (waybillPools.get(position).getReleaseRange() == 2) {
                    vehicleTypes = waybillPools.get(position).getVehicleType();
                    shipperId = String.valueOf(waybillPools.get(position).getShipperId());
                    fleetLoader.loadData();
                }else if (waybillPools.get(position).getReleaseRange() == 3){
                    vehicleTypes = waybillPools.get(position).getVehicleType();
                    shipperId = String.valueOf(waybillPools.get(position).getShipperId());
                    fleetId = waybillPools.get(position).getFleetId();
                    fleetLoader.loadData();
                }else if (waybillPools.get(position).getReleaseRange() == 4){
                    vehicleTypes = waybillPools.get(position).getVehicleType();
                    shipperId = "";
                    fleetLoader.loadData();
                }


            }

        });
    }

    private void showConfirmDialog() {
        confirmDialog =  new CustomDialog5(getActivity()
                , R.style.AppDialog, R.layout.dialog_grab_confirm, false,"\u786e\u8ba4\u7acb\u5373\u63a5\u5355\u5417\uff1f",false
        ).setOnClickSubmitListener(dialog -> {
            // Routed through onConfirmSubmit, which closes the dialog and accepts with no vehicle.
            onConfirmSubmit(dialog);
        });
        confirmDialog.show();
    }

    private void onConfirmSubmit(CustomDialog5 dialog) {
        // Dismisses the dialog held in the confirmDialog field; the dialog argument is not used.
        confirmDialog.dismiss();
        // An empty plate number makes acceptOrder leave vanId out of the request.
        acceptOrder("");

    }

    private void acceptOrder(String plateNumber) {
        // A new presenter is built for each accept, and its getPar reads orderPoolId when the
        // request is built, not when this method is called.
        WayBillGrabPresenter grabPresenter  = new WayBillGrabPresenter(getActivity(), new app.waybill.callback.WayBillPoolView() {
            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("orderPoolId",orderPoolId);
                // vanId is present only when a vehicle was chosen in the fleet dialog.
                if (!TextUtils.isEmpty(plateNumber)) {
                    map.put("vanId",plateNumber);
                }
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void success(String string) {
                // Posts an EventEntity of type 6 and MessageEvents 9 and 4 with plain post, so
                // only subscribers registered at that moment receive them; this fragment's own
                // handler reacts only to type 12, so it does not reload from this.
                ToastUtils.show("\u63a5\u5355\u6210\u529f");
                EventBus.getDefault().post(new EventEntity(6,""));
                MessageEvent messageEvent = new MessageEvent(9);
                EventBus.getDefault().post(messageEvent);
                MessageEvent messageEvent2 = new MessageEvent(4);
                EventBus.getDefault().post(messageEvent2);
            }
        });
        grabPresenter.grabWayBill();
    }

    /**
     * The view's selected state is what applyFilter reads back, and the colour only mirrors it, so
     * both must change together.
     */
    private void setOptionState(TextView textView, boolean isSelected) {
        if (!isSelected) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
            textView.setSelected(false);
        }else {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_blue));
            textView.setSelected(true);
        }
    }


    /**
     * Flips a single option in the open popup; the matching flag is untouched until submit.
     */
    private void toggleOptionSelected(TextView textView) {
        if (textView.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.option_text_normal));
            textView.setSelected(false);
        }else {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_blue));
            textView.setSelected(true);
        }
    }


    private void loadUserId() {
        // The user id comes from wallet JSON stored under key_WALLET and parsed into
        // WalletMessageEntity.
        String  json = PreferenceStore.getInstance(getActivity()).getString("key_WALLET");
        userId = JSON.parseObject(json, WalletMessageEntity.class).getUserId();
    }

    private void initViews(View root) {
        filterButton = root.findViewById(R.id.filterButton);
        filterButton.setOnClickListener(v -> {
            onFilterClick(v);
        });

        emptyLayout = root.findViewById(R.id.emptyLayout);

        recycler = root.findViewById(R.id.recycler);
        recycler.setLayoutManager(createLayoutManager());
        // The adapter is given the same list that onSuccess mutates.
        adapter = new WayBillPoolAdapter(waybillPools);


        adapter.setItemListener((v, position) -> {
            onItemClick(v,position);
        });
        adapter.setButtonListener((v, position) -> {
            onAcceptClick(v,position);
        });
        recycler.setAdapter(adapter);

        // The recycler's refresh mode, 1 for pull-down or 2 for load-more, is forwarded to
        // loadPage.
        recycler.setOnRefreshListener(pageMode -> loadPage(pageMode));
    }

    private void onAcceptClick(View v, int position) {
            // Rapid repeat taps are ignored so one tap cannot start two accept flows.
            if (ClickUtils.isRapidClick(v)){
                return;
            }
            // Stored before loadData because the success callback and acceptOrder read these
            // fields, not the arguments.
            this.position = position;
            orderPoolId = String.valueOf(waybillPools.get(position).getOrderPoolId());
            acceptPresenter.loadData();
    }

    public ILayoutManager createLayoutManager() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        return layoutManager;
    }


    private void initPresenter() {
        listPresenter = new WayBillPoolPresenter2(getActivity(), new WayBillPoolView() {
            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("pageNum", pageNum+"");
                map.put("pageSize", 20 + "");

                // Options map to values out of view order: rangeTwo→1, rangeThree→2, rangeFour→3,
                // rangeOne→4, appended in that order with a trailing comma that is stripped. With
                // rangeOne and rangeThree selected, "2,4," becomes "2,4"; with none selected the
                // key is left out.
                StringBuffer releaseRange =new StringBuffer();
                if (rangeTwoSelected) {
                    releaseRange .append("1").append(",");
                }
                if (rangeThreeSelected) {
                    releaseRange .append("2").append(",");
                }
                if (rangeFourSelected) {
                    releaseRange .append("3").append(",");
                }
                if (rangeOneSelected) {
                    releaseRange .append("4").append(",");
                }
                if (!TextUtils.isEmpty(releaseRange.toString())) {
                    map.put("releaseRange", releaseRange.substring(0,releaseRange.toString().length()-1));
                }


                // Built the same way: settlementZero and settlementTwo selected give "0,2,"
                // trimmed to "0,2", and no selection leaves the key out.
                StringBuffer settlementId =new StringBuffer();
                if (settlementZeroSelected) {
                    settlementId .append("0").append(",");
                }
                if (settlementOneSelected) {
                    settlementId .append("1").append(",");
                }
                if (settlementTwoSelected) {
                    settlementId .append("2").append(",");
                }
                if (!TextUtils.isEmpty(settlementId.toString())) {
                    map.put("settlementId", settlementId.substring(0,settlementId.toString().length()-1));
                }

                // These are put every time; after a submit they are strings, possibly empty, and
                // before any submit they are null and fastjson drops them.
                map.put("driverFeeMax", driverFeeMax);
                map.put("driverFeeMin", driverFeeMin);
                map.put("shipperAddress", shipperAddress);
                map.put("consignAddress", consignAddress);
                map.put("shipperName", shipperName);


                // The host is cast to MainActivity; a latitude of exactly 0 is treated as having
                // no position, and lat and lon are then both left out.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity.latitude != 0) {
                    map.put("lat", String.valueOf(mainActivity.latitude));
                    map.put("lon", String.valueOf(mainActivity.longitude));
                }

                String par = JSON.toJSONString(map);
                LogUtil.logMessage(par);
                return par;
            }

            @Override
            public void showErrInfo(String error) {
                ToastUtils.show(error);
                // Undoes the increment from loadPage so the next load-more asks for the same page:
                // page 3 shown, load-more makes it 4, the request fails, and it goes back to 3.
                if (refreshMode == 2) {
                    pageNum--;
                }
                recycler.onRefreshCompleted();
            }

            @Override
            public void onSuccess(List<WayBillPoolListEntity> list) {
                // Any mode other than 2 replaces the rows; mode 2 appends the new page.
                if (refreshMode != 2) {
                    waybillPools.clear();
                }
                // Fewer than the 20 requested rows marks the end of data; a page of exactly 20
                // does not, so the next load-more can come back empty.
                if (list.size() < 20) {
                    recycler.setNoData();
                }

                waybillPools.addAll(list);

                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // With no rows at all, load-more is turned off and the empty layout replaces the
                // list; otherwise load-more is turned back on.
                if (waybillPools.size() == 0) {
                    recycler.enableLoadMore(false);

                    emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    recycler.enableLoadMore(true);
                    emptyLayout.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * Opens the entry's details with request code 10000; whatever comes back, onActivityResult
     * makes the next onStart skip its reload.
     */
    private void onItemClick(View v, int position) {
        if (ClickUtils.isRapidClick(v)) {
            return;
        }
        Intent intent = new Intent(getActivity(), WayBillPoolDetailsActivity.class);
        intent.putExtra("orderPoolId",String.valueOf(waybillPools.get(position).getOrderPoolId()));
        startActivityForResult(intent,10000);
    }


    /**
     * Mode 1 restarts at page 1 and mode 2 moves to the next page; any other value leaves pageNum
     * as it is, and onSuccess then treats the response as a replace.
     */
    private void loadPage(int mode) {
        refreshMode = mode;
        if (mode == 1) {
            pageNum = 1;
        }else if (mode == 2) {
            pageNum++;
        }
        listPresenter.loadPool();
    }

    private void onFilterClick(View v) {
         showFilterPopup(filterButton);
    }

    /**
     * Clears the saved filter and the button colour; the popup's views are not touched here, but
     * they are rebuilt from these fields the next time it opens.
     */
    private void resetFilters() {
        rangeOneSelected = false;
        rangeTwoSelected = false;
        rangeThreeSelected = false;
        rangeFourSelected = false;
        settlementZeroSelected = false;
        settlementOneSelected = false;
        settlementTwoSelected = false;
        driverFeeMin = "";
        driverFeeMax = "";
        shipperAddress = "";
        consignAddress = "";
        shipperName = "";
        filterButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.filter_text_default));
    }


    /**
     * sticky = true means EventBus also delivers the most recent sticky EventEntity posted before
     * registration, at the moment this fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getActivityMsg(EventEntity eventEntity) {
        // Only type 12 is handled; every other type is ignored.
        if (eventEntity.getType()==12) {
            //重置筛选条件并刷新列表
            resetFilters();
            // Restarts at page 1 in replace mode, then scrolls to the top.
            loadPage(1);
            recycler.setSelection(0);
        }

    }

}
