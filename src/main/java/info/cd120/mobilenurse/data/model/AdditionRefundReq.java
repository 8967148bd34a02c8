/*
 * Carries a refund request for an add-on order: the constructor sets the order id, who acted and
 * why, while allRefund and refundAdditional stay 0 because nothing in this class changes them.
 */
package info.cd120.mobilenurse.data.model;

public class AdditionRefundReq extends BaseRequest {

    // 加诊订单id
    private String id;
    // 是否全额退款
    private int allRefund = 0;
    // 退款加诊费用
    private int refundAdditional = 0;
    // 操作人姓名
    private String operatorName;
    // 退款原因
    private String refundReason;

    public AdditionRefundReq(String id, String operatorName, String refundReason) {
        this.id = id;
        this.operatorName = operatorName;
        this.refundReason = refundReason;
    }
}
