// Stands in for PersistentCookieJar's SharedPrefsCookiePersistor (not served here): persistent cookies kept in the
// SharedPreferences file "CookiePersistence", one entry per cookie (its Set-Cookie form under the cache key).
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences prefs) { this.prefs = prefs; }

    public List<Cookie> loadAll() {
        List<Cookie> out = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            HttpUrl url = HttpUrl.parse(key.substring(0, key.indexOf('|')));
            // Values are each cookie's Set-Cookie text, parsed again against a URL rebuilt from
            // its key, whereas the PersistentCookieJar library stores an encoded serialized
            // cookie.
            Cookie c = url == null || !(e.getValue() instanceof String s) ? null : Cookie.parse(url, s);
            if (c != null) out.add(c);
        }
        return out;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor ed = prefs.edit();
        for (Cookie c : cookies) ed.putString(SetCookieCache.key(c), c.toString());
        ed.commit();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor ed = prefs.edit();
        for (Cookie c : cookies) ed.remove(SetCookieCache.key(c));
        ed.commit();
    }

    public void clear() { prefs.edit().clear().commit(); }
}
