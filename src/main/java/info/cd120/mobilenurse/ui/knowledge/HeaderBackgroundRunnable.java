/*
 * Gives KnowledgeFragment2's header a rounded background sized to the header's current width and
 * height. KnowledgeFragment2 posts it to the header view, so run happens after layout, when those
 * sizes are known rather than zero. The two dp values, 10 and 12, are converted to pixels for the
 * host activity before being passed on.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.common.RoundedDrawables;
import info.cd120.utils.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

final class HeaderBackgroundRunnable implements Runnable {
    final KnowledgeFragment2 activity;

    HeaderBackgroundRunnable(KnowledgeFragment2 knowledgeFragment2) {
        this.activity = knowledgeFragment2;
    }

    @Override
    public final void run() {
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewCached(R.id.header);
        // Each header lookup goes through findViewCached, which returns null once the fragment has
        // no view; the not-null checks then throw instead of drawing onto a missing header.
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "header");
        FragmentHostActivity context = KnowledgeFragment2.access$getHostContext$p(this.activity);
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findViewCached(R.id.header);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "header");
        int width = linearLayout2.getWidth();
        LinearLayout linearLayout3 = (LinearLayout) this.activity.findViewCached(R.id.header);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "header");
        Drawable createRoundedBackground = RoundedDrawables.createRoundedBackground(context, width, linearLayout3.getHeight(), DensityUtils.dpToPx(KnowledgeFragment2.access$getHostContext$p(this.activity), 10.0f), 80, Color.parseColor("#10000000"), -1, DensityUtils.dpToPx(KnowledgeFragment2.access$getHostContext$p(this.activity), 12.0f));
        linearLayout.setBackground(createRoundedBackground);
    }
}
