package info.cd120.mobilenurse.ui.user;

import android.view.View;

import h.f.a.Function0;
import support.internal.Lambda;

final class ViewMapInitializer extends Lambda implements Function0<b.b.b_2<String, View>> {
    public static final ViewMapInitializer INSTANCE = new ViewMapInitializer();

    ViewMapInitializer() {
        super(0);
    }

    /**
     * Returns a new, empty map from String keys to views on every call.
     */
    public final b.b.b_2<String, View> invoke() {
        b.b.b_2<String, View> map = new b.b.b_2<>();
        return map;
    }
}
