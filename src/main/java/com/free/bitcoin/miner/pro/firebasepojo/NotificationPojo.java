/*
 * Value holder for a notification flag with its message and title. The no-argument constructor
 * gives an unavailable notification with empty strings; the full constructor sets all three
 * fields.
 */
package com.free.bitcoin.miner.pro.firebasepojo;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldName;

public class NotificationPojo {

    @FieldName(value = "notificationAvailable")
    private boolean notificationAvailable;

    @FieldName(value = "message")
    private String message;

    @FieldName(value = "title")
    private String title;


    /**
     * Argument order is flag, message, title; message and title are both strings, so swapping them
     * still compiles.
     */
    public NotificationPojo(boolean notificationAvailable, String message, String title) {
        this.notificationAvailable = notificationAvailable;
        this.message = message;
        this.title = title;
    }

    public NotificationPojo() {
        this.notificationAvailable = false;
        this.message = "";
        this.title = "";
    }

    public boolean isNotificationAvailable() {
        return notificationAvailable;
    }

    public void setNotificationAvailable(boolean notificationAvailable) {
        this.notificationAvailable = notificationAvailable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all three fields with the strings in single quotes; a default instance gives
     * NotificationPojo{notificationAvailable=false, message='', title=''}.
     */
    @Override
    public String toString() {
        return "NotificationPojo{" +
                "notificationAvailable=" + notificationAvailable +
                ", message='" + message + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
