/*
 * This lazy factory creates the fragment's list adapter, an inner-class instance bound to the
 * fragment and backed by the fragment's item list.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NurseInnerFactory
    extends Lambda<AcceptFragment.ListAdapter>
    implements Function0<AcceptFragment.ListAdapter> {
  final AcceptFragment owner;

  @Override
  public final AcceptFragment.ListAdapter invoke() {
    AcceptFragment fragment;
    // The adapter receives the fragment's own list, so later additions to that list are what the
    // adapter shows.
    return (fragment = this.owner).new ListAdapter(fragment.getItems());
  }

  NurseInnerFactory(AcceptFragment owner) {
    super(0);
    this.owner = owner;
  }
}
