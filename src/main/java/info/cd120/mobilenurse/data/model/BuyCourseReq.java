/*
 * Request to buy a course for a hospital and user; all three values are set once in the
 * constructor and have no getters.
 */
package info.cd120.mobilenurse.data.model;

public class BuyCourseReq extends BaseRequest {

    // 课程id
    private String curriculumId;
    // 医院id
    private String organId;
    // 姓名
    private String userName;

    public BuyCourseReq(String curriculumId, String organId, String userName) {
        this.curriculumId = curriculumId;
        this.organId = organId;
        this.userName = userName;
    }

}
