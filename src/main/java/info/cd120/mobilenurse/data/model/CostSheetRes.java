/*
 * Holds an itemized fee sheet: base order rows and add-on order rows, each a list of Bean, plus
 * one overall totalFee. No code here sums or checks the rows, so totalFee is only what was set,
 * and a row's totalFee is likewise independent of its price and num. Lists are null until set and
 * kept by reference, so check for null before iterating.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class CostSheetRes {

    private List<Bean> addOrderItemList;
    private List<Bean> baseOrderItemList;
    /**
     * The overall fee is not recalculated from the lists: if two base rows of 30.0 are added to a
     * list later, this value stays the same until setTotalFee is called.
     */
    private double totalFee;

    public List<Bean> getAddOrderItemList() {
        return addOrderItemList;
    }

    public List<Bean> getBaseOrderItemList() {
        return baseOrderItemList;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setAddOrderItemList(List<Bean> addOrderItemList) {
        this.addOrderItemList = addOrderItemList;
    }

    public void setBaseOrderItemList(List<Bean> baseOrderItemList) {
        this.baseOrderItemList = baseOrderItemList;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * One fee line whose price, favourablePrice, actuallyPaid and totalFee are stored
     * independently, so a row with price 50.0 and num 2 shows totalFee 100.0 only if that value
     * was set.
     */
    public static class Bean {

        private double actuallyPaid;
        private double favourablePrice;
        private int num;
        private String orderItemId;
        private String orderItemName;
        private double price;
        /**
         * refunded defaults to false, so a row that received no flag reads as not refunded.
         */
        private boolean refunded;
        private double totalFee;

        public double getActuallyPaid() {
            return actuallyPaid;
        }

        public void setActuallyPaid(double actuallyPaid) {
            this.actuallyPaid = actuallyPaid;
        }

        public double getFavourablePrice() {
            return favourablePrice;
        }

        public void setFavourablePrice(double favourablePrice) {
            this.favourablePrice = favourablePrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isRefunded() {
            return refunded;
        }

        public void setRefunded(boolean refunded) {
            this.refunded = refunded;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }
    }
}
