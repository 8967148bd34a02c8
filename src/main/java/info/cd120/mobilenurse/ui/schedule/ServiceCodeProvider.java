/*
 * Kotlin no-argument function object that reads the "serviceCode" string from its fragment's
 * arguments on each call; missing arguments throw a NullPointerException through
 * Intrinsics.throwNpe, while a missing key returns null.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.os.Bundle;

/**
 * Reads the service code argument when the fragment needs it.
 */
final class ServiceCodeProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    final ScheduleFragment fragment;

    ServiceCodeProvider(ScheduleFragment scheduleFragment) {
        super(0);
        this.fragment = scheduleFragment;
    }

    @Override
    public final String invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments.getString("serviceCode");
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
