/*
 * Adds an Activity and a list of thumbnail addresses to web share data.
 */
package com.zenvotia.sdshare.data.qq;

import android.app.Activity;

import com.zenvotia.sdshare.data.WebData;

import java.util.ArrayList;

public class QQWebData extends WebData {
    private Activity mActivity;
    private ArrayList<String> mThumUrlList;

    public QQWebData( String title, String desc ) {
        super( title, desc );
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Returns void, so unlike the inherited WebData setters it cannot be chained; call it as a
     * separate statement.
     */
    public void setActivity( Activity activity ) {
        this.mActivity = activity;
    }

    public ArrayList<String> getThumUrlList() {
        return mThumUrlList;
    }

    public void setThumUrlList( ArrayList<String> thumUrlList ) {
        this.mThumUrlList = thumUrlList;
    }
}
