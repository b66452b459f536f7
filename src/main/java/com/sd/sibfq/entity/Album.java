/*
 * Holds one media folder: its absolute path and the Picture entries found in it, and can be passed
 * between Android components as a Parcelable. The parcel holds the path first and the picture list
 * second, and the Parcel constructor reads them back in that same order.
 */
package com.sd.sibfq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Media Album
 */
public class Album implements Parcelable {


    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
    //目录下的文件
    private final ArrayList<Picture> pictures;
    //文件目录绝对路径
    private String path;

    public Album() {
        this.pictures = new ArrayList<>();
    }

    protected Album(Parcel in) {
        path = in.readString();
        pictures = in.createTypedArrayList(Picture.CREATOR);
    }

    /**
     * Linear search that returns the first album whose path equals the given one, or null when
     * none matches or the list is empty.
     */
    public static Album contains(ArrayList<Album> list, String path) {
        for (Album album : list) {
            if (album.path.equals(path)) {
                return album;
            }
        }
        return null;
    }

    public void addPicture(Picture picture) {
        if (picture != null) {
            pictures.add(picture);
        }
    }

    //目录名称
    public String getName() {
        // Takes the text after the last slash, so "/sdcard/DCIM/Camera" gives "Camera"; with no
        // slash, lastIndexOf is -1 and the whole path comes back.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    //目录绝对路径
    public String getPath() {
        return this.path;
    }

    //目录下的文件列表
    public ArrayList<Picture> getPictures() {
        return pictures;
    }

    public String getSize() {
        // The count as text, e.g. three pictures give "3".
        return "" + pictures.size();
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeTypedList(pictures);
    }
}
