// Stand-in for Umeng push (com.umeng.message.entity.UMessage): a push message read from Umeng's JSON
// ({"msg_id", "display_type", "body": {"after_open", "custom", "title", "text"}}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String msg_id;
    public String display_type;
    public String after_open;
    public String custom;
    public String title;
    public String text;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.getJSONObject("body");
        after_open = body.optString("after_open");
        custom = body.optString("custom");
        title = body.optString("title");
        text = body.optString("text");
    }
}
