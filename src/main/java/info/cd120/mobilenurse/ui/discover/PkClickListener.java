/*
 * Click handler that starts KnowledgePkActivity, using the fragment's host activity as the Intent
 * context and the fragment itself to launch it.
 */
package info.cd120.mobilenurse.ui.discover;

import android.content.Intent;
import android.view.View;

final class PkClickListener implements View.OnClickListener {
    final DiscoverFragment owner;

    PkClickListener(DiscoverFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.startActivity(new Intent(owner.requireActivity(), KnowledgePkActivity.class));
    }
}
