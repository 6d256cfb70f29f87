/*
 * Screen for adding receipt images to a waybill, for a shipper node and a consignee node. On
 * creation it asks a detail presenter for the waybill named by the "taskid" intent extra. When the
 * result arrives it fills two three-column grids from each node's image URLs. A tapped
 * add-placeholder opens an image picker; a tapped image opens a preview. Picked images are
 * compressed with Luban, uploaded, and the returned entries are appended to the grid they were
 * picked for. Submit sends both nodes' URLs, their task node IDs and the waybill's taskId through
 * a replenish presenter, so it depends on the detail load having stored the waybill and node IDs.
 */
package com.jallatec.freighttransport.mvp.waybilldetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.TaskNodeEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;

import app.freight.adapter.ImageListAdapter;
import app.upload.presenter.ImageUploadPresenter;
import app.waybill.callback.ReplenishView;
import app.waybill.presenter.WayBillDetailPresenter;
import app.waybill.presenter.WayBillReplenishPresenter;
import app.waybill.view.WayBillListView;
import app.activity.LogUtil;
import app.freight.util.ClickUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each image list is also the data list of its adapter, so code here changes the list in place and
 * then calls notifyDataSetChanged to redraw the grid.
 */
public class ReceiptSupplementActivity extends BaseAppCompatActivity {
    public TextView waybillNoView;
    public TextView vanCodeView;
    public RecyclerView shipperRecycler;
    public ImageListAdapter shipperAdapter;
    public RecyclerView consigneeRecycler;
    public ImageListAdapter consigneeAdapter;
    public Button submitButton;
    /**
     * These request codes tell the two picker results apart in onActivityResult, and
     * consigneeRequestCode + 1 is reused as the result code on a successful submit.
     */
    public int shipperRequestCode = 0x409;
    public int consigneeRequestCode = 0x40a;
    /**
     * Each list holds image URLs or paths in slot order, with the "addimg.png" asset path as a
     * trailing add-placeholder whenever it has fewer than three images. At three images there is
     * no placeholder, so the size alone can't tell how many real images there are.
     */
    public ArrayList<String> shipperImages = new ArrayList<>();
    public ArrayList<String> consigneeImages = new ArrayList<>();
    /**
     * Both node IDs are set by showList from the loaded waybill and sent back unchanged in getPar.
     */
    public String taskNodeId;
    public String consigneeTaskNodeId;
    public WayBillReplenishPresenter receiptPresenter;
    public WayBillDetailPresenter waybillPresenter;
    /**
     * Stored by showList; getPar reads its taskId, so submit needs the detail load to have
     * finished first.
     */
    public WayBillListEntity waybill;

    /**
     * The size check counts the placeholder. [image, placeholder] has size 2 and passes, but
     * [placeholder] alone or an empty list is stopped with a toast. Only the consignee list is
     * checked; the shipper list may hold no images.
     */
    private void onSubmitClick(View view) {
        if (!ClickUtils.isRapidClick(view)) {
            if (consigneeImages.size() < 2) {
                ToastUtils.show("\u8bf7\u5148\u4e0a\u4f20\u5378\u8d27\u5355\u636e");
                return;
            }
            receiptPresenter.replenish();
        }
    }


