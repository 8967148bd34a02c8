/*
 * Holds one entry of a goods order list: header fields plus the Goods it contains, exposed through
 * getters and setters with no logic of its own. Entries arrive wrapped in GoodsOrderRes.content.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class GoodsOrderListItem {
    private double amountPayable;
    /**
     * Null until set. The Goods inside compare equal by goodsId only, so contains or indexOf on
     * this list match by id whatever the quantity.
     */
    private List<Goods> contents;
    private String createTime;
    /**
     * Kept apart from contents; nothing here ties it to contents.size().
     */
    private int goodsNum;
    private String headImg;
    private String orderId;
    private String orderName;
    private int orderStatus;
    private String parentOrderId;

    public double getAmountPayable() {
        return amountPayable;
    }

    public List<Goods> getContents() {
        return contents;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setAmountPayable(double amountPayable) {
        this.amountPayable = amountPayable;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setContents(List<Goods> contents) {
        this.contents = contents;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }
}
