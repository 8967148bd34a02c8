/*
 * Lazily reads the flowId string extra from CommentActivity's launching intent; the result is null
 * when the intent carries no such extra.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FlowIdLazy extends Lambda<String> implements Function0<String> {
    @Override
    public final String invoke() {
        return this.activity.getIntent().getStringExtra("flowId");
    }

    FlowIdLazy(CommentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final CommentActivity activity;
}
