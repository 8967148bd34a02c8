/*
 * Provides the initial list for WorkExperienceActivity: each invoke call returns a new mutable
 * list with one non-editable entry.
 */
package info.cd120.mobilenurse.ui.user.info;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WorkExperienceEntriesProvider extends Lambda<List<WorkExperienceActivity.WorkExperienceEntry>>
        implements Function0<List<WorkExperienceActivity.WorkExperienceEntry>> {
    /**
     * Shared stateless instance, used as the lazy initializer and invoked at most once per
     * activity.
     */
    public static final WorkExperienceEntriesProvider INSTANCE = new WorkExperienceEntriesProvider();

    WorkExperienceEntriesProvider() {
        super(0);
    }

    @Override
    public final List<WorkExperienceActivity.WorkExperienceEntry> invoke() {
        return CollectionsKt.mutableListOf(new WorkExperienceActivity.WorkExperienceEntry[]{new WorkExperienceActivity.WorkExperienceEntry(false)});
    }
}
