/*
 * Holds three avatar image strings (big, medium, small) and an optional type, and can be written
 * to and rebuilt from an Android Parcel.
 */
package com.zentetor.keyboard.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Avatar implements Parcelable {

    @Expose
    public String big;

    @Expose
    public String medium;

    @Expose
    public String small;

    @Expose
    public Integer type;

    /**
     * Must read in the same order writeToParcel writes: big, medium, small, type.
     */
    protected Avatar(Parcel in) {
        big = in.readString();
        medium = in.readString();
        small = in.readString();
        // readValue pairs with the writeValue call below, so a null type comes back as null
        // instead of failing like readInt would.
        type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcel uses this to rebuild Avatar objects, for example when User reads its nested avatar.
     */
    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(big);
        dest.writeString(medium);
        dest.writeString(small);
        // writeValue records a type marker with the value, which is what lets a null Integer be
        // written.
        dest.writeValue(type);
    }
}
