/*
 * Request carrying an order id, a location string and a sign-in date, all set only through the
 * constructor and never read back here.
 */
package info.cd120.mobilenurse.data.model;

public class NurseSignReq extends BaseRequest {

    private String orderId;

    private String location;

    private String signInDate;

    public NurseSignReq(String location, String orderId, String signInDate) {
        this.location = location;
        this.orderId = orderId;
        this.signInDate = signInDate;
    }
}
