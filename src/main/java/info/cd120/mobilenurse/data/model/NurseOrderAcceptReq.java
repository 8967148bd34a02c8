package info.cd120.mobilenurse.data.model;

public class NurseOrderAcceptReq extends BaseRequest {

    private String eventFlowId;
    private String name;
    private String orderId;
    private String organId;

    /**
     * All four values are stored as given, without null or empty checks, and have no accessors.
     */
    public NurseOrderAcceptReq(String eventFlowId, String name, String orderId, String organId) {
        this.eventFlowId = eventFlowId;
        this.name = name;
        this.orderId = orderId;
        this.organId = organId;
    }

}
