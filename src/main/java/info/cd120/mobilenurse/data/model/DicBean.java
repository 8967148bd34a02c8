/*
 * Id-and-text pair for a dictionary entry; both strings are null until set, and no lookup or
 * validation happens here.
 */
package info.cd120.mobilenurse.data.model;

public class DicBean {

    private String dictionaryContent;
    private String dictionaryId;

    public String getDictionaryContent() {
        return dictionaryContent;
    }

    public void setDictionaryContent(String dictionaryContent) {
        this.dictionaryContent = dictionaryContent;
    }

    public String getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(String dictionaryId) {
        this.dictionaryId = dictionaryId;
    }
}
