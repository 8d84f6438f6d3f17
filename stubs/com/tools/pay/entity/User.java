/*
 * Stand-in entity of the pay SDK (com.tools.pay): the signed-in user as the SDK returns it and as
 * PayLocalConfig stores it with Gson. Java, so that both user.isVip and user.isVip() compile.
 */
package com.tools.pay.entity;

public class User {
    private String avatar;
    private String nickName;
    private boolean isVip;
    private boolean isForeverVip;
    private long vipExpireTimeTimestamp;

    public String getAvatar() { return avatar; }

    public String getNickName() { return nickName; }

    public boolean isVip() { return isVip; }

    public boolean isForeverVip() { return isForeverVip; }

    public long getVipExpireTimeTimestamp() { return vipExpireTimeTimestamp; }
}
