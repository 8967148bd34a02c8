package info.cd120.mobilenurse.ui.course;

import android.view.View;

import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.data.model.QueryCourseRes;
import info.cd120.utils.GsonHolder;

final class CertListClickListener implements View.OnClickListener {
    final QueryCourseRes.Course $course;
    final CourseListFragment activity;

    CertListClickListener(CourseListFragment courseListFragment, QueryCourseRes.Course course) {
        this.activity = courseListFragment;
        this.$course = course;
    }

    @Override
    public final void onClick(View it) {
        // The study info goes through the holder's a call, and the result is appended after "?" as
        // the route argument.
        FlutterPage.launch(CourseListFragment.getHostContext(this.activity), "CertificateShowListPage?" + GsonHolder.INSTANCE.getGson().a(this.$course.getStudyInfo()));
    }
}
