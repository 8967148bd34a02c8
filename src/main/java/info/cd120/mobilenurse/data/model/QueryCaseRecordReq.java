/*
 * Paged case-record request: the patient id sits in a nested QueryBean, while page size 20,
 * orderBy createTime and asc false are fixed defaults.
 */
package info.cd120.mobilenurse.data.model;

public class QueryCaseRecordReq extends BaseRequest {
	public static class QueryBean extends BaseRequest {
		private String patientId;

		public QueryBean(String patientId) {
			this.patientId = patientId;
		}
	}

	private QueryBean query;
	private int pageSize = 20;
	private boolean asc = false;
	private String orderBy = "createTime";
	private int pageNum;

	public QueryCaseRecordReq(int pageNum, QueryBean query) {
		this.pageNum = pageNum;
		this.query = query;
	}
}
