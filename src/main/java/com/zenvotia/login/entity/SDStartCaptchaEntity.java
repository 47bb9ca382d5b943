/*
 * Holds the three values of a captcha start response (a success flag, a gt value and a challenge)
 * and carries them across Android Parcels. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them: success, then challenge, then gt. CREATOR rebuilds each
 * instance through that constructor.
 */
package com.zenvotia.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDStartCaptchaEntity implements Parcelable {

    private int success;
    private String gt;
    private String challenge;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    /**
     * Reads fields in write order; a mismatch would silently swap challenge and gt on the
     * receiving side.
     */
    protected SDStartCaptchaEntity(Parcel in) {
        success = in.readInt();
        challenge = in.readString();
        gt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the parcel constructor above.
        dest.writeInt(success);
        dest.writeString(challenge);
        dest.writeString(gt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SDStartCaptchaEntity> CREATOR = new Creator<SDStartCaptchaEntity>() {
        @Override
        public SDStartCaptchaEntity createFromParcel(Parcel in) {
            return new SDStartCaptchaEntity(in);
        }

        @Override
        public SDStartCaptchaEntity[] newArray(int size) {
            return new SDStartCaptchaEntity[size];
        }
    };
}
