/*
 * Parcelable user record returned by the login API calls: tokens and their expiry, profile fields,
 * ids, business type, platform and three flags. Besides getters and setters, it writes itself into
 * a Parcel and rebuilds from one in the same fixed field order. toString prints every field.
 */
package com.zenvotia.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDLoginUserInfo implements Parcelable {

    private String sdToken; //SD_TOKEN
    private String refreshToken; //刷新_TOKEN
    private String nickname; //昵称
    private String headImgUrl; //头像
    private String uniqId;
    private String mobile; //手机号
    /**
     * Kept as a long and parceled with writeLong; it stays 0 until set.
     */
    private long expiresTime; //SD_TOKEN过期时间
    private String userId;
    private String cryptoUserId;
    private String bizType;
    private String platform;
    /**
     * Like bindMobile and anonymous, this boolean travels in the Parcel as one byte, 1 for true
     * and 0 for false.
     */
    private boolean delete; //注销 true 已注销 false 正常
    /**
     * The activities branch on this after login: true shows the success toast, false opens
     * SDOneBindActivity.
     */
    private boolean bindMobile;
    private boolean anonymous;


    /**
     * The empty constructor leaves every string null, the time 0 and the flags false; the setters
     * then fill in values.
     */
    public SDLoginUserInfo() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: six strings, the long expiry, four strings,
     * then three bytes. Any byte other than 0 reads back as true. Adding or moving a field means
     * changing both methods at the same position, or later fields would be read from the wrong
     * slots.
     */
    public SDLoginUserInfo(Parcel in) {
        sdToken = in.readString();
        refreshToken = in.readString();
        nickname = in.readString();
        headImgUrl = in.readString();
        uniqId = in.readString();
        mobile = in.readString();
        expiresTime = in.readLong();
        userId = in.readString();
        cryptoUserId = in.readString();
        bizType = in.readString();
        platform = in.readString();
        delete = in.readByte() != 0;
        bindMobile = in.readByte() != 0;
        anonymous = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<SDLoginUserInfo> CREATOR = new Creator<SDLoginUserInfo>() {
        @Override
        public SDLoginUserInfo createFromParcel(Parcel in) {
            return new SDLoginUserInfo(in);
        }

        @Override
        public SDLoginUserInfo[] newArray(int size) {
            return new SDLoginUserInfo[size];
        }
    };

    public String getSdToken() {
        return sdToken;
    }

    public void setSdToken(String sdToken) {
        this.sdToken = sdToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUniqId() {
        return uniqId;
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCryptoUserId() {
        return cryptoUserId;
    }

    public void setCryptoUserId(String cryptoUserId) {
        this.cryptoUserId = cryptoUserId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    /**
     * Strings are wrapped in single quotes, so a null field prints as 'null' and an empty one as
     * ''; the long and the booleans print bare.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "sdToken='" + sdToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", uniqId='" + uniqId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", expiresTime=" + expiresTime +
                ", userId='" + userId + '\'' +
                ", cryptoUserId='" + cryptoUserId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", platform='" + platform + '\'' +
                ", delete=" + delete +
                ", bindMobile=" + bindMobile +
                ", anonymous=" + anonymous +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the write order here is the contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sdToken);
        dest.writeString(refreshToken);
        dest.writeString(nickname);
        dest.writeString(headImgUrl);
        dest.writeString(uniqId);
        dest.writeString(mobile);
        dest.writeLong(expiresTime);
        dest.writeString(userId);
        dest.writeString(cryptoUserId);
        dest.writeString(bizType);
        dest.writeString(platform);
        dest.writeByte((byte) (delete ? 1 : 0));
        dest.writeByte((byte) (bindMobile ? 1 : 0));
        dest.writeByte((byte) (anonymous ? 1 : 0));
    }
}
