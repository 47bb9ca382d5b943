/*
 * Models one entry of the order list returned by the order-list endpoint: order identity and
 * payment status, the payer's contact and identity details, contract references, and a nested
 * ElmeRoBizDataBean with the order's business details. Both classes implement Serializable, so the
 * nested bean has to as well for an order to serialize. Each field is reached only through a
 * matching getter and setter, with no checks or conversion.
 */
package com.galbelix.mine.bean;

import java.io.Serializable;

public class UserOrderBean implements Serializable {


    /**
     * The order number is kept as text and never parsed here, so any format the server sends is
     * kept as it came.
     */
    private String orderNo;
    /**
     * Payment status is a free String, so any status code the server sends is stored unchanged and
     * callers must compare it against the codes themselves.
     */
    private String payStatus;
    /**
     * Primitive boolean, so an absent value reads as false.
     */
    private boolean onlinePay;
    /**
     * The payer fields from here on are plain Strings and are null whenever a reply omits them.
     */
    private String payerName;
    private String payerMobile;
    /**
     * Nested business data; it is null when the reply has no such object, so callers must check it
     * before reading its fields.
     */
    private ElmeRoBizDataBean elmeRoBizData;
    /**
     * The card type is a separate String code and is never checked against the card number.
     */
    private String payerIdCardType;
    private String payerIdCardNo;
    private String payerAddress;
    private String payerEmail;
    /**
     * Finish time is text rather than a date type, so any sorting or formatting needs parsing by
     * the caller.
     */
    private String payFinishTime;
    private String contractNo;
    private String contractUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(boolean onlinePay) {
        this.onlinePay = onlinePay;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerMobile() {
        return payerMobile;
    }

    public void setPayerMobile(String payerMobile) {
        this.payerMobile = payerMobile;
    }

    public String getPayerIdCardType() {
        return payerIdCardType;
    }

    public void setPayerIdCardType(String payerIdCardType) {
        this.payerIdCardType = payerIdCardType;
    }

    public String getPayerIdCardNo() {
        return payerIdCardNo;
    }

    public void setPayerIdCardNo(String payerIdCardNo) {
        this.payerIdCardNo = payerIdCardNo;
    }

    public String getPayerAddress() {
        return payerAddress;
    }

    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
    }

    public String getPayerEmail() {
        return payerEmail;
    }

    public void setPayerEmail(String payerEmail) {
        this.payerEmail = payerEmail;
    }

    public String getPayFinishTime() {
        return payFinishTime;
    }

    public void setPayFinishTime(String payFinishTime) {
        this.payFinishTime = payFinishTime;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    /**
     * Returns the nested bean itself rather than a copy, so changes made through it affect this
     * order.
     */
    public ElmeRoBizDataBean getElmeRoBizData() {
        return elmeRoBizData;
    }

    public void setElmeRoBizData(ElmeRoBizDataBean elmeRoBizData) {
        this.elmeRoBizData = elmeRoBizData;
    }

    /**
     * Business details of one order. Amounts arrive as Strings, so monetary values keep the
     * server's formatting and must be parsed before any arithmetic.
     */
    public static class ElmeRoBizDataBean implements Serializable {

        private String bizMode;
        private String productName;
        private String spouseFollowMode;
        private String contractAmount;
        private String refundableAmount;
        /**
         * The Object fields from here to contractCompanyAddress accept whatever value the
         * deserializer produces, such as null, a number or a string, so callers must check the
         * runtime type before casting.
         */
        private Object justGaoPassRefundableAmount;
        private Object justYouPassRefundableAmount;
        private Object contractEntityNature;
        private Object contractSigningMethod;
        private Object contractCompanyName;
        private Object contractCompanyCreditCode;
        private Object contractCompanyAddress;
        /**
         * studyMajorCount and studyApplyCount are Object, unlike the int counts below, so a
         * missing value stays null instead of reading as 0.
         */
        private Object studyMajorCount;
        private Object studyApplyCount;
        /**
         * The three int counts default to 0 when absent, which cannot be told apart from an
         * explicit zero.
         */
        private int spouseUnder18ChildrenCount;
        private int totalPeopleCount;
        /**
         * hasStudy is an int rather than a boolean, and nothing here gives particular values a
         * meaning.
         */
        private int hasStudy;

        public String getBizMode() {
            return bizMode;
        }

        public void setBizMode(String bizMode) {
            this.bizMode = bizMode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSpouseFollowMode() {
            return spouseFollowMode;
        }

        public void setSpouseFollowMode(String spouseFollowMode) {
            this.spouseFollowMode = spouseFollowMode;
        }

        public int getSpouseUnder18ChildrenCount() {
            return spouseUnder18ChildrenCount;
        }

        public void setSpouseUnder18ChildrenCount(int spouseUnder18ChildrenCount) {
            this.spouseUnder18ChildrenCount = spouseUnder18ChildrenCount;
        }

        public int getTotalPeopleCount() {
            return totalPeopleCount;
        }

        public void setTotalPeopleCount(int totalPeopleCount) {
            this.totalPeopleCount = totalPeopleCount;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public String getRefundableAmount() {
            return refundableAmount;
        }

        public void setRefundableAmount(String refundableAmount) {
            this.refundableAmount = refundableAmount;
        }

        public Object getJustGaoPassRefundableAmount() {
            return justGaoPassRefundableAmount;
        }

        public void setJustGaoPassRefundableAmount(Object justGaoPassRefundableAmount) {
            this.justGaoPassRefundableAmount = justGaoPassRefundableAmount;
        }

        public Object getJustYouPassRefundableAmount() {
            return justYouPassRefundableAmount;
        }

        public void setJustYouPassRefundableAmount(Object justYouPassRefundableAmount) {
            this.justYouPassRefundableAmount = justYouPassRefundableAmount;
        }

        public Object getContractEntityNature() {
            return contractEntityNature;
        }

        public void setContractEntityNature(Object contractEntityNature) {
            this.contractEntityNature = contractEntityNature;
        }

        public Object getContractSigningMethod() {
            return contractSigningMethod;
        }

        public void setContractSigningMethod(Object contractSigningMethod) {
            this.contractSigningMethod = contractSigningMethod;
        }

        public Object getContractCompanyName() {
            return contractCompanyName;
        }

        public void setContractCompanyName(Object contractCompanyName) {
            this.contractCompanyName = contractCompanyName;
        }

        public Object getContractCompanyCreditCode() {
            return contractCompanyCreditCode;
        }

        public void setContractCompanyCreditCode(Object contractCompanyCreditCode) {
            this.contractCompanyCreditCode = contractCompanyCreditCode;
        }

        public Object getContractCompanyAddress() {
            return contractCompanyAddress;
        }

        public void setContractCompanyAddress(Object contractCompanyAddress) {
            this.contractCompanyAddress = contractCompanyAddress;
        }

        public int getHasStudy() {
            return hasStudy;
        }

        public void setHasStudy(int hasStudy) {
            this.hasStudy = hasStudy;
        }

        public Object getStudyMajorCount() {
            return studyMajorCount;
        }

        public void setStudyMajorCount(Object studyMajorCount) {
            this.studyMajorCount = studyMajorCount;
        }

        public Object getStudyApplyCount() {
            return studyApplyCount;
        }

        public void setStudyApplyCount(Object studyApplyCount) {
            this.studyApplyCount = studyApplyCount;
        }
    }
}
