/*
 * A zero-argument function that returns the "id" string extra of the delay activity's intent, read
 * again on each call and null when absent.
 */
package info.cd120.mobilenurse.ui.consult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DelayIdProvider extends Lambda<String> implements Function0<String> {

    final DelayActivity delayActivity;

    DelayIdProvider(DelayActivity activity) {
        super(0);
        this.delayActivity = activity;
    }

    @Override
    public final String invoke() {
        return this.delayActivity.getIntent().getStringExtra("id");
    }
}
