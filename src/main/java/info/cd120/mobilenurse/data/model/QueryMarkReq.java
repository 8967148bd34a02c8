/*
 * Request that wraps one order type in a list.
 */
package info.cd120.mobilenurse.data.model;

import java.util.Collections;
import java.util.List;

public class QueryMarkReq extends BaseRequest {

    private List<String> orderTypeArray;

    /**
     * singletonList gives an immutable one-element list; a null orderType yields a list holding
     * null.
     */
    public QueryMarkReq(String orderType) {
        orderTypeArray = Collections.singletonList(orderType);
    }
}
