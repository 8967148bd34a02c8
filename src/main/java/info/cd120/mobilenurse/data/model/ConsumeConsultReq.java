/*
 * Request keyed by a service record id; processNum is passed in, and type stays 1 because no
 * constructor or setter changes it.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 完成、延时、拒绝
 */
public class ConsumeConsultReq extends BaseRequest {

    // 1完成，2延时
    private int type = 1;
    // 图文咨询延时回复次数
    private int processNum;
    // 服务记录ID
    private String recordId;

    public ConsumeConsultReq(int processNum, String recordId) {
        this.processNum = processNum;
        this.recordId = recordId;
    }
}
