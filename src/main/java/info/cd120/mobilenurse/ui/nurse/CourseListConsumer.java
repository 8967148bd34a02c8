/*
 * Receives a course list response and shows it in the home fragment's lesson list by setting a new
 * CourseAdapter.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.QueryCourseRes;

import java.util.ArrayList;
import java.util.List;

final class CourseListConsumer<T> implements Consumer<QueryCourseRes> {
    CourseListConsumer(HomeFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void accept(QueryCourseRes it) {
        FrameLayout hint = (NestedScrollView) this.host.requireView().findViewById(R.id.hint_ll);
        // Visibility 0 is View.VISIBLE, so the list is filled only while the hint container is
        // visible; otherwise the response is dropped.
        if (hint.getVisibility() == 0) {
            RecyclerView list = (RecyclerView) this.host.requireView().findViewById(R.id.lesson_list);
            HomeFragment fragment = this.host;
            List content = it.getContent();
            // Null content becomes an empty list, so the adapter is never given null.
            if (content == null) {
                content = new ArrayList();
            }

            // CourseAdapter is an inner class, so it is created on the fragment instance.
            list.setAdapter(fragment.new CourseAdapter(content));
        }
    }

    final HomeFragment host;
}
