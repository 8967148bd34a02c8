/*
 * Turns a click on any view into the host activity's onBackPressed, so that view acts like the
 * system back key.
 */
package info.cd120.mobilenurse.base;

import android.view.View;

final class ActivityBackClickListener implements View.OnClickListener {
  final BaseActivityV2 host;

  ActivityBackClickListener(BaseActivityV2 baseActivityV2) {
    host = baseActivityV2;
  }

  @Override
  public final void onClick(View view) {
    host.onBackPressed();
  }
}
