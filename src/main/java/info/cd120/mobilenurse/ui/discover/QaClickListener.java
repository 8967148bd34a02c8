/*
 * Click handler that opens the Flutter page registered under the "qa" route from the fragment's
 * host activity.
 */
package info.cd120.mobilenurse.ui.discover;

import android.view.View;

import info.cd120.mobilenurse.base.FlutterPage;

final class QaClickListener implements View.OnClickListener {
    final DiscoverFragment owner;

    QaClickListener(DiscoverFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        FlutterPage.launch(owner.requireActivity(), "qa");
    }
}
