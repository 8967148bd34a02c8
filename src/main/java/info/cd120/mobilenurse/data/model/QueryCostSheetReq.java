/*
 * Request carrying one id for the cost-sheet query, fixed at construction.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 历史缴费记录
 */
public class QueryCostSheetReq extends BaseRequest {
    private String id;

    public QueryCostSheetReq(String id) {
        this.id = id;
    }
}