    /**
     * Picker limit is 3 minus the real images, taking the placeholder as the last entry. For [a,
     * placeholder], size 2 gives 3 - 1 = 2 more. The preview receives the whole list, placeholder
     * included, plus the tapped position.
     */
    private void onShipperImageClick(View view, int position) {
        if (shipperImages.get(position).equals("file:///android_asset/addimg.png")) {
            MoneyFormatter.openImagePicker("\u6dfb\u52a0\u5378\u8d27\u5355\u636e", ReceiptSupplementActivity.this, 3 - (shipperImages.size() - 1), shipperRequestCode);
        }else {
            Intent intent = new Intent(ReceiptSupplementActivity.this, PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", shipperImages);
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }

    /**
     * After removal the placeholder is put back at the end if it isn't already there. [a, b, c]
     * minus b becomes [a, c, placeholder], while [a, placeholder] minus a stays [placeholder].
     */
    private void removeShipperImage(View view, int position) {
        shipperImages.remove(position);
        if (!shipperImages.get(shipperImages.size() - 1).equals("file:///android_asset/addimg.png")) {
            shipperImages.add("file:///android_asset/addimg.png");
        }
        shipperAdapter.notifyDataSetChanged();
    }

    /**
     * Same picker-or-preview choice as onShipperImageClick, using the consignee list and request
     * code.
     */
    private void onConsigneeImageClick(View view, int position) {
        if (consigneeImages.get(position).equals("file:///android_asset/addimg.png")) {
            MoneyFormatter.openImagePicker("\u6dfb\u52a0\u5378\u8d27\u5355\u636e", ReceiptSupplementActivity.this, 3 - (consigneeImages.size() - 1), consigneeRequestCode);
        }else {
            Intent intent = new Intent(ReceiptSupplementActivity.this, PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", consigneeImages);
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }

    /**
     * Same removal rule as removeShipperImage, applied to the consignee list.
     */
    private void removeConsigneeImage(View view, int position) {
        consigneeImages.remove(position);
        if (!consigneeImages.get(consigneeImages.size() - 1).equals("file:///android_asset/addimg.png")) {
            consigneeImages.add("file:///android_asset/addimg.png");
        }
        consigneeAdapter.notifyDataSetChanged();
    }

    /**
     * The picker only opens from a placeholder tap, so the removed last entry is that placeholder.
     * The uploaded entries take its place, and a new placeholder is added only while fewer than
     * three remain. For example, [a, placeholder] plus [b] gives [a, b, placeholder], and plus [b,
     * c] gives [a, b, c].
     */
    private void appendImages(boolean isConsignee, List images) {
        // Each upload names the grid it was picked for, so uploads are routed there.
        if (isConsignee) {
            consigneeImages.remove(consigneeImages.size() - 1);
            consigneeImages.addAll(images);
            if (consigneeImages.size() < 3) {
                consigneeImages.add("file:///android_asset/addimg.png");
            }
            consigneeAdapter.notifyDataSetChanged();
        } else {
            shipperImages.remove(shipperImages.size() - 1);
            shipperImages.addAll(images);
            if (shipperImages.size() < 3) {
                shipperImages.add("file:///android_asset/addimg.png");
            }
            shipperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == shipperRequestCode && resultCode == RESULT_OK && data != null) {
            // The grid is bound here, before the asynchronous callback, so that appendImages
            // fills the shipper list.
            final ImageUploadPresenter uploader = new ImageUploadPresenter(this, list -> appendImages(false, list));
            // The picker returns its chosen paths in the "selectItems" string-list extra.
            final List<String> selectedPaths = data.getStringArrayListExtra("selectItems");
            final List<File> files = new ArrayList<File>();
            // The failure count sits in a one-element array so the anonymous listener can
            // increment it, since captured locals must be effectively final.
            final int[] failed = {0};
            Luban.Builder builder = Luban.with(this);
            builder.load(selectedPaths);
            // Luban leaves files under 100 KB uncompressed.
            builder.ignoreBy(100);
            // The predicate lets Luban compress only non-empty paths whose names don't end in
            // ".gif", in any letter case.
            builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    files.add(file);
                    // Upload starts only when every selected path has produced a file or a
                    // failure, so all compressed images go up in one call.
                    if (selectedPaths.size() == files.size() + failed[0]) {
                        uploader.uploadImages(files);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    failed[0]++;
                    ToastUtils.show("图片压缩失败");
                    // Unlike onSuccess, this branch also needs at least one file. With 3 paths, 2
                    // successes and 1 failure, the upload starts on whichever callback comes last;
                    // if all 3 fail, nothing is uploaded.
                    if (!files.isEmpty() && selectedPaths.size() == files.size() + failed[0]) {
                        uploader.uploadImages(files);
                    }
                }
            });
            // Compression runs asynchronously, and each path reports back through onSuccess or
            // onError.
            builder.launch();
        }
        // Mirrors the shipper branch above, but appends the uploaded results to the consignee
        // grid.
        if (requestCode == consigneeRequestCode && resultCode == RESULT_OK && data != null) {
            // The grid is bound before the asynchronous callback, so that appendImages fills
            // the consignee list.
            final ImageUploadPresenter uploader = new ImageUploadPresenter(this, list -> appendImages(true, list));
            final List<String> selectedPaths = data.getStringArrayListExtra("selectItems");
            final List<File> files = new ArrayList<File>();
            final int[] failed = {0};
            Luban.Builder builder = Luban.with(this);
            builder.load(selectedPaths);
            builder.ignoreBy(100);
            builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    files.add(file);
                    // Uploading waits until files plus failures equal the number of selected paths.
                    if (selectedPaths.size() == files.size() + failed[0]) {
                        uploader.uploadImages(files);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    failed[0]++;
                    ToastUtils.show("图片压缩失败");
                    // Same completion rule as the shipper onError: a batch where every compression
                    // failed is never uploaded.
                    if (!files.isEmpty() && selectedPaths.size() == files.size() + failed[0]) {
                        uploader.uploadImages(files);
                    }
                }
            });
            builder.launch();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_picturelist1, getString(R.string.receipt_supplement));
        initViews();
    }

