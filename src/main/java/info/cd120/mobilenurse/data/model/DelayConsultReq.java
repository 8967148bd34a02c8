/*
 * Request to extend a consult order that carries how many extra rounds and how long, both passed
 * straight through from the constructor.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 延时咨询
 */
public class DelayConsultReq extends BaseRequest {

    // 服务订单ID
    private String orderId;
    // 延时咨询次数
    private int processNum;
    // 延时咨询时长
    private int servTime;

    public DelayConsultReq(String orderId, int processNum, int servTime) {
        this.orderId = orderId;
        this.processNum = processNum;
        this.servTime = servTime;
    }
}
