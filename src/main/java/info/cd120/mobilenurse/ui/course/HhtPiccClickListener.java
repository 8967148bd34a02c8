/*
 * Opens a Flutter page for a course, passing the course, the logged-in user and the study
 * identifiers as a JSON object after the route name.
 */
package info.cd120.mobilenurse.ui.course;

import android.view.View;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.QueryCourseRes;
import info.cd120.utils.GsonHolder;

import java.util.LinkedHashMap;
import java.util.Map;

final class HhtPiccClickListener implements View.OnClickListener {
    final QueryCourseRes.Course $course;
    final CourseListFragment activity;

    HhtPiccClickListener(CourseListFragment courseListFragment, QueryCourseRes.Course course) {
        this.activity = courseListFragment;
        this.$course = course;
    }

    @Override
    public final void onClick(View it) {
        // A LinkedHashMap keeps the keys in insertion order, so the JSON lists them in the order
        // they are put.
        Map map = new LinkedHashMap();
        map.put("curriculumId", this.$course.getCurriculumId());
        LoginRes.DoctorLoginInfoBean info = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        // Without doctor login info, the organ id and user name are null; the order id and event
        // flow id are null when the course has no study info.
        map.put("organId", info != null ? info.getBaseOrganId() : null);
        map.put("userName", info != null ? info.getDoctorName() : null);
        map.put("flowId", this.$course.getFlowId());
        QueryCourseRes.Course.StudyInfoBean studyInfo = this.$course.getStudyInfo();
        map.put("orderId", studyInfo != null ? studyInfo.getOrderId() : null);
        studyInfo = this.$course.getStudyInfo();
        map.put("eventFlowId", studyInfo != null ? studyInfo.getEventFlowId() : null);
        FlutterPage.launch(CourseListFragment.access$getBaseActivity(this.activity), "hht_picc?" + GsonHolder.INSTANCE.getGson().toJson(map));
    }
}
