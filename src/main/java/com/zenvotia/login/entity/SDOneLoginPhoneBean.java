/*
 * Parcelable holder for a phone number, a boolean number-result flag, operator type and name, an
 * agreement name and URL, and three error strings. It is filled through setters and passed between
 * components as a Parcel. Its Parcel order is separate from the order the fields are declared in.
 */
package com.zenvotia.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDOneLoginPhoneBean implements Parcelable {
    private String phoneNum;
    /**
     * Stored in the Parcel as one byte, written as 1 or 0 and read back as true for any non-zero
     * byte.
     */
    private boolean ifNumberResult;
    private String operatorType;
    private String numberResultErrorCode;
    private String numberResultErrorInfo;
    private String oneLoginTokenErrorInfo;
    private String operator;
    private String agreementName;
    private String agreementUrl;

    /**
     * The empty constructor leaves all strings null and the flag false until setters fill them.
     */
    public SDOneLoginPhoneBean() {
    }

    /**
     * Read order: phoneNum, ifNumberResult, operatorType, operator, agreementName, agreementUrl,
     * then the error code, the error info and the token error info. This differs from the
     * declaration order; only the match with writeToParcel matters. A value read out of step would
     * shift every later field into the wrong slot.
     */
    protected SDOneLoginPhoneBean(Parcel in) {
        phoneNum = in.readString();
        ifNumberResult = in.readByte() != 0;
        operatorType = in.readString();
        operator = in.readString();
        agreementName = in.readString();
        agreementUrl = in.readString();
        numberResultErrorCode = in.readString();
        numberResultErrorInfo = in.readString();
        oneLoginTokenErrorInfo = in.readString();
    }

    /**
     * Must write in the same order the Parcel constructor reads, so a new field has to be added to
     * both at the same position. flags is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNum);
        dest.writeByte((byte) (ifNumberResult ? 1 : 0));
        dest.writeString(operatorType);
        dest.writeString(operator);
        dest.writeString(agreementName);
        dest.writeString(agreementUrl);
        dest.writeString(numberResultErrorCode);
        dest.writeString(numberResultErrorInfo);
        dest.writeString(oneLoginTokenErrorInfo);
    }


    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getNumberResultErrorCode() {
        return numberResultErrorCode;
    }

    public void setNumberResultErrorCode(String numberResultErrorCode) {
        this.numberResultErrorCode = numberResultErrorCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isIfNumberResult() {
        return ifNumberResult;
    }

    public void setIfNumberResult(boolean ifNumberResult) {
        this.ifNumberResult = ifNumberResult;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getNumberResultErrorInfo() {
        return numberResultErrorInfo;
    }

    public void setNumberResultErrorInfo(String numberResultErrorInfo) {
        this.numberResultErrorInfo = numberResultErrorInfo;
    }

    public String getOneLoginTokenErrorInfo() {
        return oneLoginTokenErrorInfo;
    }

    public void setOneLoginTokenErrorInfo(String oneLoginTokenErrorInfo) {
        this.oneLoginTokenErrorInfo = oneLoginTokenErrorInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the bean from a Parcel; newArray returns null-filled slots.
     */
    public static final Creator<SDOneLoginPhoneBean> CREATOR = new Creator<SDOneLoginPhoneBean>() {
        @Override
        public SDOneLoginPhoneBean createFromParcel(Parcel in) {
            return new SDOneLoginPhoneBean(in);
        }

        @Override
        public SDOneLoginPhoneBean[] newArray(int size) {
            return new SDOneLoginPhoneBean[size];
        }
    };
}
