/*
 * Callback pair that ServiceConnection invokes when the Custom Tabs service connects or
 * disconnects.
 */
package com.zentetor.keyboard.ui.custom.tabsclient;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}
