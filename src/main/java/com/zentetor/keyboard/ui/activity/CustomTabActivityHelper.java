/*
 * Opens a URI in a Custom Tab by pinning the intent to the package that
 * CustomTabsClient.getPackageName finds, or passes it to a caller-supplied fallback when no
 * package is found. Each instance tracks one service binding. bindCustomTabsService creates a
 * ServiceConnection that reports back through onServiceConnected and onServiceDisconnected, which
 * store or clear mClient and forward to the optional ConnectionCallback. Pair bind and unbind on
 * the same Activity; unbind clears both fields so the next bind starts afresh.
 */
package com.zentetor.keyboard.ui.activity;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.zentetor.keyboard.ui.custom.tabsclient.ServiceConnection;
import com.zentetor.keyboard.ui.custom.tabsclient.ServiceConnectionCallback;

/**
 * Opens links in a Custom Tab when a browser offers one, else through a fallback, and keeps the
 * Custom Tabs service bound while its owner is started.
 */
public class CustomTabActivityHelper implements ServiceConnectionCallback {

    /**
     * Set only in onServiceConnected and cleared on disconnect or unbind; while it is non-null,
     * bindCustomTabsService returns early.
     */
    private CustomTabsClient mClient;
    /**
     * The binding handed to the system, and the key Activity.unbindService needs; null means there
     * is nothing to unbind.
     */
    private ServiceConnection mConnection;
    private ConnectionCallback mConnectionCallback;

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        // With a null package list the library picks among installed browsers; null back means
        // none offering Custom Tabs was found.
        final String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            // With no fallback the link is simply not opened.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        // Pinning the package keeps the launch on the browser that was found, rather than on
        // whatever handles the URI by default.
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    public void bindCustomTabsService(Activity activity) {
        if (mClient != null) return;
        final String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) return;
        mConnection = new ServiceConnection(this);
        // The bind result is not checked here; success shows up only later, through
        // onServiceConnected.
        CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection);
    }

    public void unbindCustomTabsService(Activity activity) {
        if (mConnection == null) return;
        // Both fields are cleared after unbinding, so a later bind is not skipped by the mClient
        // check and does not reuse this connection.
        activity.unbindService(mConnection);
        mClient = null;
        mConnection = null;
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        mConnectionCallback = connectionCallback;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        mClient = client;
        // Asks the browser to start up before the first launch; the argument is a flags value,
        // passed as 0.
        mClient.warmup(0L);
        // The listener is optional, so connecting works without one.
        if (mConnectionCallback != null) mConnectionCallback.onCustomTabsConnected();
    }

    @Override
    public void onServiceDisconnected() {
        mClient = null;
        if (mConnectionCallback != null) mConnectionCallback.onCustomTabsDisconnected();
    }

    /**
     * Told when the Custom Tabs service connects or disconnects.
     */
    public interface ConnectionCallback {
        void onCustomTabsConnected();

        void onCustomTabsDisconnected();
    }

    /**
     * Opens the link when no browser offers Custom Tabs.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
