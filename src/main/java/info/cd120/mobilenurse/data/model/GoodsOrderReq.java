/*
 * Request body that creates a goods order tied to a parent order, listing each goods id with its
 * quantity.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class GoodsOrderReq extends BaseRequest {
    private double amountPayable;
    /**
     * description and orderType are fixed initializers with no setters, so every request carries
     * the same values.
     */
    private String description = "增项订单";
    private int orderType = 2;
    private String parentOrderId ;
    private List<ContentVOSBean> contentVOS;

    public GoodsOrderReq(String parentOrderId, double amountPayable, List<ContentVOSBean> contentVOS) {
        this.parentOrderId = parentOrderId;
        this.amountPayable = amountPayable;
        this.contentVOS = contentVOS;
    }

    public static class ContentVOSBean {
        private String goodsId;
        private int num;

        public ContentVOSBean(String goodsId, int num) {
            this.goodsId = goodsId;
            this.num = num;
        }
    }
}
