package app.waybill.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallatec.freighttransport.R;

import app.freight.dispatch.WayBillFragment;
import app.ui.form.WaybillPoolFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 : 司机首页
 * <p>
 * The driver's home tab of MainActivity: the waybill pool, the driver's waybill lists by task
 * status and the mixing-station dispatch page, one page each under a top tab bar. The pages cast
 * getActivity() to MainActivity, so this fragment must be hosted there.
 */
public class DriverHomeFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * One entry per page, in tab order: the title and the page.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> pages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_driver_home, container, false);
        initPages();
        initViews(root);
        return root;
    }

    /**
     * 页面列表
     */
    public final void initPages() {
        titles.clear();
        pages.clear();
        addPage("货源", new WaybillPoolFragment());
        addPage("待装货", new WaybillListFragment());
        addPage("运输中", new WayBillListFragment());
        addPage("已送达", new EvaluableWayBillFragment());
        addPage("已完成", new FinishedWayBillFragment());
        addPage("已取消", new ReceivedWayBillFragment());
        addPage("搅拌站", new WayBillFragment());
    }

    private void addPage(String title, Fragment page) {
        titles.add(title);
        pages.add(page);
    }

    /**
     * 初始化UI
     */
    public final void initViews(View root) {
        tabLayout = root.findViewById(R.id.task_tablayout);
        viewPager = root.findViewById(R.id.task_viewpager);
        // Seven tabs do not fit the width, so the bar scrolls.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Pages change only through the tabs, as in the host.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        // Every page stays alive, so the prebuilt instances are never handed out twice and each
        // list keeps receiving its refresh events.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        new TabLayoutMediator(tabLayout, viewPager, true, (tab, position) -> setupTab(tab, position)).attach();
    }

    private void setupTab(TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_task_tab, null);
        TextView title = view.findViewById(R.id.task_tv_tab_des);
        title.setText(titles.get(position));
        tab.setCustomView(view);
    }
}
