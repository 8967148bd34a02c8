package info.cd120.mobilenurse.ui;

import androidx.fragment.app.FragmentManager;

import info.cd120.mobilenurse.common.FragmentSwitcher;

final class FragmentManagerSupplier extends h.f.b.j_2<FragmentSwitcher> implements h.f.a.a_2<FragmentSwitcher> {
    final MainActivity activity;

    FragmentManagerSupplier(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final FragmentSwitcher b() {
        // Each call builds a new FragmentSwitcher around the activity's support FragmentManager,
        // so all switchers from this supplier act on the same fragment stack.
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        h.f.b.i_2.a(supportFragmentManager, "supportFragmentManager");
        return new FragmentSwitcher(supportFragmentManager);
    }
}
