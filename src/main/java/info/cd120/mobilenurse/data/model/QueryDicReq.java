/*
 * Request carrying one dictionary type code, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class QueryDicReq extends BaseRequest {

    private String dictionaryTypeCode;

    public QueryDicReq(String dictionaryTypeCode) {
        this.dictionaryTypeCode = dictionaryTypeCode;
    }
}
