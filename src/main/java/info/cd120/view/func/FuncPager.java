/*
 * Shows function shortcuts as swipeable pages of grid panels, with a dot indicator beneath.
 * setData splits the item list into pages and hands them to an inner PagerAdapter, which builds or
 * reuses a FuncPanel per page. It also sizes the dots, and FuncPagerPageListener moves the
 * highlight as pages change. Taps in a panel are reported as route strings to the
 * ItemClickListener held here.
 */
package info.cd120.view.func;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import info.cd120.mobilenurse.view.AdaptionPager;
import info.cd120.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FuncPager extends LinearLayout {
    /**
     * ROW and COLUMN only fix the page size; a panel's column count is set separately in
     * FuncPanel.
     */
    private static final int ROW = 2;
    private static final int COLUMN = 4;
    private static final int PAGE_SIZE = ROW * COLUMN;

    /**
     * Panels cached by page position, created lazily by the adapter and kept across setData calls,
     * so a position reuses its FuncPanel with new data.
     */
    private SparseArray<FuncPanel> panels;
    private ViewPager pager;
    private ItemClickListener itemClickListener;


    public interface ItemClickListener {
        void onRouteClick(String funcRoute);
    }

    /**
     * Package-private so FuncPagerPageListener can move the highlighted dot.
     */
    ColorPointHintView pointHint;

    public FuncPager(Context context) {
        this(context, null);
    }

    public FuncPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        pager = new AdaptionPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pointHint = new ColorPointHintView(getContext(),Color.parseColor("#E3AC42"),Color.parseColor("#dddcdc"));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = DensityUtils.dpToPx(context,5f);
        addView(pointHint, lp);

        pager.addOnPageChangeListener(new FuncPagerPageListener(this));
    }

    public void setPanelVisible(Boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isPanelVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setData(List<FuncItem> datas) {

        List<List<FuncItem>> panels = new ArrayList<>();
        // 按每页PAGE_SIZE个拆分成多页
        int pageCount = (int) Math.ceil(datas.size() / (double) PAGE_SIZE);

        // For example, 10 items give ceil(10/8) = 2 pages: page 0 takes items 0 to 7 and the last
        // page is cut at datas.size(), taking 8 to 9. The sublists are views backed by datas.
        for (int i = 0; i < pageCount; i++) {
            List<FuncItem> mDatas = i == pageCount - 1 ? datas.subList(i * PAGE_SIZE, datas.size()) : datas.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE);
            panels.add(mDatas);
        }

        pager.setAdapter(new FuncPagerAdapter(panels));
        // A single page shows no dots. An empty list gives pageCount 0, so the else branch runs
        // and setupDots(0, 1) builds no dots; gravity 1 centres them.
        if(panels.size() == 1){
            pointHint.setVisibility(GONE);
        }else{
            pointHint.setVisibility(VISIBLE);
            pointHint.setupDots(panels.size(),1);

        }

    }


    /**
     * The listener is copied into a panel only when instantiateItem first creates it, so set it
     * before pages are shown.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    private class FuncPagerAdapter extends PagerAdapter {
        private List<List<FuncItem>> datas;

        FuncPagerAdapter(List<List<FuncItem>> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            if (panels == null)
                panels = new SparseArray<>();
            FuncPanel panelGridView = panels.get(position);
            if (panelGridView == null) {
                panelGridView = new FuncPanel(getContext());
                panelGridView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                panelGridView.setItemClickListener(itemClickListener);
                panels.put(position, panelGridView);
            }
            panelGridView.setDatas(datas.get(position));
            container.addView(panelGridView);
            return panelGridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the panel stays cached for the next instantiateItem at this
            // position.
            container.removeView(panels.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the panel view itself as the page key, so identity
            // comparison suffices.
            return view == object;
        }
    }


    /**
     * Shortcut entry: a label, an icon drawable resource id, and the route reported on click.
     */
    public static class FuncItem {
        private String name;
        private int iconRes;
        private String route;

        public FuncItem(String name, int iconRes, String route) {
            this.name = name;
            this.iconRes = iconRes;
            this.route = route;
        }

        public String getRoute() {
            return route;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }

    }


}
