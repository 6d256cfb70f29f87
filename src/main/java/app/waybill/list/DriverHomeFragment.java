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
import com.jallatec.freighttransport.entity.MessageEvent;

import app.freight.dispatch.WayBillFragment;
import app.ui.form.WaybillPoolFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 : 司机首页
 * <p>
 * The driver's home tab of MainActivity: the waybill pool, the driver's waybill lists by task
 * status and the mixing-station dispatch page, one page each under a top tab bar. The pages cast
 * getActivity() to MainActivity, so this fragment must be hosted there.
 * <p>
 * MessageEvent 0 (returned waybills) and 1 (in transit) carry counts and show as the red dot of
 * the tab for that status. MessageEvent 4, 5, 6 and 7 are posted after a grab, a load-depart, an
 * arrival and a cancel, and switch to the list the waybill has moved to.
 */
public class DriverHomeFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * One entry per page, in tab order: the title, the page and the key of what it lists (a task
     * status, "pool" or "dispatch"). Events find their page by that key.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> pages = new ArrayList<>();
    public List<String> keys = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before the view exists and unregistered only in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_driver_home, container, false);
        initPages();
        initViews(root);
        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 页面列表
     */
    public final void initPages() {
        titles.clear();
        pages.clear();
        keys.clear();
        addPage("货源", new WaybillPoolFragment(), "pool");
        addPage("待装货", new WaybillListFragment(), "20");
        addPage("已送达", new EvaluableWayBillFragment(), "40");
        addPage("已完成", new FinishedWayBillFragment(), "100");
        addPage("已取消", new ReceivedWayBillFragment(), "90");
        addPage("搅拌站", new WayBillFragment(), "dispatch");
    }

    private void addPage(String title, Fragment page, String key) {
        titles.add(title);
        pages.add(page);
        keys.add(key);
    }

    /**
     * 初始化UI
     */
    public final void initViews(View root) {
        tabLayout = root.findViewById(R.id.task_tablayout);
        viewPager = root.findViewById(R.id.task_viewpager);
        // Six tabs do not fit the width, so the bar scrolls.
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

    /**
     * 运单数及页面切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEvent event) {
        // Events that arrive before the tabs exist are dropped; the lists post their counts again
        // on every load.
        if (tabLayout == null) {
            return;
        }
        switch (event.getType()) {
            case 0:
                showCount("90", event.getSize());
                break;
            case 1:
                showCount("30", event.getSize());
                break;
            case 4:
                selectPage("20");
                break;
            case 5:
                selectPage("30");
                break;
            case 6:
                selectPage("40");
                break;
            case 7:
                selectPage("90");
                break;
            default:
                break;
        }
    }

    /**
     * A key with no page (e.g. "30" while no in-transit list is hosted) changes nothing.
     */
    public final void selectPage(String key) {
        int index = keys.indexOf(key);
        if (index >= 0 && tabLayout.getTabAt(index) != null) {
            tabLayout.getTabAt(index).select();
        }
    }

    /**
     * The red dot shows the count, capped at "99", and is hidden for 0.
     */
    public final void showCount(String key, int count) {
        int index = keys.indexOf(key);
        if (index < 0 || tabLayout.getTabAt(index) == null || tabLayout.getTabAt(index).getCustomView() == null) {
            return;
        }
        TextView dot = tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tabredtv);
        if (count > 0) {
            dot.setText(count > 99 ? "99" : String.valueOf(count));
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
    }
}
