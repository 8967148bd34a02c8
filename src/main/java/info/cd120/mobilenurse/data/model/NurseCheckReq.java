/*
 * Request pairing a check code with an order id, both fixed at construction.
 */
package info.cd120.mobilenurse.data.model;

public class NurseCheckReq extends BaseRequest {

    private String checkCode;
    private String orderId;

    public NurseCheckReq(String checkCode, String orderId) {
        this.checkCode = checkCode;
        this.orderId = orderId;
    }
}
