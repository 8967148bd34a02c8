/*
 * Stand-in for the Umeng push SDK (com.umeng.message; com.umeng.umsdk:push is Android-native only):
 * one push message, read from its JSON form, e.g.
 * {"display_type":"custom","body":{"after_open":"go_app"},"extra":{"actionType":"refresh_to-accept"}}.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    /** "custom" for a message the app handles itself, "notification" for one to show. */
    public String display_type;
    /** What a tap on the notification does: "go_app" or "go_activity". */
    public String after_open;
    /** The key-value pairs the sender added. */
    public Map<String, String> extra = new HashMap<>();

    private final JSONObject raw;

    public UMessage(JSONObject raw) throws JSONException {
        this.raw = raw;
        display_type = raw.optString("display_type", "notification");
        JSONObject body = raw.optJSONObject("body");
        after_open = body == null ? "go_app" : body.optString("after_open", "go_app");
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
