/*
 * Request carrying only the id of the task to finish.
 */
package info.cd120.mobilenurse.data.model;

public class FinishTaskReq extends BaseRequest {

    // 任务ID
    private String id;

    public FinishTaskReq(String id) {
        this.id = id;
    }
}
