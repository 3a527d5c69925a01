/*
 * Holds one country record for ObjectBox storage: an image URL, English and Arabic names, two code
 * strings and a numeric region id, each with a plain getter and setter. Identity comes from
 * IdentifiedItem, which CountryDBEntityCursor reads through getId, setId and getUnique when it
 * writes a row.
 */
package com.nw.nawa.voice.database.entity;

import app.objectbox.IdentifiedItem;

import io.objectbox.annotation.Entity;

@Entity
public final class CountryDBEntity extends IdentifiedItem {

    /**
     * The strings start as "" rather than null, so a fresh entity has every text column written by
     * the cursor; setting one to null makes the cursor leave that column out.
     */
    private String imgFileUrl = "";
    private String nameEn = "";
    private String nameAr = "";
    private String regionCode = "";
    private String simpleCode = "";
    private int regionId;

    public final int getRegionId() {
        return regionId;
    }

    public final void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public final String getImgFileUrl() {
        return imgFileUrl;
    }

    public final void setImgFileUrl(String imgFileUrl) {
        this.imgFileUrl = imgFileUrl;
    }

    public final String getNameEn() {
        return nameEn;
    }

    public final void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public final String getNameAr() {
        return nameAr;
    }

    public final void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public final String getRegionCode() {
        return regionCode;
    }

    public final void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public final String getSimpleCode() {
        return simpleCode;
    }

    public final void setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
    }
}
