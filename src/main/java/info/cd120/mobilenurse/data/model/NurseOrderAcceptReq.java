package info.cd120.mobilenurse.data.model;

public class NurseOrderAcceptReq extends BaseRequest {

    private String eventFlowId;
    private String name;
    private String orderId;
    private String organId;
    /** Set only when the nurse refuses from the order detail page. */
    private String refuseReason;

    /**
     * All four values are stored as given, without null or empty checks, and have no accessors.
     */
    public NurseOrderAcceptReq(String eventFlowId, String name, String orderId, String organId) {
        this.eventFlowId = eventFlowId;
        this.name = name;
        this.orderId = orderId;
        this.organId = organId;
    }

    /** Accepts the order from its detail page (NurseOrderInfoActivity). */
    public NurseOrderAcceptReq(String orderId) {
        this.orderId = orderId;
    }

    /** Refuses the order from its detail page, with the nurse's reason. */
    public NurseOrderAcceptReq(String orderId, String refuseReason) {
        this.orderId = orderId;
        this.refuseReason = refuseReason;
    }

}
