/*
 * Holds one reply to content: its comment, author, id, and dates, and can be written to and
 * rebuilt from an Android Parcel. Content carries a list of these, rebuilt through CREATOR.
 */
package com.zentetor.keyboard.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Reply implements Parcelable {

    @Expose
    public String dateModified;

    @Expose
    public String comment;

    @Expose
    public User user;

    @Expose
    public String _id;

    @Expose
    public String dateCreated;

    public Reply() {}

    /**
     * Reads in the same order writeToParcel writes: dateModified, comment, user, _id, dateCreated;
     * swapping any two string reads would silently mix their values.
     */
    protected Reply(Parcel in) {
        dateModified = in.readString();
        comment = in.readString();
        // The author is a nested parcelable and comes back as null if it was written as null.
        user = in.readParcelable(User.class.getClassLoader());
        _id = in.readString();
        dateCreated = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateModified);
        dest.writeString(comment);
        dest.writeParcelable(user, flags);
        dest.writeString(_id);
        dest.writeString(dateCreated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Reply> CREATOR = new Creator<Reply>() {
        @Override
        public Reply createFromParcel(Parcel in) {
            return new Reply(in);
        }

        @Override
        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };
}
