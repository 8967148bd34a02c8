/*
 * Request carrying one id, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class QueryNurseLocationReq extends BaseRequest {
    private String id;

    public QueryNurseLocationReq(String id) {
        this.id = id;
    }
}
