/*
 * Serializable model of the user profile returned by the user info request, with plain getters and
 * setters and no validation or derived values. Profile text, credit count, protocol confirmation,
 * upgrade prompts and the member center address sit as flat fields, while the membership type is a
 * nested MemberTypeBean holding a numeric code, description and display text. Both classes
 * implement Serializable, so every field type must stay serializable for an instance to be written
 * out.
 */
package com.galbelix.login.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    /**
     * nickname
     * 类型： string
     * 备注： 用户昵称
     */
    private String nickname;
    /**
     * avatarUrl
     * 类型： string
     * 备注： 用户头像
     */
    private String avatarUrl;
    /**
     * mobileDes
     * 类型： string
     * 备注： 手机号数据脱敏信息
     */
    private String mobileDes;

    /**
     * creditAvailable
     * 类型： number
     * 备注： 用户可用查询次数
     */
    private int creditAvailable;

    /**
     * searchOrderConfirmProtocolFlag
     * 类型： bool
     * 备注： 是否确认过查询单保护及查询单协议
     */
    private boolean searchOrderConfirmProtocolFlag;

    /**
     * upgradeMemberCount
     * 类型： int
     * 备注： 可升级会员总个数
     */
    private int upgradeMemberCount;

    /**
     * upgradeMemberMsg
     * 类型： string
     * 备注： 升级会员的申请引导文案字符串
     */
    private String upgradeMemberMsg;

    /**
     * upgradeMemberJumpLink
     * 类型： string
     * 备注： 升级会员的页面参数
     */
    private String upgradeMemberJumpLink;

    /**
     * appMemberCenterUrl
     * 类型： string
     * 备注： app会员中心的H5页面地址
     */
    private String appMemberCenterUrl;

    /**
     * memberType
     * 类型： object
     * 备注： 会员类型
     */
    private MemberTypeBean memberType;
    /**
     * Kept apart from memberType.getCode(); nothing in this class keeps the two equal, so each
     * must be set on its own.
     */
    private int memberTypeId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobileDes() {
        return mobileDes;
    }

    public void setMobileDes(String mobileDes) {
        this.mobileDes = mobileDes;
    }

    /**
     * Null until set, so callers must check it before reading code, desc or value.
     */
    public MemberTypeBean getMemberType() {
        return memberType;
    }

    public void setMemberType(MemberTypeBean memberType) {
        this.memberType = memberType;
    }

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    /**
     * Primitive fields such as this one read 0 or false when never set, so a missing value looks
     * the same as a real zero.
     */
    public int getCreditAvailable() {
        return creditAvailable;
    }

    public void setCreditAvailable(int creditAvailable) {
        this.creditAvailable = creditAvailable;
    }

    /**
     * The getter uses the is prefix since the field is a primitive boolean, and it returns false
     * until set.
     */
    public boolean isSearchOrderConfirmProtocolFlag() {
        return searchOrderConfirmProtocolFlag;
    }

    public void setSearchOrderConfirmProtocolFlag(boolean searchOrderConfirmProtocolFlag) {
        this.searchOrderConfirmProtocolFlag = searchOrderConfirmProtocolFlag;
    }

    /**
     * A plain int with no lower bound enforced here; negative values are stored and returned as
     * given.
     */
    public int getUpgradeMemberCount() {
        return upgradeMemberCount;
    }

    public void setUpgradeMemberCount(int upgradeMemberCount) {
        this.upgradeMemberCount = upgradeMemberCount;
    }

    public String getUpgradeMemberMsg() {
        return upgradeMemberMsg;
    }

    public void setUpgradeMemberMsg(String upgradeMemberMsg) {
        this.upgradeMemberMsg = upgradeMemberMsg;
    }

    public String getUpgradeMemberJumpLink() {
        return upgradeMemberJumpLink;
    }

    public void setUpgradeMemberJumpLink(String upgradeMemberJumpLink) {
        this.upgradeMemberJumpLink = upgradeMemberJumpLink;
    }

    public String getAppMemberCenterUrl() {
        return appMemberCenterUrl;
    }

    public void setAppMemberCenterUrl(String appMemberCenterUrl) {
        this.appMemberCenterUrl = appMemberCenterUrl;
    }

    /**
     * Static nested class, so it needs no enclosing UserInfoBean instance and can be created or
     * serialized by itself.
     */
    public static class MemberTypeBean implements Serializable {

        /**
         * code
         * 类型： number
         * 备注： 会员类型
         */
        private int code;
        /**
         * desc
         * 类型： string
         * 备注： 会员类型描述
         */
        private String desc;
        /**
         * value
         * 类型： string
         * 备注： 该会员类型应该默认显示的文本内容
         */
        private String value;

        /**
         * Returns 0 when code was never set, which can't be told apart from a real code of 0.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
