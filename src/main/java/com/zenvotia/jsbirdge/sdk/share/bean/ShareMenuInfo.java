/*
 * Turns the "shareArray" list of a share-menu request into a list of ShareInfo by passing each
 * entry's JSON text back through ShareInfo.parser, so each menu item is parsed the same way as a
 * single share.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareMenuInfo {

    private List<ShareInfo> shareArray;

    private ShareMenuInfo() {
    }

    public static ShareMenuInfo parser(JSONObject jsonObject) throws JSONException {
        ShareMenuInfo shareMenuInfo = null;
        // A null input gives a null result, and an input without shareArray gives an empty list
        // rather than null.
        if (jsonObject != null) {
            shareMenuInfo = new ShareMenuInfo();
            JSONArray jsonArray = jsonObject.optJSONArray("shareArray");
            List<ShareInfo> array = new ArrayList<>();
            shareMenuInfo.setShareArray(array);
            for (int i=0;jsonArray != null && i<jsonArray.length();i++){
                JSONObject object = jsonArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the list can be shorter than
                // the JSON array.
                if (object == null) {
                    continue;
                }
                ShareInfo shareInfo =ShareInfo.parser(object.toString());
                array.add(shareInfo);
            }
        }
        return shareMenuInfo;
    }

    public List<ShareInfo> getShareArray() {
        return shareArray;
    }

    public void setShareArray(List<ShareInfo> shareArray) {
        this.shareArray = shareArray;
    }
}
