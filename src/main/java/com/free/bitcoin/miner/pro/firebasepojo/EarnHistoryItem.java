/*
 * Maps one history document through its FieldName keys. The empty constructor serves reading and
 * starts text at "" and numbers at 0; the four-argument one builds a new credit to write.
 */
package com.free.bitcoin.miner.pro.firebasepojo;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldName;

/**
 * One credit in a user's Earning_history/{uid}/history: what it was for, how much BTC, and when
 * (as text and as epoch milliseconds, which the history is ordered by).
 */
public class EarnHistoryItem {

    @FieldName(value = "title")
    private String title;

    @FieldName(value = "amount")
    private double amount;

    @FieldName(value = "timestamp")
    private String timestamp;

    @FieldName(value = "timestampMills")
    private long timestampMills;

    public EarnHistoryItem() {
        this.title = "";
        this.timestamp = "";
    }

    /**
     * WatchVideoFragment passes the title, the reward, the formatted current date and
     * System.currentTimeMillis(), so both time fields describe the same moment.
     */
    public EarnHistoryItem(String title, double amount, String timestamp, long timestampMills) {
        this.title = title;
        this.amount = amount;
        this.timestamp = timestamp;
        this.timestampMills = timestampMills;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public long getTimestampMills() {
        return timestampMills;
    }
}
