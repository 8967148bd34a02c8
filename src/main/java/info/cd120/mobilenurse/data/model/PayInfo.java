/*
 * Plain holder of four string identifiers for one payment; each field stays null until its setter
 * runs, and nothing here checks or links the values.
 */
package info.cd120.mobilenurse.data.model;

public class PayInfo {
	private String merchantSeq;   // 业务系统号
	private String bizSysSeq;     // 业务流水号
	private String dealSeq;       // 交易流水号
	private String orderId;       // 支付发起订单编号

	public String getBizSysSeq() {
		return bizSysSeq;
	}

	public String getDealSeq() {
		return dealSeq;
	}

	public String getMerchantSeq() {
		return merchantSeq;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setBizSysSeq(String bizSysSeq) {
		this.bizSysSeq = bizSysSeq;
	}

	public void setDealSeq(String dealSeq) {
		this.dealSeq = dealSeq;
	}

	public void setMerchantSeq(String merchantSeq) {
		this.merchantSeq = merchantSeq;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
