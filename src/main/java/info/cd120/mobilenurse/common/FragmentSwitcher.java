/*
 * Shows one fragment at a time inside a single container, chosen by tag, and hides the previously
 * shown one in the same transaction. cacheFragment registers fragments, which are attached only on
 * the first showFragment for their tag. Later calls find them in the FragmentManager and just show
 * or hide them. currentTag is the only record of what is on screen, so a tag must be cached before
 * it is first shown, or nothing gets attached.
 */
package info.cd120.mobilenurse.common;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import info.cd120.mobilenurse.R;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FragmentSwitcher {

    static final KProperty[] delegatedProperties;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FragmentSwitcher.class), "mFragments", "getMFragments()Ljava/util/Map;");
        Reflection.property1(property);
        delegatedProperties = new KProperty[]{property};
    }

    private String currentTag;
    private final FragmentManager fragmentManager;
    /**
     * Tag-to-fragment map, created lazily on first access through FragmentMapInitializer.
     */
    private final Lazy mFragments;

    public FragmentSwitcher(FragmentManager mManager) {
        Intrinsics.checkParameterIsNotNull(mManager, "mManager");
        fragmentManager = mManager;
        mFragments = LazyKt.lazy(FragmentMapInitializer.INSTANCE);
    }

    private final Map<String, Fragment> getMFragments2() {
        Lazy lazy = this.mFragments;
        KProperty property = delegatedProperties[0];
        return (Map) lazy.getValue();
    }

    public final void showFragment(String fragmentTag) {
        Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
        String current = this.currentTag;
        // Asking again for the tag already on screen does nothing, so no empty transaction is
        // committed.
        if (current != null && Intrinsics.areEqual((Object) current, (Object) fragmentTag)) {
            return;
        }
        FragmentTransaction trans = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(trans, "mManager.beginTransaction()");
        Fragment target = this.fragmentManager.findFragmentByTag(fragmentTag);
        // currentTag is null before the first switch, so nothing is hidden then.
        if (!TextUtils.isEmpty(this.currentTag)) {
            Fragment shown = this.fragmentManager.findFragmentByTag(this.currentTag);
            if (shown != null && shown.isVisible()) {
                trans.hide(shown);
            }
        }
        // A fragment the manager does not know yet is taken from the cache and added to the
        // iWainWebFrameLy container under its tag. An uncached tag adds nothing, yet currentTag
        // still moves to it below.
        if (target == null) {
            Fragment cached = (Fragment) getMFragments2().get(fragmentTag);
            if (cached != null && !cached.isAdded()) {
                trans.add(R.id.iWainWebFrameLy, cached, fragmentTag);
            }
        } else if (!target.isVisible()) {
            trans.show(target);
        }
        this.currentTag = fragmentTag;
        // Committing with state loss allowed lets a switch that happens after the activity has
        // saved its state go through instead of throwing, though the change may not survive a
        // restore.
        trans.commitAllowingStateLoss();
    }

    public final void cacheFragment(String tag, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        getMFragments2().put(tag, fragment);
    }
}
