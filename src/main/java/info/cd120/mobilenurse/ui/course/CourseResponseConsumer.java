/*
 * Appends each page of course results to the list fragment and stores the whole first-page
 * response in the object cache.
 */
package info.cd120.mobilenurse.ui.course;

import info.cd120.mobilenurse.data.model.QueryCourseRes;
import info.cd120.utils.ObjectCache;

import io.reactivex.functions.Consumer;

final class CourseResponseConsumer implements Consumer<QueryCourseRes> {
    final CourseListFragment activity;

    CourseResponseConsumer(CourseListFragment courseListFragment) {
        this.activity = courseListFragment;
    }

    @Override
    public final void accept(QueryCourseRes it) {
        CourseListFragment.access$addData(this.activity, it.getContent());
        // Only the first page is cached
        if (CourseListFragment.access$getPage(this.activity) == 1) {
            // Pages after the first leave this entry as it is; the data has already been added to
            // the list before this check on every page.
            ObjectCache.INSTANCE.putObject(CourseListFragment.access$getBaseActivity(this.activity), "train_page_cache_key", it);
        }
    }
}
