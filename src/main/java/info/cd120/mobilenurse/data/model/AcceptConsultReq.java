/*
 * Builds a body for accepting or rejecting a consult order, and the chosen constructor fixes the
 * status code.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 受理/拒绝
 */
public class AcceptConsultReq extends BaseRequest {

    // 服务ID
    private String orderId;
    // 0拒绝，1受理
    private int status;
    // 拒绝原因
    private String reason;

    /**
     * Accepting leaves reason null, and rejecting needs the two-argument constructor.
     */
    public AcceptConsultReq(String orderId) {
        this.orderId = orderId;
        this.status = 1;
    }

    public AcceptConsultReq(String orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
        this.status = 0;
    }
}
