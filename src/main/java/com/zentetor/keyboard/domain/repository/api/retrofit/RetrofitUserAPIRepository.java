/*
 * Implements UserRepository over HTTP. The constructor builds a Retrofit RestAdapter from an
 * endpoint, request interceptor and client, and creates a RetrofitUserService proxy that every
 * method then uses. Each method makes one blocking call and unwraps the response wrapper to the
 * model, list or message the interface promises. It converts any RetrofitError into a
 * ServerException through ApiUtils.parseException. The proxy is the only state shared across calls
 * and is set once in the constructor.
 */
package com.zentetor.keyboard.domain.repository.api.retrofit;

import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.domain.model.Reply;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.api.ApiUtils;
import com.zentetor.keyboard.domain.repository.exception.ServerException;

import java.util.List;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Client;

public class RetrofitUserAPIRepository implements UserRepository {

    /**
     * Created by init from the RestAdapter; it stays null until init runs, so every call depends
     * on the constructor having finished.
     */
    private RetrofitUserService userAPI;

    private String endpoint;
    /**
     * Passed to the RestAdapter unchanged; it can add headers or parameters to each request, which
     * this class never sets itself.
     */
    private RequestInterceptor requestInterceptor;
    private Client client;

    public RetrofitUserAPIRepository(final String endpoint, final RequestInterceptor requestInterceptor, final Client client) {
        this.endpoint = endpoint;
        this.requestInterceptor = requestInterceptor;
        this.client = client;

        // init must run after the three fields are assigned, because it reads them to build the
        // adapter.
        this.init();
    }

    private void init() {
        // Logging is fixed at NONE, so request and response bodies, which include phone numbers
        // and passwords, are not written to the log.
        final RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;

        final RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(this.endpoint)
                .setRequestInterceptor(this.requestInterceptor)
                .setClient(client)
                .setLogLevel(logLevel)
                .build();

        // The proxy's methods return values rather than taking callbacks, so each call blocks
        // until the HTTP exchange finishes; callers must run these methods off the Android main
        // thread.
        this.userAPI = restAdapter.create(RetrofitUserService.class);
    }

    @Override
    public User createUser(final String phone, final String name, final String password) throws ServerException {
        try {
            // Only RetrofitError is converted; any other runtime exception from the call or from
            // the unwrapping passes through unchanged.
            return this.userAPI.createUser(phone, name, password).getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public User getUser() throws ServerException {
        try {
            // The id-less form sends GET /user; the overload below puts the id into the path.
            return this.userAPI.getUser().getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public User getUser(final String id) throws ServerException {
        try {
            return this.userAPI.getUser(id).getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public List<User> searchUser(final String phone) throws ServerException {
        try {
            // Unwraps getUsers rather than getUser, since search answers with a list in the same
            // UserResponse type.
            return this.userAPI.searchUser(phone).getUsers();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public User updateUser(final String name) throws ServerException {
        try {
            return this.userAPI.updateUser(name).getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public User login(final String phone, final String password) throws ServerException {
        try {
            return this.userAPI.login(phone, password).getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public String accountReset(final String phone, final String code) throws ServerException {
        try {
            // The reset, verify, sync and password-change calls return getMessage from
            // UserResponse instead of a User, so one wrapper type serves both shapes.
            return this.userAPI.accountReset(phone, code).getMessage();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public User accountResetRequest(final String phone) throws ServerException {
        try {
            return this.userAPI.accountResetRequest(phone).getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public String accountVerify(final String code) throws ServerException {
        try {
            return this.userAPI.accountVerify(code).getMessage();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public User accountVerifyRequest() throws ServerException {
        try {
            return this.userAPI.accountVerifyRequest().getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public String syncContact(final String contacts) throws ServerException {
        try {
            return this.userAPI.syncContact(contacts).getMessage();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public String changePassword(final String phone, final String password, final String oldPassword) throws ServerException {
        try {
            return this.userAPI.changePassword(phone, password, oldPassword).getMessage();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public User createContact(String userId) throws ServerException {
        try {
            // Adding a contact sends the id as the form field userId; removeContact sends a
            // different field, jid.
            return this.userAPI.createContact(userId).getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public User removeContact(final String jid) throws ServerException {
        try {
            return this.userAPI.removeContact(jid).getUser();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public List<Content> getContentList(final String skip, final String publishedBefore) throws ServerException {
        try {
            // skip and publishedBefore pass straight through as query strings and the server
            // interprets them; Retrofit leaves a null query value out of the URL.
            return this.userAPI.getContentList(skip, publishedBefore).getContents();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public Content likeContent(final String id) throws ServerException {
        try {
            // Like and unlike both unwrap a ContentResponse to its Content.
            return this.userAPI.likeContent(id).getContent();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public Content removeLikeContent(final String id) throws ServerException {
        try {
            return this.userAPI.removeLikeContent(id).getContent();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public Reply createReply(final String id, final String comment) throws ServerException {
        try {
            return this.userAPI.createReply(id, comment).getReply();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }

    @Override
    public List<Reply> getReply(final String id, final String skip) throws ServerException {
        try {
            // id fills the path segment and skip goes in the query; the list comes from a
            // ReplyListResponse, while createReply above unwraps a single Reply.
            return this.userAPI.getReply(id, skip).getReplies();
        } catch (final RetrofitError retrofitError) {
            throw ApiUtils.parseException(retrofitError);
        }
    }
}
