/*
 * Builds a request for one order action and adds to its data the position held by
 * CurrentLocationHolder at construction time.
 */
package info.cd120.mobilenurse.data.model;

import com.baidu.mapapi.model.LatLng;

import info.cd120.mobilenurse.common.CurrentLocationHolder;

import java.util.HashMap;
import java.util.Map;

public class OrderActionReq extends BaseRequest {

    /**
     * actionCode
     * actionData
     * eventFlowId
     */

    public OrderActionReq(String actionCode, Map<String, Object> actionData, String eventFlowId) {
        this.actionCode = actionCode;

        this.actionData = actionData;

        this.eventFlowId = eventFlowId;

        // A null map becomes an empty HashMap so that the position can always be added.
        if (this.actionData == null) {
            this.actionData = new HashMap<>();
        }

        // With no known position, both values are the string "0". Otherwise each coordinate is
        // turned into text by string concatenation. Either way, any lon or lat key the caller set
        // is replaced, and the caller's own map receives these keys.
        LatLng latLng = CurrentLocationHolder.INSTANCE.getLatLng();

        this.actionData.put("lon", latLng == null ? "0" : latLng.longitude + "");

        this.actionData.put("lat", latLng == null ? "0" : latLng.latitude + "");
    }

    private String actionCode;

    private Map<String, Object> actionData;

    private String eventFlowId;

    public String getActionCode() {
        return actionCode;
    }

}
