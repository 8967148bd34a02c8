package info.cd120.mobilenurse.data.model;

/**
 * One tab of the patient record (queryRecordTitle); an empty serviceId means the service list.
 */
public class RecordTitleBean {
    private String serviceName;
    private String serviceId;

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceId() {
        return serviceId;
    }
}
