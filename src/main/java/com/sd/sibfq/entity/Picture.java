/*
 * Parcelable wrapper around a single image path, so pictures can be put into Intents and Bundles.
 */
package com.sd.sibfq.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Picture implements Parcelable {
    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            // Reads back the one string that writeToParcel writes; the two must stay in step if
            // fields are added.
            return new Picture(in.readString());
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
    private final String path;

    public Picture(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
