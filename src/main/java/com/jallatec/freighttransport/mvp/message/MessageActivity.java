/*
 * Hosts a MessageHomeFragment inside the container view and adds no behavior of its own.
 */
package com.jallatec.freighttransport.mvp.message;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;

import app.waybill.list.MessageHomeFragment;

/**
 * Shell activity that builds a new MessageHomeFragment for ll_container, tagged "ONE", on first
 * creation.
 */
public class MessageActivity extends BaseAppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // On recreation, the fragment manager restores the fragment already tagged "ONE", so
        // adding another here would stack a duplicate over it.
        if (savedInstanceState != null) return;

        MessageHomeFragment fragment = new MessageHomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.ll_container, fragment, "ONE");
        transaction.commit();
    }
}
