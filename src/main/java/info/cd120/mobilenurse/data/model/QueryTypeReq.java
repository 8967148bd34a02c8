/*
 * Request carrying one dictionary type code, fixed at construction because the class has no
 * setter.
 */
package info.cd120.mobilenurse.data.model;

public class QueryTypeReq extends BaseRequest {

    private String dictionaryTypeCode;

    public QueryTypeReq(String dictionaryTypeCode) {
        this.dictionaryTypeCode = dictionaryTypeCode;
    }
}
