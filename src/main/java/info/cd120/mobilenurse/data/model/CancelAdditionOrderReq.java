/*
 * Deprecated cancel body that carries only the add-on order id.
 */
package info.cd120.mobilenurse.data.model;

@Deprecated
public class CancelAdditionOrderReq extends BaseRequest {

    // 加诊订单ID
    private String id;

    public CancelAdditionOrderReq(String id) {
        this.id = id;
    }
}
