// Stand-in for the WeWork (企业微信) open SDK's factory (com.tencent.wework.api.WWAPIFactory), which
// no registry serves. Not the vendor's code: the IWWAPI it makes answers as a phone without WeWork
// would (not installed, not supported, nothing is sent and no answer ever comes).
package com.tencent.wework.api;

import android.content.Context;
import android.util.Log;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {

    private WWAPIFactory() {
    }

    /**
     * The context is not kept: nothing here talks to WeWork.
     */
    public static IWWAPI createWWAPI(Context context) {
        return new NoClientWWAPI();
    }

    /**
     * WeWork is missing: every check says no and every send is dropped.
     */
    private static class NoClientWWAPI implements IWWAPI {

        private static final String TAG = "WWAPI";

        private String mSchema;

        @Override
        public void registerApp(String schema) {
            mSchema = schema;
        }

        @Override
        public boolean isWWAppInstalled() {
            return false;
        }

        @Override
        public boolean isWWAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendMessage(BaseMessage message) {
            return sendMessage(message, null);
        }

        /**
         * Not sent, so the client never answers and handler is not called.
         */
        @Override
        public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
            Log.w(TAG, "sendMessage schema=" + mSchema + ": WeWork is not installed (stand-in)");
            return false;
        }
    }
}
