/*
 * Request with a page number and an order type code; the page size is fixed at 20.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 查询咨询列表
 */
public class QueryConsultListReq extends BaseRequest {
	private int size = 20;
	private int page;
	private int orderType;

	public QueryConsultListReq(int page, int orderType) {
		this.page = page;
		this.orderType = orderType;
	}
}
