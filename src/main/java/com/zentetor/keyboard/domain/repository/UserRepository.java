/*
 * Declares the calls the app makes to its backend for accounts, login, password reset and
 * verification, contacts, a content feed with likes, and replies. Every method can throw
 * ServerException, so callers handle failures through that one type. In the Retrofit
 * implementation shown, a failed request arrives as that exception carrying a message meant for
 * the user.
 */
package com.zentetor.keyboard.domain.repository;

import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.domain.model.Reply;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.exception.ServerException;

import java.util.List;

public interface UserRepository {
    public User createUser(final String phone, final String name, final String password) throws ServerException;

    public User getUser() throws ServerException;

    public User getUser(final String id) throws ServerException;

    public List<User> searchUser(final String phone) throws ServerException;

    public User updateUser(final String name) throws ServerException;

    public User login(final String phone, final String password) throws ServerException;

    /**
     * Returns a message string rather than a User, as do accountVerify, syncContact and
     * changePassword.
     */
    public String accountReset(final String phone, final String code) throws ServerException;

    public User accountResetRequest(final String phone) throws ServerException;

    public String accountVerify(final String code) throws ServerException;

    public User accountVerifyRequest() throws ServerException;

    public String syncContact(final String contacts) throws ServerException;

    public String changePassword(final String phone, final String password, final String oldPassword) throws ServerException;

    public User createContact(final String userId) throws ServerException;

    public User removeContact(final String jid) throws ServerException;

    /**
     * skip and publishedBefore are plain strings; the Retrofit implementation sends them unchanged
     * as query parameters.
     */
    public List<Content> getContentList(final String skip, final String publishedBefore) throws ServerException;

    public Content likeContent(final String id) throws ServerException;

    public Content removeLikeContent(final String id) throws ServerException;

    public Reply createReply(final String id, final String comment) throws ServerException;

    public List<Reply> getReply(final String id, final String skip) throws ServerException;
}
