/*
 * This click handler for the first tab restyles the tabs for index 0 and then moves the pager to
 * page 0.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import info.cd120.mobilenurse.R;

final class FirstTabClickListener
    implements View.OnClickListener {
  final TabStyleUpdater tabHost;

  final HomeFragment owner;

  @Override
  public final void onClick(View it) {
    // The styling runs before the page switch, and both use the same index, so the tab look and
    // the shown page stay in step.
    tabHost.invoke(0);
    ViewPager pager = (ViewPager)owner.requireView().findViewById(R.id.pager);
    pager.setCurrentItem(0);
  }

  FirstTabClickListener(HomeFragment owner, TabStyleUpdater tabHost) {
    this.owner = owner;
    this.tabHost = tabHost;
  }
}
