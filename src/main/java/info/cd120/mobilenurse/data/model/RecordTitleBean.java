package info.cd120.mobilenurse.data.model;

/**
 * One tab of the patient record page (queryRecordTitle); no serviceId means the service list.
 */
public class RecordTitleBean {
    private String serviceId;
    private String serviceName;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }
}
