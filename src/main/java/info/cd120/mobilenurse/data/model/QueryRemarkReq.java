/*
 * Request carrying one id, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class QueryRemarkReq extends BaseRequest {

    private String id;

    public QueryRemarkReq(String id) {
        this.id = id;
    }
}
