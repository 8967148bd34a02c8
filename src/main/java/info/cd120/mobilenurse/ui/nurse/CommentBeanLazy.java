/*
 * Lazily supplies CommentActivity's existing review by reading the parcelable extra under data
 * from the launching intent; it is null when that extra is absent.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.data.model.NurseCommentBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CommentBeanLazy extends Lambda<NurseCommentBean> implements Function0<NurseCommentBean> {
    @Override
    public final NurseCommentBean invoke() {
        return (NurseCommentBean) this.activity.getIntent().getParcelableExtra("data");
    }

    CommentBeanLazy(CommentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final CommentActivity activity;
}
