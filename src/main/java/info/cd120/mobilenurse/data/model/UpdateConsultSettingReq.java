/*
 * Request holding a goods id with its status, daily order limit, service count and service time.
 * All are set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class UpdateConsultSettingReq extends BaseRequest {

    private String goodsId;
    private int goodsStatus;
    private int maxOrdersPerDay;
    private int serviceNum;
    private int serviceTime;

    /**
     * goodsStatus comes last here, after serviceTime, unlike the field order. Callers must follow
     * this parameter order, since all four ints share a type and a swap would still compile.
     */
    public UpdateConsultSettingReq(String goodsId, int maxOrdersPerDay, int serviceNum, int serviceTime, int goodsStatus) {
        this.goodsId = goodsId;
        this.maxOrdersPerDay = maxOrdersPerDay;
        this.serviceNum = serviceNum;
        this.serviceTime = serviceTime;
        this.goodsStatus = goodsStatus;
    }
}
