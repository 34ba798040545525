// Stands in for PersistentCookieJar's com.franmontiel.persistentcookiejar.PersistentCookieJar (not served here): an
// okhttp3.CookieJar that keeps every cookie in memory (SetCookieCache) and the persistent ones (with an expiry) in
// SharedPreferences (SharedPrefsCookiePersistor), so a remember-me session survives an app restart.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        cache.addAll(persistor.loadAll());
    }

    @Override public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie c : cookies) if (c.persistent()) persistent.add(c);
        persistor.saveAll(persistent);
    }

    @Override public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>(), valid = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (c.expiresAt() < System.currentTimeMillis()) { expired.add(c); it.remove(); }
            else if (c.matches(url)) valid.add(c);
        }
        persistor.removeAll(expired);
        return valid;
    }

    /** Drops the session (non-persistent) cookies and reloads the persisted ones. */
    public synchronized void clearSession() {
        cache.clear();
        cache.addAll(persistor.loadAll());
    }

    /** Drops every cookie, in memory and persisted. */
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
