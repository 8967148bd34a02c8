/*
 * Request carrying one id, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class QueryGoodsOrderInfoReq extends BaseRequest {
    private String id;
    public QueryGoodsOrderInfoReq(String id) {
        this.id = id;
    }
}
