/*
 * Forwards page selection to the pager's dot indicator, so the highlight follows the visible page;
 * scroll progress and state changes are ignored.
 */
package info.cd120.view.func;

import androidx.viewpager.widget.ViewPager;

class FuncPagerPageListener implements ViewPager.OnPageChangeListener {

    final FuncPager pager;

    FuncPagerPageListener(FuncPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pager.pointHint.setCurrent(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
