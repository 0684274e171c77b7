/*
 * Describes a user by id, jabber id, phone, name, verified flag, and avatar. JSON key names are
 * mapped through Gson annotations, and the user can be written to and rebuilt from an Android
 * Parcel. Login, RemoveContact and UpdateUser return it, and Content and Reply nest it for their
 * publisher and reply author.
 */
package com.zentetor.keyboard.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @SerializedName("_id")
    public String _id;

    @SerializedName("jabberId")
    public String jabberId;

    @SerializedName("phone")
    public String phone;

    @SerializedName("name")
    public String name;

    @SerializedName("verified")
    public boolean verified;

    @Expose
    public Avatar avatar;

    public User() {}

    /**
     * Copies each argument straight into its field with no checks, so nulls are kept as given.
     */
    public User(String id, String jabberId, String phone, String name, boolean verified, Avatar avatar) {
        this._id = id;
        this.jabberId = jabberId;
        this.phone = phone;
        this.name = name;
        this.verified = verified;
        this.avatar = avatar;
    }

    /**
     * Must read in the order writeToParcel writes: four strings, the verified byte, then the
     * avatar.
     */
    protected User(Parcel in) {
        _id = in.readString();
        jabberId = in.readString();
        phone = in.readString();
        name = in.readString();
        // A non-zero byte reads back as true, matching the 1 or 0 written for verified.
        verified = in.readByte() != 0;
        avatar = in.readParcelable(Avatar.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(jabberId);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeByte((byte) (verified ? 1 : 0));
        // Writes the avatar as a nested parcelable, and a null avatar reads back as null.
        dest.writeParcelable(avatar, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
