/*
 * Shows each received CostSheetRes in a new CostSheetDialog over the AcceptFragment's activity.
 */
package info.cd120.mobilenurse.ui.nurse;

import io.reactivex.functions.Consumer;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.data.model.CostSheetRes;
import info.cd120.mobilenurse.ui.agreement.CostSheetDialog;

final class CostSheetConsumer<T> implements Consumer<CostSheetRes> {
    final AcceptFragment activity;

    CostSheetConsumer(AcceptFragment acceptFragment) {
        this.activity = acceptFragment;
    }

    @Override
    public final void accept(CostSheetRes it) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the result arrives, so no dialog is shown then.
        FragmentHostActivity activityContext = ((FragmentHostActivity) this.activity.requireActivity());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        new CostSheetDialog(activityContext, it).show();
    }
}
