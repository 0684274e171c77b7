/*
 * Unchecked server error that carries an optional message for users.
 */
package com.zentetor.keyboard.domain.repository.exception;

public class ServerException extends RuntimeException {

    /**
     * Null until setUserFriendlyMessage is called.
     */
    private String userFriendlyMessage;

    public ServerException() {
        super();
    }

    public String getUserFriendlyMessage() {
        return userFriendlyMessage;
    }

    public void setUserFriendlyMessage(String userFriendlyMessage) {
        this.userFriendlyMessage = userFriendlyMessage;
    }
}
