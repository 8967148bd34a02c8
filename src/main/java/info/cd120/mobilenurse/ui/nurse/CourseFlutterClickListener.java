/*
 * Opens a course's Flutter page from the home screen's course list. On click it gathers the course
 * id and flow id, the logged-in doctor's organ id and name, and the order and event flow ids from
 * the course's study info into a map. The map is serialized with the shared Gson and appended to
 * the hht_picc? route passed to FlutterPage.launch.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.QueryCourseRes;
import info.cd120.utils.GsonHolder;

import java.util.LinkedHashMap;
import java.util.Map;

final class CourseFlutterClickListener implements View.OnClickListener {
    CourseFlutterClickListener(HomeFragment.CourseAdapter holder, ViewHolder viewHolder, QueryCourseRes.Course course) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.course = course;
    }

    @Override
    public final void onClick(View it) {
        // 组装页面启动参数
        Map map = new LinkedHashMap<>();
        map.put("curriculumId", course.getCurriculumId());
        // Missing login info puts null under organId and userName; a missing study info does the
        // same for orderId and eventFlowId.
        LoginRes.DoctorLoginInfoBean loginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        // 组装机构 ID
        map.put("organId", loginInfo != null ? loginInfo.getBaseOrganId() : null);
        // 组装用户名称
        map.put("userName", loginInfo != null ? loginInfo.getDoctorName() : null);
        map.put("flowId", course.getFlowId());
        QueryCourseRes.Course.StudyInfoBean studyInfo = course.getStudyInfo();
        map.put("orderId", studyInfo != null ? studyInfo.getOrderId() : null);
        studyInfo = course.getStudyInfo();
        map.put("eventFlowId", studyInfo != null ? studyInfo.getEventFlowId() : null);
        // 组装参数
        StringBuilder builder = (new StringBuilder()).append("hht_picc?");
        String json = GsonHolder.INSTANCE.getGson().toJson(map);
        builder = builder.append(json);
        String page = builder.toString();
        // 打开 Flutter 页面
        FlutterPage.launch(it.getContext(), page);
    }

    final HomeFragment.CourseAdapter holder;

    final ViewHolder viewHolder;

    final QueryCourseRes.Course course;
}
