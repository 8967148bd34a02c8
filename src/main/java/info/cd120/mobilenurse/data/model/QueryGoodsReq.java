/*
 * Goods query with paging and filters; one constructor sets type and dictionary ids, the other
 * leaves every field at its default.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class QueryGoodsReq extends BaseRequest {
    private int page = 1;
    /**
     * Large default so one request on page 1 covers up to 99999 items unless setSize changes it.
     */
    private int size = 99999;

    private int goodsType;
    /**
     * Has no setter, so it stays null after the no-argument constructor.
     */
    private List<String> dictionaryIds;
    /** Name filter of the consumables search; unset otherwise. */
    private String findStr;

    public QueryGoodsReq(int goodsType, List<String> dictionaryIds) {
        this.goodsType = goodsType;
        this.dictionaryIds = dictionaryIds;
    }

    /** Filled through the setters (consumables list and search). */
    public QueryGoodsReq() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setFindStr(String findStr) {
        this.findStr = findStr;
    }
}
