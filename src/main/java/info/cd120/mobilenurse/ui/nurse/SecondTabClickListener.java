/*
 * This click handler for the second tab restyles the tabs for index 1 and shows pager page 1,
 * mirroring the first-tab handler.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import info.cd120.mobilenurse.R;

final class SecondTabClickListener
    implements View.OnClickListener {
  final TabStyleUpdater tabHost;

  final HomeFragment owner;

  @Override
  public final void onClick(View it) {
    tabHost.invoke(1);
    // The pager is looked up on each click, so the fragment's view must exist at click time.
    ViewPager pager = (ViewPager)owner.requireView().findViewById(R.id.pager);
    pager.setCurrentItem(1);
  }

  SecondTabClickListener(HomeFragment owner, TabStyleUpdater tabHost) {
    this.owner = owner;
    this.tabHost = tabHost;
  }
}
