/*
 * Request carrying one id, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class QueryNurseOrderInfoReq extends BaseRequest {
    private String id;

    public QueryNurseOrderInfoReq(String id) {
        this.id = id;
    }
}
