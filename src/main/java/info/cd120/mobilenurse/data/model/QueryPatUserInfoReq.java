/*
 * Request carrying one id, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class QueryPatUserInfoReq extends BaseRequest {
    private String id;

    public QueryPatUserInfoReq(String id) {
        this.id = id;
    }
}
