package com.zentetor.keyboard.domain.repository.api.model;

import com.zentetor.keyboard.domain.model.Reply;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the public field from the "reply" key.
 */
public class ReplyResponse {

    @SerializedName("reply")
    public Reply reply;

    public Reply getReply() {
        return reply;
    }
}
