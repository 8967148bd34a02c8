/*
 * Shows a non-cancelable alarm dialog that starts a ten-second countdown when its view is set up;
 * when the countdown ends, the dialog closes and the optional callback runs. AlarmTimerFactory
 * creates the timer lazily, and the timer is cancelled when the dialog leaves the window. So
 * closing early through the cancel button stops the countdown, and the callback never runs.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.widget.TextView;

import info.cd120.mobilenurse.R;

public final class AlarmDialog extends BaseDialog {
    static final kotlin.reflect.KProperty[] delegatedProperties;
    /**
     * Holds the single timer; the lazy delegate creates it on the first getTimer call, so initView
     * and onDetachedFromWindow work on the same instance.
     */
    private final kotlin.Lazy timerLazy;
    private kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    private final androidx.fragment.app.FragmentActivity context;

    private final AlarmCountdownTimer getTimer() {
        kotlin.Lazy timerLazy = this.timerLazy;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (AlarmCountdownTimer) timerLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131492918;
    }

    public final void setCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void initView() {
        // Back presses and outside touches cannot close it, which leaves the cancel button and the
        // end of the countdown as the ways out.
        this.setCancelable(false);
        ((TextView) this.findViewById(R.id.cancel)).setOnClickListener(new AlarmDismissListener(this));
        this.getTimer().start();
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getCallback() {
        return callback;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getTimer().cancel();
    }

    public AlarmDialog(androidx.fragment.app.FragmentActivity context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.timerLazy = kotlin.LazyKt.lazy(new AlarmTimerFactory(this));
    }

    static {
        kotlin.jvm.internal.PropertyReference1Impl reference = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlarmDialog.class), "timer",
                "getTimer()Linfo/cd120/mobilenurse/ui/dialog/AlarmDialog$timer$2$1;");
        kotlin.jvm.internal.Reflection.property1(reference);
        delegatedProperties = new kotlin.reflect.KProperty[]{reference};
    }
}
