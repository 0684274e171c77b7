/*
 * Exercises push messages, push extras, topics and tokens, analytics and backup: messages handed
 * to AGFirebaseMessagingService, the extras MainActivity acts on at launch, Analytics.logEvent and
 * the BackupAgent's shared-preferences helper and restore filter. Each test builds the service,
 * activity or agent through Robolectric, then reads the results back from shadows: posted
 * notifications, started intents, FirebaseAnalytics' logged events, subscribed topics and
 * ShadowLog. Event and log checks count entries before acting, so only what the action itself
 * added is examined. The deliver() and launch() helpers build a fresh service or activity on every
 * call.
 */
package com.zentetor.keyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupHelper;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.thefinestartist.finestwebview.FinestWebViewActivity;
import com.zentetor.keyboard.app.ZentetorApplication;
import com.zentetor.keyboard.ethiopic.BackupAgent;
import com.zentetor.keyboard.ethiopic.settings.LocalSettingsConstants;
import com.zentetor.keyboard.ui.activity.MainActivity;
import com.zentetor.keyboard.utils.AGFirebaseMessagingService;
import com.zentetor.keyboard.utils.Analytics;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PushAndBackupTest {

    /**
     * Supplies the state file that onRestore is given.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    // --- 1. Messages delivered to the messaging service ---

    @Test
    public void notificationMessagePostsOneNotificationThatOpensMainActivityWithTheData() {
        Map<String, String> data = new HashMap<String, String>();
        data.put(MainActivity.EXTRA_PUSH_PAGE_ID, "1");
        data.put("foo", "bar");
        // The message carries both a notification part and data; the data must end up as extras on
        // the notification's content intent.
        deliver(new RemoteMessage("sender", data,
                new RemoteMessage.Notification("Title", "Hello body")));

        List<Notification> posted = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        // The title shown is the app name, not the message's own notification title.
        assertEquals(app.getString(R.string.english_ime_name),
                n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Hello body", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must start an activity, not a service or broadcast.
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra(MainActivity.EXTRA_PUSH_PAGE_ID));
        assertEquals("bar", opened.getStringExtra("foo"));

        // A second message before the first was tapped opens with its own data.
        data.put("foo", "baz");
        deliver(new RemoteMessage("sender", data, new RemoteMessage.Notification("Title", "Again")));
        // Equal PendingIntents keep their first extras unless updated, so this value shows that
        // the second message's data reached the intent.
        n = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals("baz", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("foo"));
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("foo", "bar");
        // Counting before delivery keeps the check independent of anything posted earlier.
        int before = shadowOf(notificationManager()).size();
        // A null notification part makes this a data-only message.
        deliver(new RemoteMessage("sender", data, null));

        assertEquals(before, shadowOf(notificationManager()).size());
    }

    // --- 2-4. MainActivity acting on a push's extras ---

    @Test
    public void pushLinkOpensWebViewWithAppNameAndLogsEvent() {
        int before = events().size();
        Activity activity = launch(MainActivity.EXTRA_PUSH_LINK, "https://example.org/x");

        // findStarted drains every started intent, so it is called once per activity.
        Intent web = findStarted(activity, FinestWebViewActivity.class.getName());
        assertNotNull("web view not started", web);
        assertEquals("https://example.org/x", web.getStringExtra(FinestWebViewActivity.EXTRA_URL));
        assertEquals(app.getString(R.string.english_ime_name),
                web.getStringExtra(FinestWebViewActivity.EXTRA_TITLE));
        // Only events logged after the launch are searched, and the event must carry the link as
        // its url parameter.
        Bundle params = newEvent(before, Analytics.PUSH_LINK_VIEW);
        assertNotNull("no push_link_view event", params);
        assertEquals("https://example.org/x", params.getString("url"));
    }

    @Test
    public void pushLinkOfOtherSchemeIsIgnored() {
        int before = events().size();
        // A link with a non-web scheme must start no web view and log no event.
        Activity activity = launch(MainActivity.EXTRA_PUSH_LINK, "ftp://x");

        assertNull(findStarted(activity, FinestWebViewActivity.class.getName()));
        assertNull(newEvent(before, Analytics.PUSH_LINK_VIEW));
    }

    @Test
    public void pushMarketOpensStorePageLogsEventAndFinishes() {
        int before = events().size();
        Activity activity = launch(MainActivity.EXTRA_PUSH_MARKET, "org.example.app");

        Intent market = null;
        for (Intent i : startedIntents(activity)) {
            // The last ACTION_VIEW intent found wins.
            if (Intent.ACTION_VIEW.equals(i.getAction())) market = i;
        }
        assertNotNull("no ACTION_VIEW started", market);
        // The store page is opened through a market URI built from the package name, and the
        // activity then finishes.
        assertEquals("market://details?id=org.example.app", market.getDataString());
        Bundle params = newEvent(before, Analytics.PUSH_MARKET_VIEW);
        assertNotNull("no push_market_view event", params);
        assertEquals("org.example.app", params.getString("packageName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushPageIdOpensFeedPage() {
        // Push data arrives as strings, so the page id is passed as "1" rather than an int.
        Activity activity = launch(MainActivity.EXTRA_PUSH_PAGE_ID, "1");

        ViewPager pager = (ViewPager) activity.findViewById(R.id.activity_main_viewpager);
        // The pager must land on the Feed position, and the title must follow it.
        assertEquals(MainActivity.FEED_POSITION, pager.getCurrentItem());
        assertEquals("Feed", activity.getTitle().toString());
    }

    // --- 5. Topics and token ---

    @Test
    public void launchSubscribesCurrentTopicAndLeavesOldOnes() {
        // Start from a state where the current topic is not yet joined and an old one is.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("version_40");
        FirebaseMessaging.getInstance().subscribeToTopic("version_38");
        // Launching with no extras is enough to trigger the topic update.
        launch(null, null);

        // After launch the current topic is joined and versions 37 to 39 are left; only those
        // topic names are checked.
        Set<String> topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        assertTrue(topics.contains("version_40"));
        for (int v = 37; v <= 39; v++) {
            assertFalse("still in version_" + v, topics.contains("version_" + v));
        }
    }

    @Test
    public void newTokenIsTakenAndGetTokenLogsThisInstallsToken() {
        // The new token is handed to a service instance that Robolectric has already set up.
        Robolectric.setupService(AGFirebaseMessagingService.class).onNewToken("new-token");

        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        shadowOf(Looper.getMainLooper()).idle(); // let the application's own GetToken finish
        // Log lines holding the token are counted before the call, so exactly one new line shows
        // GetToken logged this install's token.
        int before = logsContaining(token);
        AGFirebaseMessagingService.GetToken();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, logsContaining(token));
    }

    // --- 6. Analytics ---

    @Test
    public void analyticsEventReachesFirebaseAnalytics() {
        // The application must hand out the same FirebaseAnalytics instance that the library's
        // getInstance returns.
        assertSame(FirebaseAnalytics.getInstance(app), ZentetorApplication.getFirebaseAnalytics());
        int before = events().size();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // The event is logged through the app's Analytics wrapper, not directly on
        // FirebaseAnalytics.
        Analytics.logEvent("x", bundle);

        Bundle params = newEvent(before, "x");
        assertNotNull("event x not logged", params);
        assertEquals("v", params.getString("k"));
    }

    // --- 7. Backup agent ---

    @Test
    public void backupAgentBacksUpDefaultPreferences() {
        BackupAgent agent = Robolectric.buildBackupAgent(BackupAgent.class).create().get();

        // The agent's dispatcher keeps helpers by key in the private field mHelpers, read here by
        // reflection.
        Map<String, BackupHelper> helpers =
                ReflectionHelpers.getField(agent.getDispatcher(), "mHelpers");
        assertEquals(1, helpers.size());
        String[] prefGroups = ReflectionHelpers.getField(helpers.get("shared_pref"), "mPrefGroups");
        // The single helper, keyed "shared_pref", backs up only the default preferences file,
        // named after the package plus "_preferences".
        assertArrayEquals(new String[] {app.getPackageName() + "_preferences"}, prefGroups);
        assertEquals(PreferenceManager.getDefaultSharedPreferencesName(app), prefGroups[0]);
    }

    /**
     * Robolectric leaves FileBackupHelperBase's natives (performBackup_native, writeFile_native)
     * as no-ops, so onBackup emits no entity and the helper writes no file back. The prefs are
     * therefore seeded as the framework's copy would leave them, and the real onRestore runs over
     * the entity a backup of them holds.
     */
    @Test
    public void restoreKeepsValuesButDropsSkippedKeys() throws Exception {
        BackupAgent agent = Robolectric.buildBackupAgent(BackupAgent.class).create().get();
        String name = PreferenceManager.getDefaultSharedPreferencesName(app);
        SharedPreferences.Editor seed = PreferenceManager.getDefaultSharedPreferences(app).edit();
        seed.putString("kept", "yes").putInt("kept_int", 7);
        // Each skipped key gets a value so the restore has something to drop.
        for (String key : LocalSettingsConstants.PREFS_TO_SKIP_RESTORING) {
            seed.putString(key, "restored");
        }
        assertTrue(seed.commit());
        // The committed preferences XML file becomes the content of the backup entity.
        byte[] file = Files.readAllBytes(app.getSharedPreferencesPath(name).toPath());

        // The entity key joins the helper's key and the preferences group, which is how the
        // dispatcher routes it to that helper.
        BackupDataInput input = BackupDataInputBuilder.newBuilder()
                .addEntity(BackupDataEntity.create("shared_pref:" + name, file)).build();
        // Not closed: closing a ParcelFileDescriptor needs java.io opened to Robolectric.
        agent.onRestore(input, 42, ParcelFileDescriptor.open(tmp.newFile("state"),
                ParcelFileDescriptor.MODE_READ_WRITE));

        // The file is read back by name after the restore has rewritten it.
        SharedPreferences prefs = app.getSharedPreferences(name, Context.MODE_PRIVATE);
        assertEquals("yes", prefs.getString("kept", null));
        assertEquals(7, prefs.getInt("kept_int", 0));
        for (String key : LocalSettingsConstants.PREFS_TO_SKIP_RESTORING) {
            // Every key in PREFS_TO_SKIP_RESTORING must be gone, while the ordinary keys keep
            // their values.
            assertFalse(key + " was restored", prefs.contains(key));
        }
    }

    // --- helpers ---

    private void deliver(RemoteMessage message) {
        // Each call builds and creates a new service before handing it the message.
        Robolectric.buildService(AGFirebaseMessagingService.class).create().get()
                .onMessageReceived(message);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Activity launch(String key, String value) {
        Intent intent = new Intent(app, MainActivity.class);
        // A null key launches MainActivity with no extras.
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static List<Intent> startedIntents(Activity activity) {
        List<Intent> started = new ArrayList<Intent>();
        // Drains the shadow's queue until it returns null, so a second call on the same activity
        // returns an empty list.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) started.add(i);
        return started;
    }

    private static Intent findStarted(Activity activity, String className) {
        for (Intent i : startedIntents(activity)) {
            if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private List<FirebaseAnalytics.Event> events() {
        return FirebaseAnalytics.getInstance(app).getLoggedEvents();
    }

    /** Params of the first event of that name logged since index before, or null. */
    private Bundle newEvent(int before, String name) {
        List<FirebaseAnalytics.Event> all = events();
        // Events at indexes below before are skipped.
        for (FirebaseAnalytics.Event e : all.subList(before, all.size())) {
            if (name.equals(e.name)) return e.params;
        }
        return null;
    }

    private static int logsContaining(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Entries with a null message are skipped; each matching entry counts once, however
            // often the text occurs in it.
            if (item.msg != null && item.msg.contains(text)) n++;
        }
        return n;
    }
}
