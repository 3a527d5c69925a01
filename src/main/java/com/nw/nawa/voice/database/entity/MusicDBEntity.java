/*
 * Describes one music track kept in ObjectBox: title, singer, album, file path, duration, size and
 * a playing flag, each with plain accessors. Unlike the country and splash entities, its strings
 * start as null, so MusicDBEntityCursor skips them until they are set.
 */
package com.nw.nawa.voice.database.entity;

import app.task.RequestSigner;

import app.objectbox.IdentifiedItem;

import io.objectbox.annotation.Entity;

@Entity
public final class MusicDBEntity extends IdentifiedItem {

    private String title; //音乐标题
    private String singer; //歌手
    private String album; //专辑
    private String path; //音乐文件地址
    private int duration; //时长
    private long size; //文件大小

    private boolean isPlaying; //是否正在播放，默认为false

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSinger() {
        return singer;
    }

    public final void setSinger(String singer) {
        this.singer = singer;
    }

    public final String getAlbum() {
        return album;
    }

    public final void setAlbum(String album) {
        this.album = album;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final int getDuration() {
        return duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }

    public final void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    /**
     * Builds a label by passing title, "-" and singer to RequestSigner.concat; a null title or
     * singer is handed through unchanged.
     */
    public final String getDisplayTitle(){
        return RequestSigner.concat(title, "-", singer);
    }
}
