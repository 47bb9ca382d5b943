/*
 * Parcelable wrapper around one string, cryptoMobile, which is read and changed through its getter
 * and setter.
 */
package com.zenvotia.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDLoginVerifyCodeEntity implements Parcelable {

    private String cryptoMobile;

    public String getCryptoMobile() {
        return cryptoMobile;
    }

    public void setCryptoMobile(String cryptoMobile) {
        this.cryptoMobile = cryptoMobile;
    }


    /**
     * The only constructor reads the single string back from a Parcel, matching the one
     * writeString in writeToParcel.
     */
    protected SDLoginVerifyCodeEntity(Parcel in) {
        cryptoMobile = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel for Android; newArray gives null-filled slots.
     */
    public static final Creator<SDLoginVerifyCodeEntity> CREATOR = new Creator<SDLoginVerifyCodeEntity>() {
        @Override
        public SDLoginVerifyCodeEntity createFromParcel(Parcel in) {
            return new SDLoginVerifyCodeEntity(in);
        }

        @Override
        public SDLoginVerifyCodeEntity[] newArray(int size) {
            return new SDLoginVerifyCodeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cryptoMobile);
    }
}
