/*
 * Supplies the starting entries for SpecialQualificationActivity. Each invoke call returns a new
 * mutable list holding one non-editable entry.
 */
package info.cd120.mobilenurse.ui.user.info;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SpecialQualificationEntriesProvider extends Lambda<List<SpecialQualificationActivity.SpecialQualificationEntry>>
        implements Function0<List<SpecialQualificationActivity.SpecialQualificationEntry>> {
    /**
     * Shared stateless instance, passed to the activity's lazy delegate, which calls invoke at
     * most once per activity instance.
     */
    public static final SpecialQualificationEntriesProvider INSTANCE = new SpecialQualificationEntriesProvider();

    SpecialQualificationEntriesProvider() {
        super(0);
    }

    @Override
    public final List<SpecialQualificationActivity.SpecialQualificationEntry> invoke() {
        return CollectionsKt.mutableListOf(new SpecialQualificationActivity.SpecialQualificationEntry[]{new SpecialQualificationActivity.SpecialQualificationEntry(false)});
    }
}
