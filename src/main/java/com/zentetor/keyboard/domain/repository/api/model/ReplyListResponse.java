package com.zentetor.keyboard.domain.repository.api.model;

import com.zentetor.keyboard.domain.model.Reply;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the public field from the "replies" key.
 */
public class ReplyListResponse {

    @SerializedName("replies")
    public List<Reply> replies;

    public List<Reply> getReplies() {
        return replies;
    }
}
