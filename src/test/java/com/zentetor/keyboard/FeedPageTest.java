/*
 * Drives MainActivity's Feed page against a StubServer seeded from JSON, covering the first load,
 * empty and unreachable servers, pull-to-refresh, paging, likes, sharing and opening items.
 * launch() starts the activity on page 1, finds the FeedFragment's view, list and adapter, and
 * blocks until the first answer arrives. Later helpers such as row(), refresh() and scrollToEnd()
 * lay the list out by hand and poll through TestSupport. http() and serverLikes() read the
 * server's state back over plain HTTP. The fields set by launch() are shared by every helper, so
 * launch() must run before any of them, and tearDown stops whichever server a test started.
 */
package com.zentetor.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zentetor.keyboard.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.thefinestartist.finestwebview.FinestWebViewActivity;
import com.zentetor.keyboard.app.ZentetorApplication;
import com.zentetor.keyboard.domain.interactor.Login;
import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.ui.activity.MainActivity;
import com.zentetor.keyboard.ui.adapter.FeedAdapter;
import com.zentetor.keyboard.ui.fragment.FeedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/** The Feed page (MainActivity page 1, the real FeedFragment) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FeedPageTest {

    /**
     * Seed file read by readSeed and seedNewestFirst; FileReader resolves this relative path
     * against the test's working directory.
     */
    private static final String SEED = "stubs/server/contents.json";

    /**
     * Stays null in the unreachable-server test, which starts no server, so tearDown checks it
     * before stopping.
     */
    private StubServer server;
    private MainActivity activity;
    /**
     * Root view of the FeedFragment found by launch(); if no FeedFragment is attached it stays
     * null and launch fails on its next line.
     */
    private View page;
    private RecyclerView list;
    private FeedAdapter adapter;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void firstPageShowsNewestItemsWithCountsAndAdRow() throws Exception {
        server = TestSupport.startServer(null);
        launch();

        // Expected order is taken from the seed file itself; two items with the same
        // pubContentTime would collapse into one TreeMap entry and shorten the expected list.
        TreeMap<String, String> seed = seedNewestFirst();
        List<String> shown = ids();
        // Position 1 is the ad row, whose item reports the id "0"; removing it leaves only the
        // content ids of the first page.
        assertEquals("0", shown.remove(1));
        // The first page holds the ten newest seed items in newest-first order.
        assertEquals(new ArrayList<String>(seed.values()).subList(0, 10), shown);
        assertEquals(seed.firstKey(), adapter.getItem(0).pubContentTime);

        View first = row(0);
        Content newest = adapter.getItem(0);
        assertEquals(newest.message, ((ExpandableTextView) first.findViewById(R.id.ivFeedContent)).getText().toString());
        assertEquals("KB News", text(first, R.id.ivUserName));
        // The date line is the span from the publish time to now at minute granularity, so the
        // expected text is computed the same way rather than fixed.
        assertEquals(DateUtils.getRelativeTimeSpanString(Instant.parse(newest.pubContentTime).toEpochMilli(),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString(), text(first, R.id.ivFeedDate));
        // The newest item shows no stats bar, while the two items checked below, which carry likes
        // and comments in the seed, do show it.
        assertEquals(View.GONE, first.findViewById(R.id.ivFeedStats).getVisibility());
        // No fullPicture: the row's picture request shows the placeholder, which clearing it puts back.
        assertNull(newest.fullPicture);
        ImageView picture = (ImageView) first.findViewById(R.id.ivFeedCenter);
        Glide.with(activity).clear(picture);
        // resId reads the resource the drawable was created from, so this checks the placeholder
        // without waiting for any image load.
        assertEquals(R.drawable.ic_feed_pic_placeholder, resId(picture));

        View liked = row(positionOf("c0ffee00000000000000000c"));
        assertEquals(View.VISIBLE, liked.findViewById(R.id.ivFeedStats).getVisibility());
        // The likes counter reads "2 likes" because the seed gives this item two likes.
        assertEquals("2 likes", likes(liked));
        View replied = row(positionOf("c0ffee00000000000000000b"));
        assertEquals(View.VISIBLE, replied.findViewById(R.id.ivFeedStats).getVisibility());
        assertEquals("2 comments", text(replied, R.id.tsCommentCounter));

        // The ad row must also have issued an ad request when it was bound.
        assertEquals(FeedAdapter.VIEW_TYPE_AD, adapter.getItemViewType(1));
        AdView ad = (AdView) row(1).findViewById(R.id.adView);
        assertNotNull(ad.getLastRequest());
    }

    @Test
    public void emptyServerShowsEmptyPlaceholder() throws Exception {
        // An empty array gives the server a seed with no contents, so the first answer is an empty
        // list.
        server = TestSupport.startServer(tempSeed(new JsonArray()));
        launch();

        assertEmptyPlaceholder();
    }

    @Test
    public void unreachableServerShowsToastThenEmptyPlaceholder() throws Exception {
        int closedPort;
        // Binding to port 0 takes a free port; closing the socket at the end of the try leaves
        // nothing listening there, so the app's connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // Set before launch so the activity's first request goes to the closed port.
        System.setProperty("api_base_url", "http://127.0.0.1:" + closedPort + "/api/v1.1");
        launch();

        // The network failure is reported by a toast, and the page then falls back to the same
        // placeholder as an empty answer.
        assertEquals("Server not found. Please check your network.", ShadowToast.getTextOfLatestToast());
        assertEmptyPlaceholder();
    }

    @Test
    public void pullToRefreshAddsNewerItemsOnTopAndStopsSpinner() throws Exception {
        // Kept in memory so one newer item can be appended and the same list written out again as
        // a new seed.
        JsonArray items = readSeed(SEED);
        server = TestSupport.startServer(tempSeed(items));
        launch();
        List<String> before = ids();

        // A refresh with nothing new on the server must leave the list exactly as it was.
        refresh();
        assertEquals(before, ids());

        // The server is restarted on the same port so the address the app already talks to stays
        // valid.
        int port = server.getPort();
        server.stop();
        // The new item is expected to land at the top of the list after the next refresh.
        items.add(new JsonParser().parse("{\"_id\":\"c0ffee0000000000000000ff\",\"name\":\"Fresh\","
                + "\"message\":\"Just published.\",\"link\":\"https://example.org/n/ff\","
                + "\"pubContentTime\":\"2026-03-14T09:00:00.000Z\",\"type\":\"post\","
                + "\"publisher\":{\"_id\":\"5e0000000000000000000001\",\"name\":\"KB News\"}}"));
        server = StubServer.start(port, tempSeed(items));

        refresh();
        List<String> after = ids();
        assertEquals("c0ffee0000000000000000ff", after.get(0));
        assertTrue(after.size() > before.size());
        // A refresh only prepends: the previous list must reappear unchanged as the tail of the
        // new one.
        assertEquals(before, after.subList(after.size() - before.size(), after.size()));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheServerRunsOut() throws Exception {
        server = TestSupport.startServer(null);
        launch();
        List<String> seed = new ArrayList<String>(seedNewestFirst().values());
        // The count after the first load includes the ad row.
        int firstPage = adapter.getItemCount();

        scrollToEnd();
        // Reaching the end appends one null item, shown as the progress row, while the next page
        // is fetched.
        assertEquals(firstPage + 1, adapter.getItemCount());
        assertNull(adapter.getItem(firstPage));
        assertEquals(FeedAdapter.VIEW_TYPE_PROGRESS, adapter.getItemViewType(firstPage));
        final int progress = firstPage;
        // Done once the progress row is replaced: more rows than the progress position plus one,
        // and a non-null last item.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() > progress + 1 && adapter.getItem(adapter.getItemCount() - 1) != null;
            }
        });
        // The rows added by paging, minus any ad rows with the id "0", must be the rest of the
        // seed, so this second page exhausts it.
        List<String> more = ids().subList(firstPage, adapter.getItemCount());
        more.removeAll(Collections.singleton("0"));
        assertEquals(seed.subList(10, seed.size()), more);

        int total = adapter.getItemCount();
        // Two more scrolls past the end, each given 500 ms of looper time for any request to land,
        // must add neither items nor a lingering progress row.
        for (int i = 0; i < 2; i++) {
            scrollToEnd();
            TestSupport.runLooperFor(500);
            assertEquals(total, adapter.getItemCount());
            assertNotNull(adapter.getItem(total - 1));
        }
    }

    @Test
    public void likeWithoutStoredUserAsksToSignInAndSendsNothing() throws Exception {
        server = TestSupport.startServer(null);
        launch();
        String id = adapter.getItem(0)._id;

        // No user_id is stored in the default preferences, so the tap only shows the sign-in
        // toast.
        row(0).findViewById(R.id.btnLike).performClick();
        assertEquals(activity.getString(R.string.require_login), ShadowToast.getTextOfLatestToast());
        // Looper time lets any stray like request reach the server before its like list is read.
        TestSupport.runLooperFor(500);
        assertEquals(0, serverLikes(id).size());
    }

    @Test
    public void loadingViewTurnsTheFirstRowIntoAProgressRow() throws Exception {
        server = TestSupport.startServer(null);
        launch();

        // showLoadingView turns the first row into the loader type, which binds a layout holding
        // the progress view.
        adapter.showLoadingView();
        assertEquals(FeedAdapter.VIEW_TYPE_LOADER, adapter.getItemViewType(0));
        assertNotNull(row(0).findViewById(R.id.item_progress));
    }

    @Test
    public void tapsWhileTheListIsRebuiltAreIgnored() throws Exception {
        server = TestSupport.startServer(null);
        launch();
        View first = row(0);

        // As after a refresh's addItems: positions stay pending until the next layout.
        adapter.notifyDataSetChanged();
        // After notifyDataSetChanged the holders' adapter positions are unknown until the next
        // layout, so these clicks on like, share and the picture must produce no toast and start
        // no activity.
        first.findViewById(R.id.btnLike).performClick();
        first.findViewById(R.id.btnShare).performClick();
        first.findViewById(R.id.ivFeedCenter).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void likeAndUnlikeWhenSignedIn() throws Exception {
        server = TestSupport.startServer(null);
        // The stored user_id makes the adapter treat the session as signed in; it must be
        // committed before launch reads it.
        String userId = signIn("0911223344", "Abebe", "secret12");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_id", userId).commit();
        launch();
        int position = positionOf("c0ffee00000000000000000c");
        String id = adapter.getItem(position)._id;
        // The item starts with two likes from other users, so the heart is grey for this user.
        assertEquals(R.drawable.ic_heart_outline_grey, resId((ImageView) row(position).findViewById(R.id.btnLike)));

        // The row updates at once to a red heart and three likes, and waitForServerLikes then
        // polls until the server agrees.
        row(position).findViewById(R.id.btnLike).performClick();
        assertEquals(R.drawable.ic_heart_red, resId((ImageView) row(position).findViewById(R.id.btnLike)));
        assertEquals("3 likes", likes(row(position)));
        waitForServerLikes(id, userId, 3);

        // A second tap reverses both the row and the server's like list back to two.
        row(position).findViewById(R.id.btnLike).performClick();
        assertEquals(R.drawable.ic_heart_outline_grey, resId((ImageView) row(position).findViewById(R.id.btnLike)));
        assertEquals("2 likes", likes(row(position)));
        waitForServerLikes(id, userId, 2);
    }

    @Test
    public void shareSendsNameAndShareLinkOrElseLink() throws Exception {
        server = TestSupport.startServer(null);
        launch();

        // The newest item is expected to share its share link and the item with id ending "0a" its
        // plain link, so both branches are covered.
        assertShared(0, "https://example.org/s/13");
        assertShared(positionOf("c0ffee00000000000000000a"), "https://example.org/n/10");
    }

    @Test
    public void openingAnItemUsesWebViewOrElseCustomTabsBrowserAndLogsFeedView() throws Exception {
        server = TestSupport.startServer(null);
        launch();
        Content item = adapter.getItem(0);
        // Events logged before the tap are counted so only the one event from this tap is checked.
        int logged = FirebaseAnalytics.getInstance(activity).getLoggedEvents().size();

        // With no Custom Tabs browser installed the tap opens FinestWebViewActivity on the item's
        // link and logs one feed_view event with id, link and publisher id.
        row(0).findViewById(R.id.ivFeedCenter).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(item.link, started.getStringExtra(FinestWebViewActivity.EXTRA_URL));

        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        assertEquals(logged + 1, events.size());
        FirebaseAnalytics.Event event = events.get(events.size() - 1);
        assertEquals("feed_view", event.name);
        assertEquals(item._id, event.params.getString("id"));
        assertEquals(item.link, event.params.getString("link"));
        assertEquals(item.publisher._id, event.params.getString("publisher_id"));

        // Installed after launch: Robolectric would answer onStart's service binding with no binder.
        installCustomTabsBrowser("com.example.browser");
        // With the browser installed the same tap becomes an ACTION_VIEW intent aimed at that
        // browser's package.
        row(0).findViewById(R.id.ivFeedCenter).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(item.link, started.getDataString());
        assertEquals("com.example.browser", started.getPackage());
    }

    // ---- helpers ----

    /** Starts MainActivity on the Feed page and waits for the first answer. */
    private void launch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_PAGE_ID, 1);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // If several FeedFragments were attached the last one would win.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedFragment) page = fragment.getView();
        }
        list = (RecyclerView) page.findViewById(R.id.fragment_feed_recyclerview);
        adapter = (FeedAdapter) list.getAdapter();
        final View empty = page.findViewById(R.id.empty);
        // The wait ends on either outcome, items arrived or the empty view shown, so success and
        // empty tests share launch().
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() > 0 || empty.getVisibility() == View.VISIBLE;
            }
        });
        layoutList();
    }

    /** Measures and lays out the list at the screen's size, so rows exist for the shown items. */
    private void layoutList() {
        // Before the first layout the list measures zero, so the display size is used; later calls
        // keep the list's own size.
        int width = list.getWidth() > 0 ? list.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = list.getHeight() > 0 ? list.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    private View row(int position) {
        // Idling first runs posted work, such as adapter updates and click results, before the
        // list scrolls and relays out.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        layoutList();
        // No holder exists for a position that was not laid out, for instance one past the end;
        // the assertion names the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    private void scrollToEnd() {
        // Laying out after the scroll binds the last row, which the paging test relies on to start
        // loading the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        layoutList();
    }

    private void refresh() throws Exception {
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.fragment_feed_swipe_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener; it is read by
        // reflection and called directly, as a swipe gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) does not call the listener itself; it only turns the spinner on, so
        // the wait below has a spinner to see stop.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment is expected to stop the spinner once the refresh answer is handled.
                return !swipe.isRefreshing();
            }
        });
        layoutList();
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Progress rows hold no item and appear as null, so list positions stay aligned with
            // adapter positions.
            ids.add(adapter.getItem(i) == null ? null : adapter.getItem(i)._id);
        }
        return ids;
    }

    private int positionOf(String id) {
        int position = ids().indexOf(id);
        // Fails the test when the item is not in the current list, instead of returning -1.
        assertTrue(id + " not shown", position >= 0);
        return position;
    }

    private void assertEmptyPlaceholder() {
        View empty = page.findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.empty_feed_list_title), text(empty, R.id.empty_title));
        assertEquals(activity.getString(R.string.empty_feed_list_detail), text(empty, R.id.empty_detail));
        // The placeholder must show both strings while the adapter holds no rows at all.
        assertEquals(0, adapter.getItemCount());
    }

    private void assertShared(int position, String text) {
        Content item = adapter.getItem(position);
        row(position).findViewById(R.id.btnShare).performClick();
        // Sharing goes through a chooser wrapping a plain-text ACTION_SEND whose subject is the
        // item's name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(item.name, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void installCustomTabsBrowser(String pkg) {
        // Registers a package with an activity taking browsable http and https VIEW intents and a
        // service answering the Custom Tabs connection action, which together make it look like a
        // Custom Tabs browser.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName(pkg, pkg + ".Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        view.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, view);
        ComponentName tabs = new ComponentName(pkg, pkg + ".CustomTabs");
        packages.addServiceIfNotPresent(tabs);
        packages.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
    }

    /** Creates the user on the server, then signs in through the app's own Login interactor. */
    private String signIn(String phone, String name, String password) throws Exception {
        // The form values go unencoded, so they must not contain characters such as spaces,
        // ampersands or equals signs.
        http("PUT", "/user", "phone=" + phone + "&name=" + name + "&password=" + password);
        // A one-element array lets the anonymous callback hand the signed-in user back to this
        // method.
        final User[] user = new User[1];
        ((ZentetorApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getLogin()
                .execute(phone, password, new Login.Callback() {
                    @Override
                    public void onLogin(User signedIn) {
                        user[0] = signedIn;
                    }

                    @Override
                    public void onError(String message) {
                        // A login error is turned into an AssertionError thrown from the callback.
                        throw new AssertionError(message);
                    }
                });
        // Polls until the login callback has delivered a user.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user[0] != null;
            }
        });
        return user[0]._id;
    }

    /** Waits until the server holds count likes on the item, the user's among them when count is 3. */
    private void waitForServerLikes(final String id, final String userId, final int count) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                List<String> likes = serverLikes(id);
                // The user's id must be present only at count 3, after liking, and absent at count
                // 2, after unliking, since the seed's two likes come from others.
                return likes.size() == count && likes.contains(userId) == (count == 3);
            }
        });
    }

    /** The like list of one item as the server holds it. */
    private List<String> serverLikes(String id) throws Exception {
        // Only the first list response is read, so the item must be on the server's first page.
        for (JsonElement item : http("GET", "/content/list", null).getAsJsonArray("contents")) {
            JsonObject content = item.getAsJsonObject();
            if (content.get("_id").getAsString().equals(id)) {
                List<String> likes = new ArrayList<String>();
                for (JsonElement like : content.getAsJsonObject("stats").getAsJsonArray("like")) {
                    likes.add(like.getAsString());
                }
                return likes;
            }
        }
        throw new AssertionError(id + " not on the server's first page");
    }

    private JsonObject http(String method, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        // Any status other than 200 fails the test before the body is parsed as a JSON object.
        assertEquals(200, connection.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static JsonArray readSeed(String file) throws Exception {
        try (FileReader in = new FileReader(file)) {
            JsonReader reader = new JsonReader(in);
            // Lenient parsing lets the seed file use relaxed JSON such as comments or unquoted
            // names.
            reader.setLenient(true);
            return new JsonParser().parse(reader).getAsJsonArray();
        }
    }

    private static String tempSeed(JsonArray items) throws Exception {
        File file = File.createTempFile("feed-seed", ".json");
        // The temp seed is removed when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), items.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** The seed's ids by pubContentTime, newest first (the ISO times sort as text). */
    private static TreeMap<String, String> seedNewestFirst() throws Exception {
        // The reverse comparator puts the largest time string, which is the latest time, first.
        TreeMap<String, String> byTime = new TreeMap<String, String>(Collections.<String>reverseOrder());
        for (JsonElement item : readSeed(SEED)) {
            byTime.put(item.getAsJsonObject().get("pubContentTime").getAsString(), item.getAsJsonObject().get("_id").getAsString());
        }
        return byTime;
    }

    private static String likes(View row) {
        // The likes counter is a TextSwitcher, and its current child holds the text that is shown.
        return ((TextView) ((TextSwitcher) row.findViewById(R.id.tsLikesCounter)).getCurrentView()).getText().toString();
    }

    private static int resId(ImageView view) {
        // A missing drawable fails here with a clear message instead of a null error in the
        // shadow.
        assertNotNull(view.getDrawable());
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

