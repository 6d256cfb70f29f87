/*
 * Shows the privacy policy text from the string resource PP in a plain TextView titled 隐私政策,
 * instead of loading a web page.
 */
package com.jallatec.freighttransport.mvp.base;

import android.os.Bundle;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;

public class PrivacypolicyActivity extends BaseAppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_privacypolicy, "隐私政策");
        TextView textView=findViewById(R.id.text1);
        String str=getString(R.string.PP);
       textView.setText(str);
    }
}
