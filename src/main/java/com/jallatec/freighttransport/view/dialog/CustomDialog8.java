/*
 * Shows a rating dialog in which the star value picks one of three tag groups and one of four
 * tips, and the confirm button hands the shown tags, the typed text and the rating to an outside
 * listener. onCreate wires the views and starts the tag request. The request's success callback
 * fills the groups and tips, and each rating change copies one group into the list the adapter
 * draws. Because the grid fills only on a rating change, tags arriving after the last change stay
 * hidden until the stars move again.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.TagListEntity;

import app.freight.adapter.TagListAdapter;
import app.activity.LogUtil;
import app.view.dict.DictView;
import app.presenter.dict.DictPresenter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomDialog8 extends Dialog {


    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog8 dialog, List<TagListEntity> list, String text, String star);
    }

    private int layout = R.layout.dialog_layout3;
    /**
     * Stored only by the constructor that also takes a layout; onCreate passes it to the grid
     * layout manager and the tag request.
     */
    private Context context;
    private TagListAdapter adapter;

    /**
     * The adapter is built on this instance, so it is cleared and refilled in place on each rating
     * change and must never be reassigned.
     */
    private List<TagListEntity> list = new ArrayList<>();
    /**
     * Tag groups: mlist1 covers 1–2 stars, mlist2 covers 3 and mlist3 covers 4–5. data4–data7 are
     * the tips for 1–2, 3, 4 and 5 stars. The groups stay empty and the tips null until the tag
     * request succeeds.
     */
    private List<TagListEntity> mlist1 = new ArrayList<>();
    private List<TagListEntity> mlist2 = new ArrayList<>();
    private List<TagListEntity> mlist3 = new ArrayList<>();
    private String data4;
    private String data5;
    private String data6;
    private String data7;

    public OnClickSubmitListener onClickSubmitListener;

    public CustomDialog8(Context context) {
        super(context);
    }

    public CustomDialog8(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog8(Context context, int themeResId, boolean source) {
        super(context, themeResId);
        this.setCancelable(source);
    }

    public CustomDialog8(Context context, int themeResId, int layout, boolean source) {
        super(context, themeResId);
        this.context = context;
        this.layout = layout;
        this.setCancelable(source);
    }

    public CustomDialog8(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 当窗体第一次被载入的时候回调
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定窗体布局
        this.setContentView(layout);
        ImageView onCloseButton = (ImageView) findViewById(R.id.iv_close_dialog);
        onCloseButton.setOnClickListener(v -> {
            onCloseClick(v);
        });
        LinearLayout title_layout = (LinearLayout) findViewById(R.id.title_layout);
        EditText et_appraise = (EditText) findViewById(R.id.et_appraise);
        AppCompatRatingBar ratingBar = (AppCompatRatingBar) findViewById(R.id.ratingbar_edy); //评星布局
        TextView tv_appraise_tip = (TextView) findViewById(R.id.tv_appraise_tip);
        Button onConfirmButton = (Button) findViewById(R.id.btn_confirm);
        onConfirmButton.setOnClickListener(v -> {
            onConfirmClick(ratingBar, et_appraise, v);
        });
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        // Runs before the adapter exists; its reply only fills the groups and tips and does not
        // touch the grid.
        getTagListModel();
        adapter = new TagListAdapter(list);
        adapter.setListener((position, pos) -> {
            onTagItemClick(position, pos);
        });
        recyclerview.setAdapter(adapter);

        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            onRatingChanged(tv_appraise_tip,recyclerview, et_appraise, title_layout, ratingBar1, rating, fromUser);
        });
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /******************************************
     * 外部事件响应
     ******************************************/
    private void onConfirmClick(AppCompatRatingBar ratingbar_edy, EditText et_appraise, View v) {
        if (onClickSubmitListener != null) {
            // getRating returns a float, so four stars are sent as "4.0".
            String star = String.valueOf(ratingbar_edy.getRating());
            // The whole shown group is passed, checked and unchecked tags alike, so the listener
            // must read each tag's check flag; the dialog is not dismissed here.
            onClickSubmitListener.onSubmitClick(this, list, et_appraise.getText().toString(), star);
        }
    }

    private void onTagItemClick(View view, int pos) {
        // Negative positions are ignored; otherwise the tapped tag's check flag is flipped and the
        // whole grid redrawn.
        if (pos > -1) {
            boolean check = list.get(pos).isCheck();
            list.get(pos).setCheck(!check);
            adapter.notifyDataSetChanged();
        }
    }

    private void onRatingChanged(TextView tv_appraise_tip,
                                 RecyclerView recyclerview, EditText et_appraise, LinearLayout title_layout,
                                 RatingBar ratingBar1, float rating, boolean fromUser) {
        // Worked case: a rating of 3 clears the checks in mlist1 and mlist3, shows mlist2 and sets
        // the tip to data5. Ratings 1 and 2 share mlist1 and neither resets it, so tags checked at
        // 1 stay checked at 2. A value matching no branch, such as 2.5, leaves the grid empty and
        // the tip unchanged.
        list.clear();
        if (rating == 0) {
            // Zero is raised to one; setRating fires this listener again with rating 1, and that
            // call fills the grid.
            ratingBar1.setRating(1);
        } else if (rating == 1) {
            setInit(mlist2);
            setInit(mlist3);
            list.addAll(mlist1);
            tv_appraise_tip.setText(data4);
        } else if (rating == 2) {
            setInit(mlist2);
            setInit(mlist3);
            list.addAll(mlist1);
            tv_appraise_tip.setText(data4);
        } else if (rating == 3) {
            setInit(mlist1);
            setInit(mlist3);
            list.addAll(mlist2);
            tv_appraise_tip.setText(data5);
        } else if (rating == 4) {
            setInit(mlist1);
            setInit(mlist2);
            list.addAll(mlist3);
            tv_appraise_tip.setText(data6);
        } else if (rating == 5) {
            setInit(mlist1);
            setInit(mlist2);
            list.addAll(mlist3);
            tv_appraise_tip.setText(data7);
        }

        // Runs after every branch, the zero case included, and makes the grid, text box and title
        // row visible.
        adapter.notifyDataSetChanged();
        recyclerview.setVisibility(View.VISIBLE);
        et_appraise.setVisibility(View.VISIBLE);
        title_layout.setVisibility(View.VISIBLE);
    }

    private void getTagListModel() {
        DictPresenter tagListModel = new DictPresenter(this.context, new DictView() {
            @Override
            public String getKey() {
                // The request key is read from stored preferences, falling back to an empty
                // string.
                return PreferenceStore.getInstance(context).getString("key_at", "");
            }

            @Override
            public void success(String data) {
                LogUtil.logMessage(data);
                try {
                    // getJSONArray and getString throw JSONException when a key is missing; the
                    // catch then leaves every field not yet assigned at its earlier value, so tag
                    // groups can already be replaced while later tips are not.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray appraise = jsonObject.getJSONArray("evaluationShipperTag1_2");
                    JSONArray tag = jsonObject.getJSONArray("evaluationShipperTag3");
                    JSONArray service = jsonObject.getJSONArray("evaluationShipperTag4_5");
                    //转换list对象
                    mlist1 = JSON.parseArray(appraise.toString(), TagListEntity.class);
                    mlist2 = JSON.parseArray(tag.toString(), TagListEntity.class);
                    mlist3 = JSON.parseArray(service.toString(), TagListEntity.class);
                    data4 = jsonObject.getString("evaluationShipperTip1_2");
                    data5 = jsonObject.getString("evaluationShipperTip3");
                    data6 = jsonObject.getString("evaluationShipperTip4");
                    data7 = jsonObject.getString("evaluationShipperTip5");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showErrInfo(String errInfo) {
                // A failed request is only shown as a toast; groups and tips keep their earlier
                // values.
                ToastUtils.show(errInfo);
            }

            @Override
            public String getUrl() {
                return "https://freight.example:7443/api/public/statusType/evaluationTags";
            }
        });
        tagListModel.loadDict();
    }

    private void setInit(List<TagListEntity> datas) {
        // Clears every check flag in the given group, so a hidden group starts unselected when it
        // is shown again.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isCheck()) {
                datas.get(i).setCheck(false);
            }
        }
    }

    /******************************************
     * 对外公布设置响应的方法
     ******************************************/

    public CustomDialog8 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        // Returns this so the call can be chained after construction.
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }
}
