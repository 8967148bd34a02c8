/*
 * Ends a consult record with type fixed at 1; unlike ConsumeConsultReq it carries no processNum.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 完成、延时、拒绝
 */
public class EndConsultReq extends BaseRequest {

    // 1完成，2延时
    private int type = 1;
    // 服务记录Id
    private String recordId;

    public EndConsultReq(String recordId) {
        this.recordId = recordId;
    }
}
