package info.cd120.mobilenurse.ui.agreement;

final class AlarmTimerFactory extends h.f.b.j_2<AlarmCountdownTimer> implements h.f.a.a_2<AlarmCountdownTimer> {
    final AlarmDialog dialog;

    AlarmTimerFactory(AlarmDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final AlarmCountdownTimer b() {
        // Counts down 10 seconds and ticks every second.
        return new AlarmCountdownTimer(this, 10000L, 1000L);
    }
}
