/*
 * Drives the stub server through real clients: OkHttp for the CMS, identity, custom-data,
 * playback, EPG and media routes, and the Firestore SDK for document queries. Each test starts its
 * own server on a free port in the setup method, stops it in the teardown method, and publishes
 * the server's base URL in sensical.backend.url. The private helpers build requests against that
 * base and run them synchronously into a Reply that holds the status and body. await blocks on a
 * Firebase Task and rethrows its failure.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentId;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;

/** The stub backends (stubs/server) and client stand-ins (stubs/client) do real work end to end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubServerTest {
    /**
     * The server and its base URL are fresh for each test, so state such as sessions or the
     * geo-block flag never carries over.
     */
    private StubServer server;
    private String base;

    @Before public void start() {
        // Port 0 lets the system pick a free port, and baseUrl reports the port it chose.
        server = StubServer.start(0);
        base = server.baseUrl();
        // This is set before any client is built, so anything that reads this setting targets this
        // test's server.
        System.setProperty("sensical.backend.url", base);
    }

    @After public void stop() { server.stop(); }

    @Test public void cmsNeedsASessionAndServesMetadataPointingAtThisServer() throws Exception {
        OkHttpClient http = new OkHttpClient();
        // /metadata without an X-Session header is refused. The session comes from /session, which
        // is given the application key and device uuid headers.
        assertEquals(401, call(http, get("/metadata")).code);
        JsonObject session = call(http, get("/session").header("X-Application-Key", "key").header("X-Uuid", "device-1")).json();
        String sid = session.get("sessionId").getAsString();
        // expiresAt is a compact timestamp: eight date digits, a T, then hh:mm:ss.
        assertTrue(session.get("expiresAt").getAsString().matches("\\d{8}T\\d\\d:\\d\\d:\\d\\d"));
        // The flag is set before the metadata request, so the geoBlocking block must reflect
        // server state at request time.
        server.setGeoBlocked(true);
        JsonObject meta = call(http, get("/metadata").header("X-Session", sid)).json();
        // Metadata endpoint URLs are built from this server's own base, so the app follows them
        // back here.
        assertEquals(base + "/identity", meta.getAsJsonObject("apiIdentityEndpoint").get("url").getAsString());
        assertTrue(meta.getAsJsonObject("geoBlocking").get("geoBlocked").getAsBoolean());
        // Three ids are requested, one as a repeated parameter and two comma-separated. size=2
        // caps the page at 2 entries, while pagination.total still counts all 3.
        JsonObject entries = call(http, get("/content/entries?id=menu-2up&id=mi-home,mi-live&size=2&offset=0").header("X-Session", sid)).json();
        assertEquals(2, entries.getAsJsonArray("entries").size());
        assertEquals(3, entries.getAsJsonObject("pagination").get("total").getAsInt());
    }

    @Test public void identitySessionLivesInThePersistentCookieJar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cookie jar persists cookies to SharedPreferences, so a second jar built over the
        // same Application sees the first jar's cookies.
        OkHttpClient http = new OkHttpClient.Builder().cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(app))).build();
        Reply bad = call(http, post("/identity/auth/login?rememberMe=true", "{\"authnIdentifier\":\"parent@example.com\",\"credential\":\"wrong\"}"));
        assertEquals(401, bad.code);
        // A failed login answers 401 with an operationError array whose first code is
        // authentication-required.
        assertEquals("authentication-required", bad.json().getAsJsonArray("operationError").get(0).getAsJsonObject().get("code").getAsString());
        assertEquals(200, call(http, post("/identity/auth/login?rememberMe=true", "{\"authnIdentifier\":\"parent@example.com\",\"credential\":\"Sensical123\"}")).code);

        // A new jar over the same SharedPreferences (an app restart) is still signed in; after the server drops
        // sessions, the remember-me cookie gets a new one from the current-user call.
        OkHttpClient restarted = new OkHttpClient.Builder().cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(app))).build();
        server.expireSessions();
        // Seed user 100 comes back after the sessions are dropped. The following group call
        // succeeds, so the renewed session is accepted beyond the current-user route.
        assertEquals(100, call(restarted, get("/identity/users/me")).json().get("id").getAsLong());
        assertEquals(200, call(restarted, post("/identity/groups/10/users", "")).code);

        // The PIN switch request template. A wrong PIN (9999) gives 403, the right one (1234)
        // gives 200.
        String pin = "{\"groupId\":10,\"targetUserId\":100,\"authentication\":{\"userId\":100,\"credentialType\":\"pin\",\"credential\":\"%s\"}}";
        assertEquals(403, call(restarted, post("/identity/auth/switch", String.format(pin, "9999"))).code);
        assertEquals(200, call(restarted, post("/identity/auth/switch", String.format(pin, "1234"))).code);

        String blocked = "/customdata/users/101/videosBlocked";
        // Custom data for user 101 does not exist yet, so 404. The POST to the user path creates
        // it holding item 1001, and the POST to the list path appends 1002.
        assertEquals(404, call(restarted, get(blocked)).code);
        assertEquals(200, call(restarted, post("/customdata/users/101", "{\"videosBlocked\":[{\"id\":\"1001\",\"reference_id\":\"1001\"}]}")).code);
        assertEquals(200, call(restarted, post(blocked, "{\"id\":\"1002\",\"reference_id\":\"1002\"}")).code);
        // The filter is URL-encoded: reference_id eq "1002". Only 1002 matches, so the array has
        // one element.
        assertEquals(1, JsonParser.parseString(call(restarted, get(blocked + "?filter=reference_id%20eq%20%221002%22")).body).getAsJsonArray().size());
        assertEquals(200, call(restarted, new Request.Builder().url(base + blocked + "?filter=reference_id%20eq%20%221001%22").delete()).code);
        // The filtered DELETE removes 1001. The server-side view confirms the count: 1 created, 1
        // appended, 1 deleted, leaving 1.
        assertEquals(1, server.customData(101).getAsJsonArray("videosBlocked").size());

        assertEquals(200, call(restarted, post("/identity/auth/logout", "")).code);
        // After logout even the remember-me path no longer restores a session, so the current-user
        // call is refused.
        assertEquals(401, call(restarted, get("/identity/users/me")).code);
    }

    @Test public void firestoreClientQueriesTheServer() throws Exception {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Filters, ordering and limit are all applied server side. Source.SERVER bypasses any
        // local cache.
        QuerySnapshot page = await(db.collection("showrow5up").whereEqualTo("hide", false).whereArrayContains("ages", 5)
                .orderBy("position").limit(2).get(Source.SERVER));
        List<Show> shows = page.toObjects(Show.class);
        assertEquals("301", shows.get(0).id);
        assertEquals("Critter Club", shows.get(1).name);
        // The first show's start_date is before now and its end_date after now.
        assertTrue(shows.get(0).start.compareTo(Timestamp.now()) < 0 && Timestamp.now().compareTo(shows.get(0).end) < 0);
        Object cursor = page.getDocuments().get(1).get("position");
        List<String> rest = new ArrayList<>();
        // The position value of the second result is the cursor. An unfiltered query starting
        // after it returns the remaining documents, 303 and 304.
        for (DocumentSnapshot d : await(db.collection("showrow5up").orderBy("position").startAfter(cursor).get()).getDocuments()) rest.add(d.getId());
        assertEquals(List.of("303", "304"), rest);

        // A cache-only query of an uncached collection returns an empty result instead of failing.
        assertTrue(await(db.collection("topics").orderBy("id").get(Source.CACHE)).isEmpty());
        try {
            // shows/303 has not been read as a document yet, so a cache-only document read must
            // fail with UNAVAILABLE.
            await(db.collection("shows").document("303").get(Source.CACHE));
            fail("cache read of an uncached document");
        } catch (FirebaseFirestoreException e) {
            assertEquals(FirebaseFirestoreException.Code.UNAVAILABLE, e.getCode());
        }
        assertEquals("Space Scouts", await(db.collection("shows").document("303").get(Source.SERVER)).toObject(Show.class).name);
        // A missing document returns a snapshot whose exists() is false, not an error.
        assertFalse(await(db.collection("shows").document("nope").get()).exists());
    }

    @Test public void playbackSearchPlaylistsAndFeeds() throws Exception {
        OkHttpClient http = new OkHttpClient();
        String videos = "/playback/v1/accounts/YOUR_ACCOUNT_ID/videos";
        // Video routes refuse requests without the policy header.
        assertEquals(401, call(http, get(videos + "/1001")).code);
        JsonObject found = call(http, get(videos + "?q=%2B:show_id:301%20%2B:tags:5&limit=15&sort=reference_id").header("BCOV-Policy", "YOUR_BCOV_POLICY_KEY")).json();
        // The query decodes to "+:show_id:301 +:tags:5". A count of 18 exceeds the limit of 15, so
        // count is not capped by the page size.
        assertEquals(18, found.get("count").getAsInt());
        JsonObject asset = call(http, get(videos + "/ref:1004").header("BCOV-Policy", "YOUR_BCOV_POLICY_KEY")).json();
        // ref:1004 looks the video up by reference id. Its first source carries an absolute VMAP
        // URL, which is fetched as-is and must contain an ad break.
        String vmap = asset.getAsJsonArray("sources").get(0).getAsJsonObject().get("vmap").getAsString();
        assertTrue(call(http, new Request.Builder().url(vmap)).body.contains("vmap:AdBreak"));
        String epg = call(http, get("/epg/5up.xml")).body;
        // Splitting on "<programme " yields one more piece than there are elements, hence the
        // minus one: 72 programmes.
        assertEquals(72, epg.split("<programme ").length - 1);
        // Media segments are served without the policy header.
        assertEquals(200, call(http, get("/media/hls/clip.m3u8")).code);
    }

    /** A Firestore document class as the app writes them: annotated fields, defaults for missing values. */
    public static class Show {
        @DocumentId public String id = "";
        @PropertyName("name") public String name = "";
        @PropertyName("start_date") public Timestamp start = Timestamp.now();
        @PropertyName("end_date") public Timestamp end = Timestamp.now();
        @PropertyName("ages") public List<Integer> ages = new ArrayList<>();
    }

    private Request.Builder get(String path) { return new Request.Builder().url(base + path); }

    private Request.Builder post(String path, String json) {
        // The JSON body is sent with an application/json media type. An empty string still makes
        // the request a POST.
        return new Request.Builder().url(base + path).post(RequestBody.create(json, MediaType.get("application/json")));
    }

    private record Reply(int code, String body) {
        /**
         * Parsing waits until json() is called, so array bodies are parsed by the caller instead.
         */
        JsonObject json() { return JsonParser.parseString(body).getAsJsonObject(); }
    }

    private static Reply call(OkHttpClient http, Request.Builder request) throws Exception {
        // The body is read inside try-with-resources, before the response is closed.
        try (Response r = http.newCall(request.build()).execute()) { return new Reply(r.code(), r.body().string()); }
    }

    private static <T> T await(Task<T> task) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // Runnable::run runs the listener on whichever thread completes the task, so waiting here
        // needs no main-looper pumping.
        task.addOnCompleteListener(Runnable::run, t -> done.countDown());
        // Gives up after 10 seconds. A failed task rethrows its exception, which lets callers
        // catch a FirebaseFirestoreException.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        if (!task.isSuccessful()) throw task.getException();
        assertNotNull(task.getResult());
        return task.getResult();
    }
}
