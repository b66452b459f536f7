/*
 * Serializable pair of a saved video frame's file path and its time in milliseconds.
 */
package com.sd.sibfq.entity;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
