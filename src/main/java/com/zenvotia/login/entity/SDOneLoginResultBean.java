/*
 * Parcelable result holding a success flag, a message and an optional SDLoginUserInfo, all filled
 * in through setters.
 */
package com.zenvotia.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDOneLoginResultBean implements Parcelable {

    private boolean isSuccess;
    private String message;
    private SDLoginUserInfo userInfo;

    public SDOneLoginResultBean() {
    }


    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SDLoginUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SDLoginUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Reads the flag byte, the message, then the nested user. SDLoginUserInfo's class loader is
     * passed so the Parcel can find that class's CREATOR. A null user written by writeParcelable
     * reads back as null.
     */
    protected SDOneLoginResultBean(Parcel in) {
        isSuccess = in.readByte() != 0;
        message = in.readString();
        userInfo = in.readParcelable(SDLoginUserInfo.class.getClassLoader());
    }

    /**
     * The nested user goes through its own writeToParcel via writeParcelable with the same flags;
     * keep this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeString(message);
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SDOneLoginResultBean> CREATOR = new Creator<SDOneLoginResultBean>() {
        @Override
        public SDOneLoginResultBean createFromParcel(Parcel in) {
            return new SDOneLoginResultBean(in);
        }

        @Override
        public SDOneLoginResultBean[] newArray(int size) {
            return new SDOneLoginResultBean[size];
        }
    };
}
