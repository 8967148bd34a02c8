/*
 * Holds one goods order as a header plus a list of per-item records, with getters and setters and
 * no logic of its own. Every field keeps its Java default until a setter runs, so numbers read as
 * 0, and strings and the item list read as null. OrderItemInfoVOSBean describes each line of the
 * order, repeating the order id and carrying its own prices and its payment and refund references.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class GoodsOrderInfo {
    private String address;
    /**
     * Age is stored as a String, so no numeric check or conversion happens here.
     */
    private String age;
    /**
     * Stored as a double, so sums can show binary rounding; for example, 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double amountPayable;
    private String contactMobile;
    /**
     * Kept as raw text; nothing here parses or validates the timestamp format.
     */
    private String createTime;
    /**
     * Gender, order status and order type are plain int codes; this class defines no constants or
     * checks for their values.
     */
    private int gender;
    /**
     * Stored separately from the item list; nothing here keeps it equal to the list size.
     */
    private int goodsNum;
    private String orderId;
    /**
     * Null until setOrderItemInfoVOS is called; the class never creates an empty list itself.
     */
    private List<OrderItemInfoVOSBean> orderItemInfoVOS;
    private String orderName;
    private int orderStatus;
    private int orderType;
    private String parentOrderId;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public double getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(double amountPayable) {
        this.amountPayable = amountPayable;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<OrderItemInfoVOSBean> getOrderItemInfoVOS() {
        return orderItemInfoVOS;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getOrderItemInfoVOS.
     */
    public void setOrderItemInfoVOS(List<OrderItemInfoVOSBean> orderItemInfoVOS) {
        this.orderItemInfoVOS = orderItemInfoVOS;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * A static nested class, so item records can be created without an outer GoodsOrderInfo. Each
     * instance carries its own orderId, and nothing checks it against the id of the enclosing
     * order.
     */
    public static class OrderItemInfoVOSBean {

        /**
         * The five money fields actuallyPaid, amountPayable, favourablePrice, price and totalFee
         * are stored independently; no method here derives one from another or checks that they
         * agree.
         */
        private double actuallyPaid;
        private double amountPayable;
        /**
         * Payment and refund references are opaque strings that stay null until set.
         */
        private String  bankTradeNo;
        private String dealSeq;
        private String discountId;
        private double favourablePrice;
        private String goodsId;
        /**
         * Kept as a single string; this class does not parse it into a Goods.
         */
        private String goodsSnapshoot;
        private String headImg;
        /**
         * Quantity of this line as an int, which defaults to 0 rather than the 1 that Goods.num
         * starts with.
         */
        private int num;
        private String orderId;
        private String orderItemId;
        private String orderItemName;
        /**
         * Status and type codes of the line are plain ints, with no constants or range checks
         * defined here.
         */
        private int orderItemStatus;
        private int orderItemType;
        private double price;
        private String refundBankTradeNo;
        private String refundBillNo;
        private String title;
        private double totalFee;
        private String updateUserId;
        private String userId;

        /**
         * The getter and setter pairs below only read and write the matching field, so values pass
         * through unchanged.
         */
        public double getActuallyPaid() {
            return actuallyPaid;
        }

        public void setActuallyPaid(double actuallyPaid) {
            this.actuallyPaid = actuallyPaid;
        }

        public double getAmountPayable() {
            return amountPayable;
        }

        public void setAmountPayable(double amountPayable) {
            this.amountPayable = amountPayable;
        }

        public String getBankTradeNo() {
            return bankTradeNo;
        }

        public void setBankTradeNo(String bankTradeNo) {
            this.bankTradeNo = bankTradeNo;
        }

        public String getDealSeq() {
            return dealSeq;
        }

        public void setDealSeq(String dealSeq) {
            this.dealSeq = dealSeq;
        }

        public String getDiscountId() {
            return discountId;
        }

        public void setDiscountId(String discountId) {
            this.discountId = discountId;
        }

        public double getFavourablePrice() {
            return favourablePrice;
        }

        public void setFavourablePrice(double favourablePrice) {
            this.favourablePrice = favourablePrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsSnapshoot() {
            return goodsSnapshoot;
        }

        public void setGoodsSnapshoot(String goodsSnapshoot) {
            this.goodsSnapshoot = goodsSnapshoot;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getOrderItemName() {
            return orderItemName;
        }

        public void setOrderItemName(String orderItemName) {
            this.orderItemName = orderItemName;
        }

        public int getOrderItemStatus() {
            return orderItemStatus;
        }

        public void setOrderItemStatus(int orderItemStatus) {
            this.orderItemStatus = orderItemStatus;
        }

        public int getOrderItemType() {
            return orderItemType;
        }

        public void setOrderItemType(int orderItemType) {
            this.orderItemType = orderItemType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRefundBankTradeNo() {
            return refundBankTradeNo;
        }

        public void setRefundBankTradeNo(String refundBankTradeNo) {
            this.refundBankTradeNo = refundBankTradeNo;
        }

        public String getRefundBillNo() {
            return refundBillNo;
        }

        public void setRefundBillNo(String refundBillNo) {
            this.refundBillNo = refundBillNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
