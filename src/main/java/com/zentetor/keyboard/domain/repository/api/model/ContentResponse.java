/*
 * Gson target for a response holding a single content object; the Retrofit repository unwraps it
 * with getContent after liking or unliking content.
 */
package com.zentetor.keyboard.domain.repository.api.model;

import com.zentetor.keyboard.domain.model.Content;
import com.google.gson.annotations.SerializedName;

public class ContentResponse {

    @SerializedName("content")
    public Content content;

    /**
     * Constructor
     */
    public ContentResponse() {
    }

    /**
     * Get content
     *
     * @return content
     */
    public Content getContent() {
        return content;
    }

    /**
     * Set content
     *
     * @param content
     */
    public void setContent(final Content content) {
        this.content = content;
    }
}
