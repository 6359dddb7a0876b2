/*
 * Value holder for one user profile: identity strings, a referral id, an account type, a double
 * balance, a device id, an int rateUs and the app version. Eight fields are package-private and
 * three private, so classes in this package can read or change name, udid, email and similar
 * fields directly, without the setters. Both constructors stamp the same appVersion literal and
 * set rateUs to 0.
 */
package com.free.bitcoin.miner.pro.firebasepojo;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldName;

public class UserPojo {
    @FieldName(value = "name")
    String name;

    @FieldName(value = "udid")
    String udid;

    @FieldName(value = "email")
    String email;

    @FieldName(value = "profileImage")
    String profileImage;

    @FieldName(value = "userId")
    String userId;

    @FieldName(value = "referId")
    String referId;

    @FieldName(value = "type")
    String type;

    @FieldName(value = "balance")
    private double balance;

    @FieldName(value = "deviceID")
    private String deviceID;

    @FieldName(value = "rateUs")
    int rateUs;

    @FieldName(value = "appVersion")
    private String appVersion;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Every string field starts empty rather than null, and balance and rateUs start at 0, so
     * getters on a default instance return "" and not null.
     */
    public UserPojo() {
        this.name = "";
        this.udid = "";
        this.email = "";
        this.profileImage = "";
        this.userId = "";
        this.referId = "";
        this.type = "";
        this.balance = 0;
        this.deviceID = "";
        this.rateUs = 0;
        this.appVersion = "1.0.3";
    }

    /**
     * Positional order is name, udid, email, profileImage, type, userId, referId, balance,
     * deviceID. Here type comes before userId and referId, unlike the field order. All seven
     * leading arguments are strings, so a misplaced one still compiles.
     */
    public UserPojo(String name, String udid, String email, String profileImage, String type, String userId, String referId, double balance, String deviceID) {
        this.name = name;
        this.udid = udid;
        this.email = email;
        this.profileImage = profileImage;
        this.type = type;
        this.userId = userId;
        this.referId = referId;
        this.balance = balance;
        this.deviceID = deviceID;
        this.appVersion = "1.0.3";
        this.rateUs = 0;
    }

    /**
     * Omits deviceID, rateUs and appVersion, so two instances that differ only in those fields
     * print the same.
     */
    @Override
    public String toString() {
        return "UserPojo{" +
                "name='" + name + '\'' +
                ", udid='" + udid + '\'' +
                ", email='" + email + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", userId='" + userId + '\'' +
                ", referId='" + referId + '\'' +
                ", type='" + type + '\'' +
                ", balance=" + balance +
                '}';
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getRateUs() {
        return rateUs;
    }

    public void setRateUs(int rateUs) {
        this.rateUs = rateUs;
    }
}
