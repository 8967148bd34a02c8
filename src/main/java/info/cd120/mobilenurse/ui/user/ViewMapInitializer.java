package info.cd120.mobilenurse.ui.user;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewMapInitializer extends Lambda<androidx.collection.ArrayMap<String, View>> implements Function0<androidx.collection.ArrayMap<String, View>> {
    public static final ViewMapInitializer INSTANCE = new ViewMapInitializer();

    ViewMapInitializer() {
        super(0);
    }

    /**
     * Returns a new, empty map from String keys to views on every call.
     */
    public final androidx.collection.ArrayMap<String, View> invoke() {
        androidx.collection.ArrayMap<String, View> map = new androidx.collection.ArrayMap<>();
        return map;
    }
}
