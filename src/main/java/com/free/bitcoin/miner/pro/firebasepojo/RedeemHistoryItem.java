/*
 * Mapping target for redeem history documents. Every field except isSuccess has a setter, so the
 * app fills in a request's title, address, amount and times, while isSuccess can only be read.
 */
package com.free.bitcoin.miner.pro.firebasepojo;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldName;

/**
 * One withdrawal request in redeem_history/{uid}/history. isSuccess stays 0 until the request is
 * paid out and the entry is changed on the console.
 */
public class RedeemHistoryItem {

    @FieldName(value = "title")
    private String title;

    @FieldName(value = "address")
    private String address;

    @FieldName(value = "amount")
    private double amount;

    @FieldName(value = "timeStamp")
    private String timeStamp;

    @FieldName(value = "timeStampMills")
    private long timeStampMills;

    /**
     * An int rather than a boolean; with no setter, it stays 0 in items the app builds.
     */
    @FieldName(value = "isSuccess")
    private int isSuccess;

    /**
     * Text fields start as "" and numbers as 0, so a new request has no null fields.
     */
    public RedeemHistoryItem() {
        this.title = "";
        this.address = "";
        this.timeStamp = "";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStampMills() {
        return timeStampMills;
    }

    public void setTimeStampMills(long timeStampMills) {
        this.timeStampMills = timeStampMills;
    }

    public int getIsSuccess() {
        return isSuccess;
    }
}
