/*
 * Supplies a FragmentSwitcher built on the given MainActivity's support fragment manager, as a
 * no-argument function; each invoke builds a new switcher.
 */
package info.cd120.mobilenurse.ui;

import androidx.fragment.app.FragmentManager;

import info.cd120.mobilenurse.common.FragmentSwitcher;

final class FragmentManagerSupplier extends kotlin.jvm.internal.Lambda<FragmentSwitcher> implements kotlin.jvm.functions.Function0<FragmentSwitcher> {
    final MainActivity activity;

    FragmentManagerSupplier(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final FragmentSwitcher invoke() {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Throws if the activity returns a null fragment manager, so a switcher is never built on
        // null.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        return new FragmentSwitcher(supportFragmentManager);
    }
}
