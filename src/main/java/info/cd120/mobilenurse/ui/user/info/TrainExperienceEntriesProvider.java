/*
 * Provides the initial list for TrainExperienceActivity: every invoke call builds a new mutable
 * list with one non-editable entry.
 */
package info.cd120.mobilenurse.ui.user.info;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrainExperienceEntriesProvider extends Lambda<List<TrainExperienceActivity.TrainExperienceEntry>>
        implements Function0<List<TrainExperienceActivity.TrainExperienceEntry>> {
    /**
     * Single stateless instance; the activity's lazy delegate invokes it at most once per
     * activity.
     */
    public static final TrainExperienceEntriesProvider INSTANCE = new TrainExperienceEntriesProvider();

    TrainExperienceEntriesProvider() {
        super(0);
    }

    @Override
    public final List<TrainExperienceActivity.TrainExperienceEntry> invoke() {
        return CollectionsKt.mutableListOf(new TrainExperienceActivity.TrainExperienceEntry[]{new TrainExperienceActivity.TrainExperienceEntry(false)});
    }
}
