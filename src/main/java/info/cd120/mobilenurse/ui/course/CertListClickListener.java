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
        // The study info is turned into JSON, and the result is appended after "?" as
        // the route argument.
        FlutterPage.launch(CourseListFragment.access$getBaseActivity(this.activity), "CertificateShowListPage?" + GsonHolder.INSTANCE.getGson().toJson(this.$course.getStudyInfo()));
    }
}
