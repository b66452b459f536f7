/*
 * Video record stored with LitePal. Extending LitePalSupport gives it the save and delete calls.
 * Its four private fields, each with a getter and setter, hold the title, file path, duration and
 * size.
 */
package com.sd.sibfq.entity;

import org.litepal.crud.LitePalSupport;

public class VideoInfo extends LitePalSupport {
    private String title;
    private String path;
    private long duration;
    private long size;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
