/*
 * Click handler for a link item that calls the bound fragment's sendWatchSig and uses nothing from
 * the clicked view.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.view.View;

final class ModuleClickListener implements View.OnClickListener {
    final KnowledgeFragment.LinkBinder binder;

    ModuleClickListener(KnowledgeFragment.LinkBinder linkBinder) {
        this.binder = linkBinder;
    }

    @Override
    public final void onClick(View view) {
        this.binder.getOuter().sendWatchSig();
    }
}
