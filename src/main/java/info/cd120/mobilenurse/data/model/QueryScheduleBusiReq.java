/*
 * Request carrying one parent service code, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class QueryScheduleBusiReq extends BaseRequest {

    private String parentServiceCode;

    public QueryScheduleBusiReq(String parentServiceCode) {
        this.parentServiceCode = parentServiceCode;
    }
}
