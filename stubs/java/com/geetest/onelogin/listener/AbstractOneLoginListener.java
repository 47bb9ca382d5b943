// Stand-in for the Geetest OneLogin SDK's token listener (com.geetest.onelogin.listener), which
// no registry serves. Not the vendor's code: only what this project calls.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/**
 * Result of OneLoginHelper.requestToken. "status" 200 carries process_id, token and authcode;
 * any other status carries errorCode.
 */
public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject resultJsonObj);
}
