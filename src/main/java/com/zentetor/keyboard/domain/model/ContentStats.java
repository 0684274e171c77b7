/*
 * Holds the like and share id lists of a content item together with their counts, and can be
 * written to and rebuilt from an Android Parcel. Content nests it and reads the like list in
 * isLiked.
 */
package com.zentetor.keyboard.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ContentStats implements Parcelable {

    @Expose
    public ArrayList<String> like;

    /**
     * Kept separately from the like list; nothing here keeps it equal to like.size().
     */
    @Expose
    public int _likeCount;

    @Expose
    public ArrayList<String> share;

    @Expose
    public int _shareCount;

    public ContentStats() {}

    protected ContentStats(Parcel in) {
        // Must read in the order writeToParcel writes: like list, like count, share list, share
        // count; createStringArrayList pairs with writeStringList.
        like = in.createStringArrayList();
        _likeCount = in.readInt();
        share = in.createStringArrayList();
        _shareCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(like);
        dest.writeInt(_likeCount);
        dest.writeStringList(share);
        dest.writeInt(_shareCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentStats> CREATOR = new Creator<ContentStats>() {
        @Override
        public ContentStats createFromParcel(Parcel in) {
            return new ContentStats(in);
        }

        @Override
        public ContentStats[] newArray(int size) {
            return new ContentStats[size];
        }
    };
}
