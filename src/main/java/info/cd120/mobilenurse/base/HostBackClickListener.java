/*
 * Turns a click on any view into BaseActivity's onBackPressed.
 */
package info.cd120.mobilenurse.base;

import android.view.View;

final class HostBackClickListener implements View.OnClickListener {
  final BaseActivity host;

  HostBackClickListener(BaseActivity baseActivity) {
    this.host = baseActivity;
  }

  @Override
  public final void onClick(View view) {
    this.host.onBackPressed();
  }
}
