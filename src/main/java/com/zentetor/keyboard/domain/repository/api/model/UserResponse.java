package com.zentetor.keyboard.domain.repository.api.model;

import com.zentetor.keyboard.domain.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the public fields from the "user", "users" and "message" keys; absent keys stay null.
 */
public class UserResponse {

    @SerializedName("user")
    public User user;

    @SerializedName("users")
    public List<User> users;

    @SerializedName("message")
    public String message;

    public User getUser() {
        return user;
    }

    public List<User> getUsers() {
        return users;
    }

    public String getMessage() {
        return message;
    }
}
