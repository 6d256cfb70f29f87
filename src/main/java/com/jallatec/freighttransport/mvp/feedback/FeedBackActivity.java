/*
 * Collects a feedback text and up to three images, then sends them together as one JSON request.
 * Picked images come back through onActivityResult, are compressed with Luban and handed to the
 * upload presenter, whose result reaches onImagesPicked and is merged into imagePaths. imagePaths
 * feeds the grid and keeps the add-image asset path as its last entry whenever fewer than three
 * images are held. On submit, the callback's getPar reads the text and every non-placeholder
 * entry, and success resets both the text and the grid.
 */
package com.jallatec.freighttransport.mvp.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;

import app.freight.adapter.ImageListAdapter;
import app.activity.LogUtil;
import app.download.callback.ParamViewCallback;
import app.feedback.presenter.JsonRequestPresenter;
import app.upload.presenter.ImageUploadPresenter;
import app.freight.util.AppUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseAppCompatActivity {

    public EditText contentEdit;

    /**
     * The list given to imageAdapter; each edit to it is followed by notifyDataSetChanged so the
     * grid stays in step.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public String appVersion;

    public JsonRequestPresenter submitPresenter;

    public ImageUploadPresenter imagePicker;

    public ImageListAdapter imageAdapter;

    /**
     * Matched in onActivityResult to tell the image picker's result apart from any other activity
     * result.
     */
    public int pickRequestCode = 1023;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_feed_back, getString(R.string.feed_back));
        // Sent in the request as "v" plus this name, read once when the screen is created.
        appVersion = AppUtils.getVersionName(this);
        init();
        initPicker();
        initPresenter();
    }

    public final void init() {

        contentEdit = (EditText) findViewById(R.id.et_content);
        TextView inputCountView = (TextView) findViewById(R.id.tv_texthint);

        //查看我的反馈
        TextView myFeedBackView = findViewById(R.id.tv_myfeedback);
        myFeedBackView.setOnClickListener(this::openFeedBackList);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only shows the current length against 200, e.g. "12/200"; the length itself is
                // not limited here.
                inputCountView.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Seeds the grid with the placeholder tile, so the first tap opens the picker.
        imagePaths.add("file:///android_asset/addimg.png");

        imageAdapter = new ImageListAdapter(imagePaths);

        imageAdapter.setItemListener(this::onImageClick);
        imageAdapter.setAddListener(this::onImageRemoved);

        recyclerView.setAdapter(imageAdapter);

        Button submitBtn = (Button) findViewById(R.id.btn_submit);

        submitBtn.setOnClickListener(this::onSubmitClick);
    }

    public final void initPresenter() {

        submitPresenter = new JsonRequestPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {

                // Keys follow list position as imgUrl1, imgUrl2 and so on; since the placeholder
                // sits last, two photos plus the placeholder give imgUrl1 and imgUrl2 and no gap.
                Map<String, Object> maps = new HashMap<String, Object>(50);

                maps.put("feedbackContent", contentEdit.getText().toString());

                maps.put("source", "司机Android");

                maps.put("version", "v" + appVersion);

                for (int i = 0; i < imagePaths.size(); i++) {

                    if (!imagePaths.get(i).equals("file:///android_asset/addimg.png")) {
                        maps.put("imgUrl" + (i + 1), imagePaths.get(i));
                    }
                }

                String json = JSON.toJSONString(maps);
                LogUtil.log(json);

                return json;
            }

            @Override
            public void showErrInfo(String message) {
                ToastUtils.showMessage(message);
            }

            @Override
            public void success(String json) {

                // After a successful send the form returns to its first state: no photos, just the
                // placeholder, empty text.
                MoneyFormatter.hideKeyboard(FeedBackActivity.this);

                //清空所有图片
                imagePaths.clear();

                //添加加号位置
                imagePaths.add("file:///android_asset/addimg.png");

                imageAdapter.notifyDataSetChanged();

                ToastUtils.showMessage("您的意见反馈我们已经收到，谢谢您的宝贵建议");

                contentEdit.setText("");
            }
        });
    }

    public final void initPicker() {

        imagePicker = new ImageUploadPresenter(this, this::onImagesPicked);
    }

    private void openFeedBackList(View view) {

        //查看我的反馈列表
        startActivity(new Intent(this, MyFeedBackActivity.class));
    }

    private void onImageClick(View view, int position) {

        if (imagePaths.get(position).equals("file:///android_asset/addimg.png")) {

            // The limit passed is three minus the photos already held, e.g. one photo plus the
            // placeholder gives 3 - (2 - 1) = 2 more.
            MoneyFormatter.selectImages("选择反馈图片", this, 3 - (imagePaths.size() - 1), pickRequestCode);
        } else {
            Intent intent = new Intent(this, PreviewActivity.class);

            // The preview gets the whole list, placeholder included, with the tapped position to
            // open at.
            intent.putStringArrayListExtra("image_path", imagePaths);

            intent.putExtra("pos", position);

            startActivity(intent);
        }
    }

    private void onImageRemoved(View view, int position) {

        imagePaths.remove(position);

        // Removing a photo from a full set of three leaves no placeholder, so it is added back to
        // let the user pick again.
        if (!imagePaths.get(imagePaths.size() - 1).equals("file:///android_asset/addimg.png")) {

            imagePaths.add("file:///android_asset/addimg.png");
        }

        imageAdapter.notifyDataSetChanged();
    }

    private void onSubmitClick(View view) {

        // Empty text is rejected first, then text of one to three characters; only four or more
        // characters reach the presenter.
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {

            ToastUtils.showTip("反馈信息不能为空！");

            return;
        }

        if (contentEdit.getText().toString().length() < 4) {

            ToastUtils.showTip("反馈信息必须超过4个字数！");

            return;
        }

        submitPresenter.loadData();
    }

    //图片上传完成后回调
    private void onImagesPicked(List adds) {

        // Drops the placeholder, which is last here because the picker is only opened by tapping
        // it.
        imagePaths.remove(imagePaths.size() - 1);

        imagePaths.addAll(adds);

        // With three photos no placeholder is added back, which also stops further picking; e.g.
        // one photo plus two new ones gives three and no add tile.
        if (imagePaths.size() < 3) {

            imagePaths.add("file:///android_asset/addimg.png");
        }

        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only for the picker's own request code, a confirmed result and non-null data.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && null != data) {

            List<String> selectItems = data.getStringArrayListExtra("selectItems");

            final List<File> compressed = new ArrayList<>();

            final Luban.Builder builder = Luban.with(this);

            builder.load(selectItems);

            // Luban leaves files under 100 KB uncompressed; the filter below also skips GIFs and
            // empty paths.
            builder.ignoreBy(100);

            builder.filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    //根据自定义规则确定文件是否需要启动压缩 返回true则压缩
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                }
            });

            builder.setCompressListener(new OnCompressListener() {
                // Counts failures for this one selection, so the success and error paths can tell
                // when every file has reported.
                private int failedCount;

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {

                    compressed.add(file);

                    // The upload starts only once every selected file has produced a result,
                    // with the failed ones left out.
                    if (selectItems.size() == compressed.size() + failedCount) {

                        //全部压缩之后
                        imagePicker.uploadImages(compressed);
                    }
                }

                @Override
                public void onError(Throwable e) {

                    failedCount++;

                    ToastUtils.showMessage("图片压缩失败");

                    // An upload happens only when the last report arrives and at least one file
                    // compressed, so a selection where every file failed uploads nothing.
                    if (selectItems.size() == compressed.size() + failedCount && !compressed.isEmpty()) {

                        imagePicker.uploadImages(compressed);
                    }
                }
            });

            builder.launch();
        }
    }
}
