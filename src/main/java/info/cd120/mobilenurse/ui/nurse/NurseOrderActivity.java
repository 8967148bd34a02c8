/*
 * Hosts the nurse work-order screen: two tabs on a ViewPager, each showing a NurseOrderFragment,
 * plus a menu action that offers to open the dialer with 110. OrderPagerAdapter takes its page
 * count and titles from tabTitles. init links the TabLayout to the pager before attaching the
 * adapter.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.common.PermissionRequester;

import java.util.HashMap;

/**
 * 护士工单管理
 */
public final class NurseOrderActivity extends FragmentHostActivity {

    private HashMap<Integer, View> viewCache;
    /**
     * Tab titles in pager order; their count is what getCount returns, so adding a title adds a
     * page.
     */
    private final String[] tabTitles = {"待接单", "进行中"};

    public NurseOrderActivity() {
        kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<PermissionRequester>() {
            @Override
            public final PermissionRequester invoke() {
                return PermissionRequester.Companion.create(getThis());
            }
        });
    }

    public final class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter() {
            // Behaviour flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab's
            // fragment is resumed.
            super(NurseOrderActivity.this.getSupportFragmentManager(), 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 passes 2 to newInstance, and every other position passes 4.
            return NurseOrderFragment.Companion.newInstance(position == 0 ? 2 : 4);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("移动护理");
        ((TabLayout) getViewById(R.id.tablayout)).setupWithViewPager((ViewPager) getViewById(R.id.viewpager));
        ViewPager viewPager = (ViewPager) getViewById(R.id.viewpager);
        // The adapter is set after setupWithViewPager, and the TabLayout then builds its tabs from
        // getPageTitle.
        viewPager.setAdapter(new OrderPagerAdapter());
    }

    /**
     * Lazy id-keyed view cache; a missing view is stored as null and looked up again on the next
     * call.
     */
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nurse_menu_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is never checked, so every menu item opens the same confirmation. Because
        // the dialog is not cancelable, back and outside taps do not close it; only its two
        // buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
        builder.setCancelable(false);
        builder.setMessage("是否立即拨打110？");
        builder.setPositiveButton("拨号", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call and no CALL_PHONE permission is needed.
                NurseOrderActivity.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:110")));
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nurse_activity_order;
    }
}
