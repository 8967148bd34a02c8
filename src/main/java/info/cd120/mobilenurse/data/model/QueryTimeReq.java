/*
 * Request carrying organId, an int service type and a service id, all fixed at construction with
 * no getters.
 */
package info.cd120.mobilenurse.data.model;

public class QueryTimeReq extends BaseRequest {
    private String organId;
    private int serviceType;
    private String serviceId;

    public QueryTimeReq(String organId, int serviceType, String serviceId) {
        this.organId = organId;
        this.serviceType = serviceType;
        this.serviceId = serviceId;
    }
}
