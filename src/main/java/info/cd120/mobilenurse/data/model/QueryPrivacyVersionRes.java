/*
 * Response holding one text entry: its id, its code and its content, all strings that stay null
 * until set. The getters and setters only read and write these fields.
 */
package info.cd120.mobilenurse.data.model;

public class QueryPrivacyVersionRes {

    private String textId;
    private String textCode;
    private String textContent;

    public String getTextCode() {
        return textCode;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTextId() {
        return textId;
    }

    public void setTextCode(String textCode) {
        this.textCode = textCode;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }
}