    public final void initViews() {
        String walletJosn = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity walletMessage = JSON.parseObject(walletJosn, WalletMessageEntity.class);
        String userId = walletMessage.getUserId();
        waybillNoView = (TextView) findViewById(R.id.tv_wayno);
        vanCodeView = (TextView) findViewById(R.id.tv_vanno);
        submitButton = (Button) findViewById(R.id.btn_submit);
        shipperRecycler = findViewById(R.id.recyclerview1);
        // Three columns match the three-image limit, so a full list fills exactly one row.
        GridLayoutManager shipperLayoutManager = new GridLayoutManager(this, 3);
        shipperRecycler.setLayoutManager(shipperLayoutManager);
        shipperAdapter = new ImageListAdapter(shipperImages);
        // Taps on an item go to the picker-or-preview handler, and the adapter's add listener is
        // wired to the removal handler.
        shipperAdapter.setItemListener((view, position) -> onShipperImageClick(view, position));
        shipperAdapter.setAddListener((view, position) -> removeShipperImage(view, position));
        shipperRecycler.setAdapter(shipperAdapter);
        consigneeRecycler = findViewById(R.id.recyclerview2);
        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        consigneeRecycler.setLayoutManager(manager2);
        consigneeAdapter = new ImageListAdapter(consigneeImages);
        consigneeAdapter.setItemListener((view, position) -> onConsigneeImageClick(view, position));
        consigneeAdapter.setAddListener((view, position) -> removeConsigneeImage(view, position));
        consigneeRecycler.setAdapter(consigneeAdapter);
        // The detail request body comes from getReqPar, and showList receives the parsed waybill.
        waybillPresenter = new WayBillDetailPresenter(this, new WayBillListView() {
            @Override
            public void showError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void showList(WayBillListEntity waybill) {
                ReceiptSupplementActivity.this.waybill = waybill;
                // A node is read only when its JSON string is non-empty. Otherwise that list keeps
                // its earlier contents, which start out empty with no placeholder.
                if (!TextUtils.isEmpty(waybill.getShipperTaskNode())) {
                    TaskNodeEntity shipperNode = JSON.parseObject(waybill.getShipperTaskNode(), TaskNodeEntity.class);
                    taskNodeId = shipperNode.getTaskNodeId();
                    shipperImages.clear();
                    String url1 = shipperNode.getImgUrl1();
                    String url2 = shipperNode.getImgUrl2();
                    String url3 = shipperNode.getImgUrl3();
                    // URLs are appended only when non-empty, so gaps close up: with imgUrl1 empty
                    // and imgUrl2 set, imgUrl2 lands at index 0.
                    if (url1 != null && !TextUtils.isEmpty(url1)) {
                        shipperImages.add(url1);
                    }
                    if (url2 != null && !TextUtils.isEmpty(url2)) {
                        shipperImages.add(url2);
                    }
                    if (url3 != null && !TextUtils.isEmpty(url3)) {
                        shipperImages.add(url3);
                    }
                    // Restores the trailing placeholder when the node had fewer than three images.
                    if (shipperImages.size() < 3) {
                        shipperImages.add("file:///android_asset/addimg.png");
                    }
                    shipperAdapter.notifyDataSetChanged();
                }
                // Same parsing as the shipper node, filling the consignee list and
                // consigneeTaskNodeId.
                if (!TextUtils.isEmpty(waybill.getConsigneeTaskNode())) {
                    TaskNodeEntity consigneeNode = JSON.parseObject(waybill.getConsigneeTaskNode(), TaskNodeEntity.class);
                    consigneeTaskNodeId = consigneeNode.getTaskNodeId();
                    consigneeImages.clear();
                    String url1 = consigneeNode.getImgUrl1();
                    String url2 = consigneeNode.getImgUrl2();
                    String url3 = consigneeNode.getImgUrl3();
                    if (url1 != null && !TextUtils.isEmpty(url1)) {
                        consigneeImages.add(url1);
                    }
                    if (url2 != null && !TextUtils.isEmpty(url2)) {
                        consigneeImages.add(url2);
                    }
                    if (url3 != null && !TextUtils.isEmpty(url3)) {
                        consigneeImages.add(url3);
                    }
                    if (consigneeImages.size() < 3) {
                        consigneeImages.add("file:///android_asset/addimg.png");
                    }
                    consigneeAdapter.notifyDataSetChanged();
                }
                waybillNoView.setText("\u8fd0\u5355\u53f7\uff1a" + waybill.getTaskNo());
                vanCodeView.setText(waybill.getVanCode());
            }

            @Override
            public String getReqPar() {
                Map shipperPar = new HashMap(50);
                shipperPar.put("taskId", getIntent().getStringExtra("taskid"));
                String par = JSON.toJSONString(shipperPar);
                return par;
            }
        });
        // Starts the detail request; showList runs later, once the response is handled.
        waybillPresenter.loadDetail();
        // The replenish presenter calls getPar for the submit body and reports back through
        // showErrInfo or success.
        receiptPresenter = new WayBillReplenishPresenter(this, new ReplenishView() {
            @Override
            public String getPar() {
                // The add-image placeholder sits last unless all three slots hold images
                Map shipperTaskNode = new HashMap(50);
                // Maps list size to image keys. Size 2 means one image plus placeholder, giving
                // imgUrl1. Size 3 with the placeholder last gives imgUrl1 and imgUrl2, and size 3
                // without it gives all three. Size 1 or 0 puts no image keys, leaving just
                // taskNodeId.
                if (shipperImages.size() == 2) {
                    shipperTaskNode.put("imgUrl1", shipperImages.get(0));
                } else {
                    if (shipperImages.size() == 3) {
                        if (shipperImages.get(2).equals("file:///android_asset/addimg.png")) {
                            shipperTaskNode.put("imgUrl1", shipperImages.get(0));
                            shipperTaskNode.put("imgUrl2", shipperImages.get(1));
                        } else {
                            shipperTaskNode.put("imgUrl1", shipperImages.get(0));
                            shipperTaskNode.put("imgUrl2", shipperImages.get(1));
                            shipperTaskNode.put("imgUrl3", shipperImages.get(2));
                        }
                    }
                }
                // If no shipper node was loaded, taskNodeId is null, and fastjson leaves null map
                // values out of its output by default.
                shipperTaskNode.put("taskNodeId", taskNodeId);

                Map consigneeTaskNode = new HashMap(50);
                // Same size-to-key mapping as the shipper node, applied to the consignee list.
                if (consigneeImages.size() == 2) {
                    consigneeTaskNode.put("imgUrl1", consigneeImages.get(0));
                } else {
                    if (consigneeImages.size() == 3) {
                        if (consigneeImages.get(2).equals("file:///android_asset/addimg.png")) {
                            consigneeTaskNode.put("imgUrl1", consigneeImages.get(0));
                            consigneeTaskNode.put("imgUrl2", consigneeImages.get(1));
                        } else {
                            consigneeTaskNode.put("imgUrl1", consigneeImages.get(0));
                            consigneeTaskNode.put("imgUrl2", consigneeImages.get(1));
                            consigneeTaskNode.put("imgUrl3", consigneeImages.get(2));
                        }
                    }
                }
                consigneeTaskNode.put("taskNodeId", consigneeTaskNodeId);

                // The body nests both node maps beside the taskId of the stored waybill, which is
                // null until showList has run.
                Map payMap = new HashMap(50);
                payMap.put("consigneeTaskNode", consigneeTaskNode);
                payMap.put("shipperTaskNode", shipperTaskNode);
                payMap.put("taskId", waybill.getTaskId());
                String strings = JSON.toJSONString(payMap);
                LogUtil.logMessage("\u56de\u5355\u8865\u5f55\u53c2\u6570" + strings);
                return strings;
            }

            @Override
            public void showErrInfo(String errInfo) {
                ToastUtils.show(errInfo);
            }

            @Override
            public void success(String msg) {
                ToastUtils.show(msg);
                Intent intent = new Intent();
                // The result code is 0x40a + 1 = 1035, which the calling screen receives when this
                // one finishes.
                setResult(consigneeRequestCode + 1, intent);
                finish();
            }
        });
        // Submit goes through onSubmitClick, which blocks rapid repeat taps before the consignee
        // check.
        submitButton.setOnClickListener(view -> onSubmitClick(view));
    }
}
