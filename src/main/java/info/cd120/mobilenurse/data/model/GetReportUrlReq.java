/*
 * Request for a report address, keyed by a single answer id.
 */
package info.cd120.mobilenurse.data.model;

public class GetReportUrlReq extends BaseRequest {

    // 智能导诊/报告/诊疗 id
    private String answerId;

    public GetReportUrlReq(String answerId) {
        this.answerId = answerId;
    }

}
