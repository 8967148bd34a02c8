/*
 * Holds an add-on order as read from the server, with its goods lines in the nested
 * GoodsInfosBean. status is the only field with a setter, so it is the one value that can change
 * after parsing.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

/**
 * An add-on order of a nursing order (ExecuteData.nurse_added): status 0 待支付, 5/14 已支付, 6 已退款,
 * 7 已取消, 8 退款中, 10 拒绝退款.
 */
public class AdditionOrderBean {
    private String orderId;
    private int status;
    /**
     * Kept as the string the server sent, so no rounding happens here.
     */
    private String amountPayable;
    private List<GoodsInfosBean> goodsInfos;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public List<GoodsInfosBean> getGoodsInfos() {
        return goodsInfos;
    }

    public static class GoodsInfosBean {
        private String goodsName;
        private int num;
        private String total;

        public String getGoodsName() {
            return goodsName;
        }

        public int getNum() {
            return num;
        }

        public String getTotal() {
            return total;
        }
    }
}
