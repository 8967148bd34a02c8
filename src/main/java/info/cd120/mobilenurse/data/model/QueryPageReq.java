/*
 * Request for a page by pageCode, with data version and organCode supplied by the caller.
 */
package info.cd120.mobilenurse.data.model;

public class QueryPageReq extends BaseRequest {

    private String dataVersionCode;
    /**
     * This version string and deviceType 2 are fixed defaults with no setter, so every instance
     * sends the same values.
     */
    private String appVersionCode = "2.1.6";

    private int deviceType = 2;
    private String organCode;
    private String  pageCode;

    public QueryPageReq(String dataVersionCode, String organCode, String pageCode) {
        this.dataVersionCode = dataVersionCode;
        this.organCode = organCode;
        this.pageCode = pageCode;
    }
}
