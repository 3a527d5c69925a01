/*
 * Holds one splash screen entry for ObjectBox: a banner picture, a skip type and a skip target
 * string, with plain accessors. Both strings start as "", so a new entry stores every column.
 */
package com.nw.nawa.voice.database.entity;

import app.objectbox.IdentifiedItem;

import io.objectbox.annotation.Entity;

@Entity
public final class SplashDBEntity extends IdentifiedItem {

    private int skipType;
    private String bannerPic= "";
    private String skipUri = "";

    public final int getSkipType() {
        return skipType;
    }

    public final void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public final String getSkipUri() {
        return skipUri;
    }

    public final void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }

    public final String getBannerPic() {
        return bannerPic;
    }

    public final void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }
}
