/*
 * When run, this deferred task asks the owning home fragment's accept fragment to schedule a
 * refresh for the one order item it captured.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.data.model.NurseOrderListRes;

final class AcceptTaskRunnable
    implements Runnable {
  final HomeFragment owner;

  final NurseOrderListRes.Item item;

  @Override
  public final void run() {
    owner.getAcceptFragment().scheduleRefresh(item);
  }

  AcceptTaskRunnable(HomeFragment owner, NurseOrderListRes.Item item) {
    this.owner = owner;
    this.item = item;
  }
}
