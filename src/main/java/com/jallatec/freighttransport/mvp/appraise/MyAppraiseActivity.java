/*
 * Hosts the driver's rating screen: a header with name, score, review count, good-rating
 * percentage and avatar, above a two-page pager of evaluation lists with matching tabs. onCreate
 * sets the titled layout, binds the header views and builds the pager. Each list fragment then
 * calls showAppraiseInfo with the summary from its own responses, so the header shows whichever
 * response arrived last.
 */
package com.jallatec.freighttransport.mvp.appraise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.view.GlideLoader;

import java.util.ArrayList;

public class MyAppraiseActivity extends BaseAppCompatActivity {

    @BindView(R.id.appraise_head)
    public ImageView appraiseHead;
    @BindView(R.id.my_appraise_name)
    public TextView myAppraiseName;
    @BindView(R.id.appraise_total)
    public TextView appraiseTotal;
    @BindView(R.id.appraise_probability)
    public TextView appraiseProbability;
    @BindView(R.id.appraise_fraction)
    public TextView appraiseFraction;
    @BindView(R.id.appraise_tab)
    public TabLayout appraiseTab;

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_my_appraise, getString(R.string.my_appraise));
        // Must come after the layout is set, since binding looks the header views up in it.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Fills the header with the driver's rating summary; empty values are skipped.
     */
    public void showAppraiseInfo(String name,String fraction,String total,String head,String probability){
        if(!TextUtils.isEmpty(name)){
            myAppraiseName.setText(name);
        }
        if(!TextUtils.isEmpty(fraction)){
            appraiseFraction.setText(fraction);
        }
        if(!TextUtils.isEmpty(total)){
            appraiseTotal.setText(total);
        }
        if(!TextUtils.isEmpty(probability)){
            // The rate comes without a sign, so 98 is shown as 98%.
            appraiseProbability.setText(probability+"%");
        }
        // The literal text null is skipped as well as empty, leaving the current image in place.
        if(!TextUtils.isEmpty(head)&&!"null".equals(head)){
            GlideLoader glideLoader = new GlideLoader();
            glideLoader.loadImage1(appraiseHead,head);
        }
    }

    public final void init() {
        ViewPager2 appraisePager = findViewById(R.id.appraise_pager);

        // Titles are matched to pages by index: titles[0] labels the AppraiseListFragment page and
        // titles[1] the AppraiseListFragment1 page, so both must keep the same order and length.
        String[] titles = {getString(R.string.all), getString(R.string.last_order)};

        fragments.add(new AppraiseListFragment());
        fragments.add(new AppraiseListFragment1());
        // createFragment hands back the instances built above instead of new ones, so each pager
        // position always maps to the same fragment object.
        appraisePager.setAdapter(new FragmentStateAdapter(MyAppraiseActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // The true flag makes the tabs rebuild when the adapter's data changes; attach is needed
        // before any tab appears.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(appraiseTab, appraisePager,
                true, (tab, position) -> bindTabView(titles, tab, position));
        tabLayoutMediator.attach();
    }

    private void bindTabView(String[] titles, TabLayout.Tab tab, int position) {
        // Inflated without a parent, so the root's own layout attributes are dropped; the params
        // below give it wrap-content width and full tab height instead.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        itemView.setLayoutParams(params);

        TextView tabTitle = itemView.findViewById(R.id.tab_title);
        tabTitle.setText(titles[position]);

        tab.setCustomView(itemView);
    }

    public static ArrayList getFragments(MyAppraiseActivity myAppraiseActivity) {
        return myAppraiseActivity.fragments;
    }
}
