/*
 * Lazily creates the AlarmDialog's countdown timer, running ten seconds in total and ticking once
 * a second, so the countdown text changes about every 1000 ms.
 */
package info.cd120.mobilenurse.ui.agreement;

final class AlarmTimerFactory extends kotlin.jvm.internal.Lambda<AlarmCountdownTimer> implements kotlin.jvm.functions.Function0<AlarmCountdownTimer> {
    final AlarmDialog dialog;

    AlarmTimerFactory(AlarmDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final AlarmCountdownTimer invoke() {
        return new AlarmCountdownTimer(this, 10000L, 1000L);
    }
}
