/*
 * Implements java.net.CookieStore on top of the WebView's process-wide CookieManager. add rebuilds
 * a cookie string with its attributes and stores it under the cookie's path. get parses the
 * manager's cookie header back into HttpCookie objects. Listing and single removal are
 * unsupported, and removeAll clears the whole manager.
 */
package com.zentetor.keyboard.domain.session;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CookieManagerStore implements CookieStore {

    private static final Pattern DOMAIN_REGEX = Pattern.compile("^([A-z]+://[^/#]+)/.*");

    private CookieManager cookieManager;

    public CookieManagerStore() {
        cookieManager = CookieManager.getInstance();
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        String url = uri.toString();

        Matcher matcher = DOMAIN_REGEX.matcher(url);
        if (matcher.matches()) {
            // The request path is replaced by the cookie's own path, so a cookie with path "/" is
            // stored for the whole host.
            url = matcher.group(1) + cookie.getPath();
        }

        // The expiry and the Secure and HttpOnly flags go along, so a persistent cookie is not
        // stored as a session cookie. Name and value are written plainly: toString() quotes the
        // value of a cookie that came with Max-Age.
        StringBuilder value = new StringBuilder(cookie.getName() + "=" + cookie.getValue());
        // A negative Max-Age (the default) adds no Expires, which leaves a session cookie. Max-Age
        // 3600 gives an expiry one hour from now, formatted in GMT.
        if (cookie.getMaxAge() >= 0) {
            SimpleDateFormat expires = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            expires.setTimeZone(TimeZone.getTimeZone("GMT"));
            value.append("; Expires=").append(expires.format(new Date(System.currentTimeMillis() + cookie.getMaxAge() * 1000L)));
        }
        if (cookie.getSecure()) value.append("; Secure");
        if (cookie.isHttpOnly()) value.append("; HttpOnly");
        cookieManager.setCookie(url, value.toString());
        // CookieSyncManager.createInstance must have run before this, or getInstance throws
        // IllegalStateException.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        String url = uri.toString();

        String cookieToParse = cookieManager.getCookie(url);
        List<HttpCookie> cookies = new ArrayList<>();

        if (cookieToParse != null) {
            // getCookie returns a header such as "a=1; b=2", or null when nothing matches. The
            // cookies built from it carry only name and value.
            String[] cookieStrings = cookieToParse.split("; ");
            for (String cookieString : cookieStrings) {
                for (HttpCookie cookie : HttpCookie.parse(cookieString)) {
                    // getCookie(url) has matched the path already; a null path is dropped by
                    // OpenJDK's java.net.CookieManager (Android's treats it as "/").
                    cookie.setPath("/");
                    cookies.add(cookie);
                }
            }
        }

        return cookies;
    }

    @Override
    public List<HttpCookie> getCookies() {
        // Callers that enumerate the store fail here.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<URI> getURIs() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll() {
        // Clears every cookie in the manager, including those not added through this store, and
        // always reports true.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        return true;
    }
}
