/*
 * Runs the domain interactors end to end against a StubServer under Robolectric. Each interactor
 * is taken either from the ApplicationComponent's getters or from InteractorModule, with a
 * repository assembled from RepositoryModule methods. Each per-interactor helper fills a two-slot
 * box from its callback and blocks in await until a slot is set; ok and error then assert which
 * slot was filled. The account, contact and content tests chain calls that rely on server state
 * and on the session cookie left by earlier steps. The remaining tests check error-message
 * mapping, cookie storage and a Parcel round trip of User without the server.
 */
package com.zentetor.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import com.zentetor.keyboard.app.ZentetorApplication;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ExecutorModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ExecutorModule_ProvideExecutorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ExecutorModule_ProvideMainThreadExecutorFactory;
import com.zentetor.keyboard.app.dependencyinjection.Modules.InteractorModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.RepositoryModule;
import com.zentetor.keyboard.app.dependencyinjection.components.ApplicationComponent;
import com.zentetor.keyboard.domain.interactor.AccountReset;
import com.zentetor.keyboard.domain.interactor.AccountResetRequest;
import com.zentetor.keyboard.domain.interactor.AccountVerify;
import com.zentetor.keyboard.domain.interactor.AccountVerifyRequest;
import com.zentetor.keyboard.domain.interactor.ChangePassword;
import com.zentetor.keyboard.domain.interactor.CreateComment;
import com.zentetor.keyboard.domain.interactor.CreateContact;
import com.zentetor.keyboard.domain.interactor.CreateUser;
import com.zentetor.keyboard.domain.interactor.GetComment;
import com.zentetor.keyboard.domain.interactor.GetContentList;
import com.zentetor.keyboard.domain.interactor.GetUser;
import com.zentetor.keyboard.domain.interactor.LikeContent;
import com.zentetor.keyboard.domain.interactor.Login;
import com.zentetor.keyboard.domain.interactor.RemoveContact;
import com.zentetor.keyboard.domain.interactor.RemoveLikeContent;
import com.zentetor.keyboard.domain.interactor.SearchUser;
import com.zentetor.keyboard.domain.interactor.SyncContact;
import com.zentetor.keyboard.domain.interactor.UpdateUser;
import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.domain.model.Reply;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.api.ApiUtils;
import com.zentetor.keyboard.domain.repository.api.model.ValidationResponse;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ApiUnauthorizedInterceptor;
import com.zentetor.keyboard.domain.session.CookieManagerStore;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.ServerSocket;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;

import stub.server.StubServer;

