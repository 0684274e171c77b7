/*
 * Holds a content item with its text fields, hide flags, stats, publisher, and replies, as
 * received with Gson annotations. The item can be written to an Android Parcel and rebuilt from
 * one. ContentStats, User and Reply are nested as parcelables of their own, so each must keep its
 * own read and write order. isLiked checks a user id against the like list held in stats.
 */
package com.zentetor.keyboard.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Content implements Parcelable {

    @Expose
    public String _id;

    @Expose
    public String description;

    @Expose
    public String fullPicture;

    @Expose
    public String link;

    @Expose
    public String message;

    @Expose
    public String name;

    @Expose
    public String pubContentId;

    @Expose
    public String pubContentTime;

    @Expose
    public String type;

    @Expose
    public String shareLink;

    @Expose
    public boolean hideAction;

    @Expose
    public boolean hideLike;

    @Expose
    public boolean hideComment;

    @Expose
    public boolean hideShare;

    @Expose
    public String dateCreated;

    @Expose
    public String dateModified;

    @Expose
    public ContentStats stats;

    @Expose
    public User publisher;

    @Expose
    public ArrayList<Reply> replies;

    @Expose
    public int _repliesCount;

    public Content() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means adding it
     * at the same position in both methods.
     */
    protected Content(Parcel in) {
        _id = in.readString();
        description = in.readString();
        fullPicture = in.readString();
        link = in.readString();
        message = in.readString();
        name = in.readString();
        pubContentId = in.readString();
        pubContentTime = in.readString();
        type = in.readString();
        shareLink = in.readString();
        // Booleans travel as one byte each: 1 for true, 0 for false, and any non-zero byte reads
        // back as true.
        hideAction = in.readByte() != 0;
        hideLike = in.readByte() != 0;
        hideComment = in.readByte() != 0;
        hideShare = in.readByte() != 0;
        dateCreated = in.readString();
        dateModified = in.readString();
        // readParcelable pairs with writeParcelable, so a null stats or publisher comes back as
        // null.
        stats = in.readParcelable(ContentStats.class.getClassLoader());
        publisher = in.readParcelable(User.class.getClassLoader());
        // Pairs with writeTypedList; each reply is rebuilt through Reply.CREATOR, and a null list
        // stays null.
        replies = in.createTypedArrayList(Reply.CREATOR);
        _repliesCount = in.readInt();
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(description);
        dest.writeString(fullPicture);
        dest.writeString(link);
        dest.writeString(message);
        dest.writeString(name);
        dest.writeString(pubContentId);
        dest.writeString(pubContentTime);
        dest.writeString(type);
        dest.writeString(shareLink);
        dest.writeByte((byte) (hideAction ? 1 : 0));
        dest.writeByte((byte) (hideLike ? 1 : 0));
        dest.writeByte((byte) (hideComment ? 1 : 0));
        dest.writeByte((byte) (hideShare ? 1 : 0));
        dest.writeString(dateCreated);
        dest.writeString(dateModified);
        dest.writeParcelable(stats, flags);
        dest.writeParcelable(publisher, flags);
        dest.writeTypedList(replies);
        dest.writeInt(_repliesCount);
    }

    /**
     * Returns false when stats or its like list is missing, so content without stats never counts
     * as liked.
     */
    public boolean isLiked(String userId) {
        if(stats == null || stats.like == null)
            return false;

        // indexOf compares with equals: with like = ["a", "b"], isLiked("b") finds index 1 and
        // returns true, while isLiked("c") gets -1 and returns false.
        return stats.like.indexOf(userId) >= 0;
    }
}
