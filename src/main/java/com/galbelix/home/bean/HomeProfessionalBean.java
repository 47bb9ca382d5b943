/*
 * Holds the popular-adviser response from HomeHotApi.getHotProfessionalList: a link to the full
 * adviser list, a list of advisers, and a single myExclusive adviser. Both adviser types carry
 * number, name, avatar, mobile, description and tags, and only the myExclusive one adds follow
 * links. Each getter returns the stored reference, so lists and nested beans are shared with
 * whoever holds this object.
 */
package com.galbelix.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable like both nested types, so the whole response can be serialized; no
 * serialVersionUID is declared.
 */
public class HomeProfessionalBean implements Serializable {

    private String moreAdviserListUrl; //  '更多顾问列表地址',
    /**
     * setList accepts only ArrayList, and the field is null when the response has no list.
     */
    private ArrayList<ProfessionalListBean> list; //  '列表',
    /**
     * A single adviser, not a list; null when the response leaves it out.
     */
    private ProfessionalLoginBean myExclusive; //  '我的专属',

    public String getMoreAdviserListUrl() {
        return moreAdviserListUrl;
    }

    public void setMoreAdviserListUrl(String moreAdviserListUrl) {
        this.moreAdviserListUrl = moreAdviserListUrl;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it show in this bean.
     */
    public ArrayList<ProfessionalListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ProfessionalListBean> list) {
        this.list = list;
    }

    public ProfessionalLoginBean getMyExclusive() {
        return myExclusive;
    }

    public void setMyExclusive(ProfessionalLoginBean myExclusive) {
        this.myExclusive = myExclusive;
    }

    /**
     * Repeats every field of ProfessionalListBean and adds two follow links. The classes share only
     * the Serializable interface, so a field added to one must be added to the other by hand. Neither can be cast
     * to the other.
     */
    public static class ProfessionalLoginBean implements Serializable {
        /**
         * Neither adviser type overrides equals or hashCode, so two beans with the same adviserNo
         * are not equal and a HashSet keeps both.
         */
        private String adviserNo; // 顾问编号'
        private String adviserName; // '顾问名称',
        private String adviserAvatar; // '顾问头像',
        /**
         * Phone number stored as a String, so leading zeros and a plus sign are kept; no format
         * check is made.
         */
        private String adviserMobile;  //  手机号
        private String adviserDesc;  //   '顾问描述',
        private ArrayList<String> adviserTag; //  '顾问标签',
        /**
         * These two fields are the ones ProfessionalListBean lacks. Both are plain Strings with no
         * URL check.
         */
        private String followLink;
        private String followQrCodeLink;

        public String getAdviserNo() {
            return adviserNo;
        }

        public void setAdviserNo(String adviserNo) {
            this.adviserNo = adviserNo;
        }

        public String getAdviserName() {
            return adviserName;
        }

        public void setAdviserName(String adviserName) {
            this.adviserName = adviserName;
        }

        public String getAdviserAvatar() {
            return adviserAvatar;
        }

        public void setAdviserAvatar(String adviserAvatar) {
            this.adviserAvatar = adviserAvatar;
        }

        public String getAdviserMobile() {
            return adviserMobile;
        }

        public void setAdviserMobile(String adviserMobile) {
            this.adviserMobile = adviserMobile;
        }

        public String getAdviserDesc() {
            return adviserDesc;
        }

        public void setAdviserDesc(String adviserDesc) {
            this.adviserDesc = adviserDesc;
        }

        public ArrayList<String> getAdviserTag() {
            return adviserTag;
        }

        public void setAdviserTag(ArrayList<String> adviserTag) {
            this.adviserTag = adviserTag;
        }

        public String getFollowLink() {
            return followLink;
        }

        public void setFollowLink(String followLink) {
            this.followLink = followLink;
        }

        public String getFollowQrCodeLink() {
            return followQrCodeLink;
        }

        public void setFollowQrCodeLink(String followQrCodeLink) {
            this.followQrCodeLink = followQrCodeLink;
        }
    }
    /**
     * Element type of the list: the six adviser fields without follow links. getAdviserTag returns
     * null if the tags were never set, so callers check before iterating.
     */
    public static class ProfessionalListBean implements Serializable {
        private String adviserNo; // 顾问编号'
        private String adviserName; // '顾问名称',
        private String adviserAvatar; // '顾问头像',
        private String adviserMobile;  //  手机号
        private String adviserDesc;  //   '顾问描述',
        /**
         * ArrayList of plain tag strings; the getter hands back the list itself.
         */
        private ArrayList<String> adviserTag; //  '顾问标签',


        public String getAdviserNo() {
            return adviserNo;
        }

        public void setAdviserNo(String adviserNo) {
            this.adviserNo = adviserNo;
        }

        public String getAdviserName() {
            return adviserName;
        }

        public void setAdviserName(String adviserName) {
            this.adviserName = adviserName;
        }

        public String getAdviserAvatar() {
            return adviserAvatar;
        }

        public void setAdviserAvatar(String adviserAvatar) {
            this.adviserAvatar = adviserAvatar;
        }

        public String getAdviserMobile() {
            return adviserMobile;
        }

        public void setAdviserMobile(String adviserMobile) {
            this.adviserMobile = adviserMobile;
        }

        public String getAdviserDesc() {
            return adviserDesc;
        }

        public void setAdviserDesc(String adviserDesc) {
            this.adviserDesc = adviserDesc;
        }

        public ArrayList<String> getAdviserTag() {
            return adviserTag;
        }

        public void setAdviserTag(ArrayList<String> adviserTag) {
            this.adviserTag = adviserTag;
        }
    }

}
