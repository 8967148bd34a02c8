/*
 * Request to cancel an add-on order that records which operator asked for it.
 */
package info.cd120.mobilenurse.data.model;

public class CancelAdditionReq extends BaseRequest {

    // 加诊订单id
    private String id;
    // 操作人名字
    private String operatorName;

    public CancelAdditionReq(String id, String operatorName) {
        this.id = id;
        this.operatorName = operatorName;
    }
}
