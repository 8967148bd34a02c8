/*
 * Response holding a page of case records as a list of Case beans, each a flat set of eight string
 * fields with plain getters and setters.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class QueryCaseRecordRes {
	/**
	 * Every field, createTime included, is a String, so any date comparison or sort needs the
	 * caller to parse it first.
	 */
	public static class Case {
		private String conditionDesc;
		private String conditionId;
		private String conditionType;
		private String conditionTypeDesc;
		private String createTime;
		private String formId;
		private String formTemplate;
		private String patientId;

		public String getConditionDesc() {
			return conditionDesc;
		}

		public String getConditionId() {
			return conditionId;
		}

		public String getConditionType() {
			return conditionType;
		}

		public String getConditionTypeDesc() {
			return conditionTypeDesc;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getFormId() {
			return formId;
		}

		public String getFormTemplate() {
			return formTemplate;
		}

		public String getPatientId() {
			return patientId;
		}

		public void setConditionDesc(String conditionDesc) {
			this.conditionDesc = conditionDesc;
		}

		public void setConditionId(String conditionId) {
			this.conditionId = conditionId;
		}

		public void setConditionType(String conditionType) {
			this.conditionType = conditionType;
		}

		public void setConditionTypeDesc(String conditionTypeDesc) {
			this.conditionTypeDesc = conditionTypeDesc;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setFormId(String formId) {
			this.formId = formId;
		}

		public void setFormTemplate(String formTemplate) {
			this.formTemplate = formTemplate;
		}

		public void setPatientId(String patientId) {
			this.patientId = patientId;
		}
	}

	/**
	 * Null until set, which is not the same as an empty page; callers iterating it should check
	 * for null.
	 */
	private List<Case> content;

	/**
	 * Returns the stored list itself, so changes made through it change this response.
	 */
	public List<Case> getContent() {
		return content;
	}

	public void setContent(List<Case> content) {
		this.content = content;
	}
}