/**
 * Every interactor against the stand-in server, built the way the app builds it, with results
 * and errors checked as they reach the callbacks on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    /**
     * The fallback text from ApiUtils, expected whenever a status or error body yields no server
     * message.
     */
    private static final String GENERIC = "Oops! Something went wrong. Please try again.";
    /**
     * Started once for the whole class, so every test shares what it holds; fresh numbers from
     * newPhone keep registrations from colliding.
     */
    private static StubServer server;
    /**
     * The api_base_url value from before the server start, put back in stopServer.
     */
    private static String savedBaseUrl;
    /**
     * Counter behind newPhone; starting at 100000 gives six digits after the prefix.
     */
    private static int phoneCounter = 100000;

    private ApplicationComponent component;
    private InteractorModule module;
    private InteractorExecutor executor;
    private MainThreadExecutor mainThread;
    private UserRepository repository;

    // Started before any test's Application, so its component is built with api_base_url set.
    @BeforeClass
    public static void startServer() throws Exception {
        // Read before the server starts, since that start is what sets api_base_url for the
        // component.
        savedBaseUrl = System.getProperty("api_base_url");
        server = TestSupport.startServer(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // With no earlier value nothing is restored, because System.setProperty rejects a null
        // value.
        if (savedBaseUrl != null) {
            System.setProperty("api_base_url", savedBaseUrl);
        }
    }

    @Before
    public void setUp() {
        // Robolectric supplies the Application for each test; its component provides the
        // interactors that have getters, wired with the app's own client.
        component = ((ZentetorApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        module = new InteractorModule();
        // Executors come from the factory classes' static provide methods, so the module-built
        // interactors run on the same kind of executors as the component's.
        executor = ExecutorModule_ProvideExecutorFactory.provideExecutor(new ExecutorModule());
        mainThread = ExecutorModule_ProvideMainThreadExecutorFactory.provideMainThreadExecutor(new ExecutorModule());
        // Rebuilt for every test, because errorsReachOnErrorWithAMessage swaps the field mid-test
        // and this keeps the swap from reaching later tests.
        repository = moduleRepository();
    }

    @Test
    public void accountFlowCarriesSessionAcrossCalls() throws Exception {
        // Each step relies on the session cookie and server state left by the step before it, so
        // the order of these calls matters.
        final String phone = newPhone();
        User created = (User) ok(createUser(phone, "Abebe", "secret1"));
        assertEquals(phone, created.phone);
        assertEquals("Abebe", created.name);
        // The jabberId is expected to be the id with "@chat" appended, and a new account starts
        // unverified.
        assertEquals(created._id + "@chat", created.jabberId);
        assertFalse(created.verified);

        // The session cookie set on CreateUser is sent by the component's client as well.
        User own = (User) ok(getUser(null));
        assertEquals(created._id, own._id);
        assertEquals(phone, own.phone);

        assertEquals("Abebe Kebede", ((User) ok(updateUser("Abebe Kebede"))).name);
        assertEquals("Abebe Kebede", ((User) ok(getUser(created._id))).name);

        assertEquals(created._id, ((User) ok(accountVerifyRequest()))._id);
        // The client never receives the code, so it is read from what the server recorded for this
        // phone.
        String code = server.lastCode(phone);
        assertNotNull(code);
        // Prefixing "x" makes the code wrong whatever the real one is.
        assertEquals("wrong verification code", error(accountVerify("x" + code)));
        assertEquals("account verified", ok(accountVerify(code)));
        assertTrue(((User) ok(getUser(null))).verified);

        assertEquals(created._id, ((User) ok(login(phone, "secret1")))._id);
        // The new password comes before the old one, matching ChangePassword.execute(phone,
        // password, oldPassword); success carries no value, so it shows as TRUE.
        assertEquals(Boolean.TRUE, ok(changePassword(phone, "secret2", "secret1")));
        assertEquals("wrong phone number or password", error(login(phone, "secret1")));
        assertEquals(created._id, ((User) ok(login(phone, "secret2")))._id);

        assertEquals(phone, ((User) ok(accountResetRequest(phone))).phone);
        String resetCode = server.lastCode(phone);
        // The reset code is expected to be six digits.
        assertTrue(resetCode.matches("\\d{6}"));
        assertEquals("wrong reset code", error(accountReset(phone, "x" + resetCode)));
        assertEquals("a new password was sent to " + phone, ok(accountReset(phone, resetCode)));
        // The reset replaced the password (the new one only goes out by "SMS").
        assertEquals("wrong phone number or password", error(login(phone, "secret2")));
    }

    @Test
    public void contactsSearchSyncAddAndRemove() throws Exception {
        final String phoneB = newPhone();
        final String phoneC = newPhone();
        User b = (User) ok(createUser(phoneB, "Bethlehem", "pw-b"));
        User c = (User) ok(createUser(phoneC, "Chaltu", "pw-c"));
        User a = (User) ok(createUser(newPhone(), "Almaz", "pw-a"));

        // Searching by an exact phone number returns just that one user.
        List<?> found = (List<?>) ok(searchUser(phoneB));
        assertEquals(1, found.size());
        assertEquals(b._id, ((User) found.get(0))._id);
        assertEquals("Bethlehem", ((User) found.get(0)).name);
        User byId = (User) ok(getUser(c._id));
        assertEquals(phoneC, byId.phone);
        assertEquals(c.jabberId, byId.jabberId);

        // Signed in as the last created user, a.
        assertEquals(a._id, ((User) ok(getUser(null)))._id);
        // A comma-separated list: B's number plus a second entry. The later removal of B shows
        // that the sync added B as a contact.
        assertEquals(Boolean.TRUE, ok(syncContact(phoneB + ",0000000000")));
        assertEquals(c._id, ((User) ok(createContact(c._id)))._id);
        // Adding one's own id is refused, with the server's message passed through.
        assertEquals("you cannot add yourself", error(createContact(a._id)));

        // Removal is keyed by jabberId, not _id, and returns the removed user.
        assertEquals(c._id, ((User) ok(removeContact(c.jabberId)))._id);
        assertEquals(b._id, ((User) ok(removeContact(b.jabberId)))._id); // added by the sync
        // A second removal of B fails, showing that the first one took effect.
        assertEquals("not in your contacts", error(removeContact(b.jabberId)));
    }

    @Test
    public void contentListLikesAndComments() throws Exception {
        // With both paging arguments null the first page holds 10 items.
        List<?> first = (List<?>) ok(getContentList(null, null));
        assertEquals(10, first.size());
        assertEquals("c0ffee00000000000000000d", ((Content) first.get(0))._id);
        assertEquals("Keyboard 2.4", ((Content) first.get(0)).name);
        // Each pubContentTime must compare greater, as a string, than the next one, i.e. the page
        // is in strictly descending order.
        for (int i = 1; i < first.size(); i++) {
            String before = ((Content) first.get(i - 1)).pubContentTime;
            assertTrue(before.compareTo(((Content) first.get(i)).pubContentTime) > 0);
        }
        Content last = (Content) first.get(9);
        assertEquals("c0ffee000000000000000004", last._id);
        // Passing the last item's pubContentTime as publishedBefore gives the items after it: 3
        // more, so 13 in all.
        List<?> next = (List<?>) ok(getContentList(null, last.pubContentTime));
        assertEquals(3, next.size());
        assertEquals("c0ffee000000000000000003", ((Content) next.get(0))._id);
        assertEquals("c0ffee000000000000000001", ((Content) next.get(2))._id);
        // Skipping 10 by offset also leaves 3, matching the 13 in total.
        assertEquals(3, ((List<?>) ok(getContentList("10", null))).size());
        Content liked = (Content) first.get(1);
        // Before this test's user likes it, the item has 2 likes; like and unlike then move it 2 →
        // 3 → 2.
        assertEquals(2, liked.stats._likeCount);
        assertEquals("KB News", liked.publisher.name);

        // The new user becomes the session user, so the like and the comment below are made as
        // this user.
        User me = (User) ok(createUser(newPhone(), "Dawit", "pw-d"));
        Content afterLike = (Content) ok(likeContent(liked._id));
        assertEquals(3, afterLike.stats._likeCount);
        assertTrue(afterLike.stats.like.contains(me._id));
        assertTrue(afterLike.isLiked(me._id));
        Content afterUnlike = (Content) ok(removeLikeContent(liked._id));
        assertEquals(2, afterUnlike.stats._likeCount);
        assertFalse(afterUnlike.isLiked(me._id));
        // Unliking takes out only this user's id; the earlier liker stays in the list.
        assertTrue(afterUnlike.stats.like.contains("5f0000000000000000000a01"));

        String contentId = ((Content) first.get(0))._id;
        Reply reply = (Reply) ok(createComment(contentId, "Great update"));
        assertNotNull(reply._id);
        assertEquals("Great update", reply.comment);
        assertEquals(me._id, reply.user._id);
        assertNotNull(reply.dateCreated);
        List<?> replies = (List<?>) ok(getComment(contentId, null));
        assertEquals(1, replies.size());
        assertEquals(reply._id, ((Reply) replies.get(0))._id);
        assertEquals("Dawit", ((Reply) replies.get(0)).user.name);
        // Skipping 1 passes the single reply and leaves an empty list.
        assertEquals(0, ((List<?>) ok(getComment(contentId, "1"))).size());
        // The new reply is counted on the first content item when the list is fetched again.
        assertEquals(1, ((Content) ((List<?>) ok(getContentList(null, null))).get(0))._repliesCount);
    }

    @Test
    public void errorsReachOnErrorWithAMessage() throws Exception {
        // 401: no session yet; ApiUtils gives every status but 400, 403 and 502 the generic text.
        assertEquals(GENERIC, error(getUser(null)));
        // Without a session this call fails as well and gets the generic text.
        assertEquals(GENERIC, error(accountVerifyRequest()));
        RepositoryModule m = new RepositoryModule();
        // Built with the component's context and base URL, to check that provideOkHttpClient
        // installs the interceptor it is given.
        ApiUnauthorizedInterceptor unauthorized = m.provideApiUnauthorizedInterceptor(component.getContext(), m.provideApiBaseUrl());
        assertTrue(moduleOkHttpClient(m, m.provideApiBaseUrl(), unauthorized).interceptors().contains(unauthorized));

        final String phone = newPhone();
        ok(createUser(phone, "Eleni", "pw-e"));
        // 400 and 403 carry the server's own message.
        assertEquals("phone number already registered", error(createUser(phone, "Eleni", "pw")));
        assertEquals("wrong phone number or password", error(login(phone, "wrong")));
        // An unregistered phone gets the same message as a wrong password.
        assertEquals("wrong phone number or password", error(login(newPhone(), "pw-e")));

        // Nothing listening: the repository reads api_base_url when it is built.
        ServerSocket socket = new ServerSocket(0);
        int freePort = socket.getLocalPort();
        socket.close();
        String baseUrl = System.getProperty("api_base_url");
        System.setProperty("api_base_url", "http://127.0.0.1:" + freePort + "/api/v1.1");
        try {
            assertEquals("Server not found. Please check your network.", error(login(phone, "pw-e")));
            // Without this rebuild the module-built interactors would keep the repository from
            // setUp, which still points at the live server.
            repository = moduleRepository();
            assertEquals("Server not found. Please check your network.", error(createUser(newPhone(), "F", "pw")));
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests pointed at the
            // closed port.
            System.setProperty("api_base_url", baseUrl);
        }
    }

    @Test
    public void errorBodiesThatAreNotTheErrorJsonGetTheGenericMessage() {
        // Neither an empty body nor an HTML body parses as ValidationResponse, so the 400 yields
        // no server message.
        for (String body : new String[] {"", "<html>Bad Request</html>"}) {
            Response response = new Response("http://127.0.0.1/x", 400, "Bad Request",
                    Collections.<Header>emptyList(), new TypedByteArray("application/json", body.getBytes()));
            // A hand-built 400 goes straight into ApiUtils.parseException, with no network
            // involved.
            assertEquals(GENERIC, ApiUtils.parseException(RetrofitError.httpError("http://127.0.0.1/x", response,
                    new GsonConverter(new Gson()), ValidationResponse.class)).getUserFriendlyMessage());
        }
    }

    @Test
    public void cookiesKeepTheirExpiryAndSecureFlag() {
        // The cookie enters through CookieManagerStore and is then read back from the webkit
        // CookieManager.
        new CookieManagerStore().add(URI.create("https://example.org/api/login"),
                HttpCookie.parse("Set-Cookie: remember=r1; Max-Age=3600; Path=/; Secure").get(0));
        CookieManager cookies = CookieManager.getInstance();
        // removeSessionCookie drops cookies that have no expiry, so the cookie survives only if
        // its Max-Age was kept.
        cookies.removeSessionCookie();
        assertEquals("remember=r1", cookies.getCookie("https://example.org/api"));
        // No cookie comes back over plain http, showing that the Secure flag was kept.
        assertNull(cookies.getCookie("http://example.org/api"));
    }

    @Test
    public void userKeepsAvatarTypeThroughAParcel() {
        // avatar.type is set so the check covers the Integer field across writing and reading the
        // Parcel.
        User user = new Gson().fromJson("{\"_id\":\"u1\",\"avatar\":{\"small\":\"s.png\",\"type\":2}}", User.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(user, 0);
        // Rewinds to the start; otherwise reading would begin past the written data.
        parcel.setDataPosition(0);
        // The User class loader lets readParcelable find User's creator.
        User copy = parcel.readParcelable(User.class.getClassLoader());
        assertEquals("s.png", copy.avatar.small);
        assertEquals(Integer.valueOf(2), copy.avatar.type);
        parcel.recycle();
    }

    // ---- awaiting callbacks: box[0] holds a result, box[1] an error message ----

    private static Object[] await(final Object[] box) throws Exception {
        // Done as soon as either callback has filled its slot.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return box[0] != null || box[1] != null;
            }
        });
        return box;
    }

    private static Object ok(Object[] box) {
        // A filled error slot fails the test and shows the server's message.
        assertNull("unexpected error: " + box[1], box[1]);
        return box[0];
    }

    private static String error(Object[] box) {
        assertNull("unexpected result: " + box[0], box[0]);
        // Callbacks only ever put a String into the error slot, so the cast holds.
        return (String) box[1];
    }

    /**
     * Synchronized because the counter is static; the first call gives "0911100000", the next
     * "0911100001".
     */
    private static synchronized String newPhone() {
        return "0911" + (phoneCounter++);
    }

    /**
     * The component has no getter for some interactors and keeps its Client private, so those are
     * built from the same module methods. Cookies still reach the component's client: both
     * CookieManagers keep them in the process-wide android.webkit.CookieManager (CookieManagerStore).
     */
    private UserRepository moduleRepository() {
        // The base URL is read once from api_base_url and shared by the repository and the
        // unauthorized interceptor, so a changed property takes effect only on a rebuild.
        RepositoryModule m = new RepositoryModule();
        String baseUrl = m.provideApiBaseUrl();
        return m.provideUserRepository(m.provideRequestInterceptor(m.provideLanguage()), baseUrl,
                m.provideClient(moduleOkHttpClient(m, baseUrl,
                        m.provideApiUnauthorizedInterceptor(component.getContext(), baseUrl))));
    }

    /**
     * Shared by moduleRepository and the interceptor check, so both build the client from the same
     * module methods; the caller passes in the unauthorized interceptor so it can be looked for
     * afterwards.
     */
    private OkHttpClient moduleOkHttpClient(RepositoryModule m, String baseUrl, ApiUnauthorizedInterceptor unauthorized) {
        Context context = component.getContext();
        return m.provideOkHttpClient(m.provideCookieManager(context), m.provideApiDisabledInterceptor(context, baseUrl),
                unauthorized, m.provideOfflineCacheInterceptor(), m.provideCacheInterceptor(),
                m.provideCache(), m.provideSSLContext(context));
    }

    // ---- one helper per interactor; each starts the call and waits for its callback ----

    private Object[] createUser(String phone, String name, String password) throws Exception {
        // A fresh box for each call, so a result left by an earlier call cannot end await early.
        final Object[] box = new Object[2];
        module.provideCreateUser(executor, mainThread, repository).execute(phone, name, password,
                new CreateUser.Callback() {
                    @Override public void onUserCreated(User user) { box[0] = user; }
                    @Override public void onError(String message) { box[1] = message; }
                });
        return await(box);
    }

    private Object[] login(String phone, String password) throws Exception {
        final Object[] box = new Object[2];
        // Taken from the component, so it runs on the app's own client and cookie store.
        component.getLogin().execute(phone, password, new Login.Callback() {
            @Override public void onLogin(User user) { box[0] = user; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] getUser(String id) throws Exception {
        final Object[] box = new Object[2];
        component.getUser().execute(id, new GetUser.Callback() {
            @Override public void onGetUserResult(User user) { box[0] = user; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] searchUser(String phone) throws Exception {
        final Object[] box = new Object[2];
        component.getSearchUser().execute(phone, new SearchUser.Callback() {
            @Override public void onSearchResult(List<User> users) { box[0] = users; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] updateUser(String name) throws Exception {
        final Object[] box = new Object[2];
        // Acts on the session user, so it depends on a prior createUser or login.
        module.provideUpdateUser(executor, mainThread, repository).execute(name, new UpdateUser.Callback() {
            @Override public void onUserUpdated(User user) { box[0] = user; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] accountVerifyRequest() throws Exception {
        final Object[] box = new Object[2];
        module.provideAccountVerifyRequest(executor, mainThread, repository).execute(
                new AccountVerifyRequest.Callback() {
                    @Override public void onAccountVerifyRequestResult(User user) { box[0] = user; }
                    @Override public void onError(String message) { box[1] = message; }
                });
        return await(box);
    }

    private Object[] accountVerify(String code) throws Exception {
        final Object[] box = new Object[2];
        component.getAccountVerify().execute(code, new AccountVerify.Callback() {
            @Override public void onAccountVerifyResult(String message) { box[0] = message; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] accountResetRequest(String phone) throws Exception {
        final Object[] box = new Object[2];
        module.provideAccountResetRequest(executor, mainThread, repository).execute(phone,
                new AccountResetRequest.Callback() {
                    @Override public void onAccountResetRequestResult(User user) { box[0] = user; }
                    @Override public void onError(String message) { box[1] = message; }
                });
        return await(box);
    }

    private Object[] accountReset(String phone, String code) throws Exception {
        final Object[] box = new Object[2];
        component.getAccountReset().execute(phone, code, new AccountReset.Callback() {
            @Override public void onAccountResetResult(String message) { box[0] = message; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] changePassword(String phone, String password, String oldPassword) throws Exception {
        final Object[] box = new Object[2];
        component.getChangePassword().execute(phone, password, oldPassword, new ChangePassword.Callback() {
            // The success callback has no value, so TRUE marks the result slot.
            @Override public void onPasswordChanged() { box[0] = Boolean.TRUE; }
            @Override public void onError(String reason) { box[1] = reason; }
        });
        return await(box);
    }

    private Object[] syncContact(String contacts) throws Exception {
        final Object[] box = new Object[2];
        module.provideSyncContact(executor, mainThread, repository).execute(contacts, new SyncContact.Callback() {
            // Success carries no value, so TRUE stands for it in the result slot.
            @Override public void onContactSync() { box[0] = Boolean.TRUE; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] createContact(String id) throws Exception {
        final Object[] box = new Object[2];
        module.provideCreateContact(executor, mainThread, repository).execute(id, new CreateContact.Callback() {
            @Override public void onContactCreated(User user) { box[0] = user; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] removeContact(String jid) throws Exception {
        final Object[] box = new Object[2];
        component.getRemoveContact().execute(jid, new RemoveContact.Callback() {
            @Override public void onContactRemoved(User user) { box[0] = user; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    /**
     * Both arguments null give the first page; a skip offset or a publishedBefore time selects a
     * later one.
     */
    private Object[] getContentList(String skip, String publishedBefore) throws Exception {
        final Object[] box = new Object[2];
        component.getContentList().execute(skip, publishedBefore, new GetContentList.Callback() {
            @Override public void onGetContentListResult(List<Content> contents) { box[0] = contents; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] likeContent(String id) throws Exception {
        final Object[] box = new Object[2];
        // Uses the repository field, so it follows any rebuild of that field within a test.
        module.provideLikeContent(executor, mainThread, repository).execute(id, new LikeContent.Callback() {
            @Override public void onLikeContentResult(Content content) { box[0] = content; }
            @Override public void onError(String message) { box[1] = message; }
        });
        return await(box);
    }

    private Object[] removeLikeContent(String id) throws Exception {
        final Object[] box = new Object[2];
        module.provideRemoveLikeContent(executor, mainThread, repository).execute(id,
                new RemoveLikeContent.Callback() {
                    @Override public void onRemoveLikeContentResult(Content content) { box[0] = content; }
                    @Override public void onError(String message) { box[1] = message; }
                });
        return await(box);
    }

    private Object[] createComment(String contentId, String body) throws Exception {
        final Object[] box = new Object[2];
        module.provideCreateComment(executor, mainThread, repository).execute(contentId, body,
                new CreateComment.Callback() {
                    @Override public void onCreateCommentResult(Reply comment) { box[0] = comment; }
                    @Override public void onError(String message) { box[1] = message; }
                });
        return await(box);
    }

    private Object[] getComment(String contentId, String skip) throws Exception {
        final Object[] box = new Object[2];
        // The skip argument is an offset into the content's replies; "1" past a single reply gives
        // an empty list.
        module.provideGetComment(executor, mainThread, repository).execute(contentId, skip,
                new GetComment.Callback() {
                    @Override public void onGetCommentResult(List<Reply> comments) { box[0] = comments; }
                    @Override public void onError(String message) { box[1] = message; }
                });
        return await(box);
    }
}
