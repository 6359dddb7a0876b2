/*
 * Holds update-check settings: a version string, a compulsory flag, an integer updateForcefully
 * value, a description and cancel button text. Each field carries a FieldName annotation whose key
 * matches the field name. Nothing in this class relates the boolean flag to the int value.
 */
package com.free.bitcoin.miner.pro.firebasepojo;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldName;

public class CheckUpdate {

    @FieldName(value = "cancelTitle")
    private String cancelTitle;

    @FieldName(value = "description")
    private String description;

    @FieldName(value = "version")
    private String version;

    @FieldName(value = "isUpdateCompulsory")
    private boolean isUpdateCompulsory;

    @FieldName(value = "updateForcefully")
    private int updateForcefully;

    /**
     * Defaults: version ends as "0", cancelTitle is "Cancel", description is a generic update
     * message and updateForcefully is 0. isUpdateCompulsory stays false, the Java default for a
     * boolean.
     */
    public CheckUpdate() {
        this.version = "";
        this.version = "0";
        this.cancelTitle = "Cancel";
        this.description = "App Update is Available";
        this.updateForcefully = 0;
    }

    /**
     * Arguments are positional in the order version, compulsory flag, description, cancelTitle,
     * updateForcefully. This differs from the field declaration order, so swapped string arguments
     * still compile.
     */
    public CheckUpdate(String version, boolean isUpdateCompulsory, String description, String cancelTitle ,int updateForcefully) {
        this.version = version;
        this.isUpdateCompulsory = isUpdateCompulsory;
        this.description = description;
        this.cancelTitle = cancelTitle;
        this.updateForcefully = updateForcefully;
    }

    @Override
    public String toString() {
        return "CheckUpdate{" +
                "version='" + version + '\'' +
                ", isUpdateCompulsory=" + isUpdateCompulsory +
                ", description='" + description + '\'' +
                ", cancelTitle='" + cancelTitle + '\'' +
                ", updateForcefully=" + updateForcefully +
                '}';
    }

    /**
     * Getter for the boolean uses the is-prefix style; the matching setter is setUpdateCompulsory.
     */
    public boolean isUpdateCompulsory() {
        return isUpdateCompulsory;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCancelTitle() {
        return cancelTitle;
    }

    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUpdateCompulsory(boolean updateCompulsory) {
        isUpdateCompulsory = updateCompulsory;
    }

    public int getUpdateForcefully() {
        return updateForcefully;
    }

    public void setUpdateForcefully(int updateForcefully) {
        this.updateForcefully = updateForcefully;
    }
}
