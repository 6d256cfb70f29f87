/*
 * Shows the image paths passed in the launching intent as a swipeable pager, starting at the
 * requested index, and closes the screen when an image reports a tap.
 */
package com.jallatec.freighttransport.mvp.picturepreview;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.freight.adapter.ImageListAdapter3;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;

import java.util.List;

/**
 * 图片预览
 */
public class PreviewActivity extends BaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_preview,"图片预览");
        //使用 ViewPager2
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.viewpager);
        List<String> imageList = getIntent().getStringArrayListExtra("image_path");
        for (int i = 0; i < imageList.size(); i++) {
            // Drops null entries and the add-image placeholder asset; stepping i back keeps the
            // loop on the element that shifted into the removed slot, so two placeholders in a row
            // are both removed.
            if(imageList.get(i)==null||imageList.get(i).equals("file:///android_asset/addimg.png")){
                imageList.remove(i);
                i--;
            }
        }
        int position = getIntent().getIntExtra("pos", 0);
        ImageListAdapter3 imageListAdapter3 = new ImageListAdapter3(imageList);
        viewPager2.setAdapter(imageListAdapter3);
        viewPager2.setCurrentItem(position);
        // The callback ignores which image was tapped, so a tap on any page closes the preview.
        imageListAdapter3.setListener((view, pos) -> finishPreview(view,pos));
    }
    private void finishPreview(View view, int pos) {
        finish();
    }

}
