package info.cd120.mobilenurse.data.model;

import java.util.List;

public class QueryGoodsReq extends BaseRequest {
    /**
     * Page 1 with size 99999 asks for every match in a single page.
     */
    private int page = 1;
    private int size = 99999;

    private int goodsType;
    private List<String> dictionaryIds;

    public QueryGoodsReq(int goodsType, List<String> dictionaryIds) {
        this.goodsType = goodsType;
        this.dictionaryIds = dictionaryIds;
    }
}
