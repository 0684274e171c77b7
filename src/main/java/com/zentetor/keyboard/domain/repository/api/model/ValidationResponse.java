/*
 * Gson target for 400 and 403 error bodies; ApiUtils shows only message.
 */
package com.zentetor.keyboard.domain.repository.api.model;

import com.google.gson.annotations.SerializedName;

public class ValidationResponse {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

}
