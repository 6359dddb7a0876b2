/*
 * Read-only mapping target for app_list documents. FieldName ties each field to its document key,
 * and the only constructor, which takes no arguments, sets every text field to "" so an item never
 * starts with null text.
 */
package com.free.bitcoin.miner.pro.firebasepojo;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldName;

/**
 * One app offer in app_list (written on the console; only those with isActive 1 are listed):
 * its texts, reward amount, icon url and store url.
 */
public class AppItem {

    @FieldName(value = "title")
    private String title;

    @FieldName(value = "description")
    private String description;

    /**
     * A primitive, so it reads 0 until set.
     */
    @FieldName(value = "amount")
    private double amount;

    @FieldName(value = "imageurl")
    private String imageurl;

    @FieldName(value = "appurl")
    private String appurl;

    public AppItem() {
        this.title = "";
        this.description = "";
        this.imageurl = "";
        this.appurl = "";
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getAppurl() {
        return appurl;
    }
}
