/*
 * Click handler that opens the Flutter page registered under the "hht_hlq" route, using the
 * fragment's host activity as the launch context.
 */
package info.cd120.mobilenurse.ui.discover;

import android.view.View;

import info.cd120.mobilenurse.base.FlutterPage;

final class HhtClickListener implements View.OnClickListener {
    final DiscoverFragment owner;

    HhtClickListener(DiscoverFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        FlutterPage.launch(owner.requireActivity(), "hht_hlq");
    }
}
