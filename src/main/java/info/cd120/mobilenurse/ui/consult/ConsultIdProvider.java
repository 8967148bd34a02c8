/*
 * A zero-argument function that reads the "id" string extra from the activity's intent on each
 * call, yielding null when no such extra is present.
 */
package info.cd120.mobilenurse.ui.consult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConsultIdProvider extends Lambda<String> implements Function0<String> {

    final ConsultChattingActivity consultActivity;

    ConsultIdProvider(ConsultChattingActivity activity) {
        super(0);
        this.consultActivity = activity;
    }

    @Override
    public final String invoke() {
        return this.consultActivity.getIntent().getStringExtra("id");
    }
}
