package com.zentetor.keyboard.domain.repository.api.model;

import com.zentetor.keyboard.domain.model.Content;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the public field from the "contents" key.
 */
public class ContentListResponse {

    @SerializedName("contents")
    public List<Content> contents;

    public List<Content> getContents() {
        return contents;
    }
}
