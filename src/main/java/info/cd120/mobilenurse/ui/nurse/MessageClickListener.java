/*
 * This click handler opens the message screen from the home fragment, using the fragment's
 * activity as the intent's context.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Intent;
import android.view.View;

import info.cd120.mobilenurse.ui.MsgActivity;

final class MessageClickListener
    implements View.OnClickListener {
  final HomeFragment owner;

  @Override
  public final void onClick(View it) {
    owner.startActivity(new Intent(owner.requireActivity(), MsgActivity.class));
  }

  MessageClickListener(HomeFragment owner) {
    this.owner = owner;
  }
}
