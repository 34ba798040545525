// Stands in for the Alsazo identity API (network2/BackendApi.kt, AlsazoApiDataSource, requests/*,
// app/process/*), its custom-data store (domain/alsazo/usecases/customdata/*, KidCustomDataRepository) and the
// OIDC device/token endpoints (app/network/auth/TokenApi.kt). Users, groups, child profiles, PINs, passwords,
// sessions (cookies SESSION and REMEMBER_ME), tokens and custom data are kept in memory; seeds come from
// stubs/server/data/identity.json. Paths: /identity/..., /customdata/users/{id|me}[/{key}], /oidc/...
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

final class Identity {
    static final int REMEMBER_SECONDS = 30 * 24 * 3600, TOKEN_SECONDS = 3600;
    static final Pattern FILTER = Pattern.compile("\\s*([\\w.]+)\\s+(eq|ne)\\s+\"((?:[^\"\\\\]|\\\\.)*)\"\\s*", Pattern.CASE_INSENSITIVE);

    static final class User {
        long id, groupId, created, updated, suspended;
        String type, email, password, pin, displayName, avatarUrl, status = "active";
        boolean emailVerified;
    }

    static final class Group {
        long id, ownerId, created;
        String displayName;
        final List<Long> members = new ArrayList<>();
    }

    private final StubServer s;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<Long, JsonObject> custom = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>(), remember = new HashMap<>(), access = new HashMap<>(), refresh = new HashMap<>();
    private final Map<String, String> processes = new HashMap<>();
    private final Map<String, String[]> deviceCodes = new HashMap<>(); // device_code -> {user_code, approved user id or null}
    private final String clientId;
    private long nextId = 1000, runtime = 1;

    Identity(StubServer s) {
        this.s = s;
        clientId = s.jsonResource("cms.json").getAsJsonObject("metadata").getAsJsonObject("apiOidcEndpoint")
                .getAsJsonObject("extraParams").get("oidcClientId").getAsString();
        for (JsonElement a : s.jsonResource("identity.json").getAsJsonArray("accounts")) {
            JsonObject acc = a.getAsJsonObject();
            User p = newUser(acc.get("id").getAsLong(), "PARENT", str(acc, "displayName"), str(acc, "avatarUrl"));
            p.email = str(acc, "email"); p.password = str(acc, "password"); p.pin = str(acc, "pin"); p.emailVerified = true;
            Group g = newGroup(acc.get("groupId").getAsLong(), p);
            custom.put(p.id, acc.getAsJsonObject("customData").deepCopy());
            for (JsonElement k : acc.getAsJsonArray("kids")) {
                JsonObject kid = k.getAsJsonObject();
                User u = newUser(kid.get("id").getAsLong(), "KID", str(kid, "displayName"), str(kid, "avatarUrl"));
                u.groupId = g.id; g.members.add(u.id);
                JsonObject cd = kidCustomData(LocalDate.now().minusYears(kid.get("age").getAsInt()).minusMonths(2).toString());
                if (kid.has("customData")) kid.getAsJsonObject("customData").entrySet().forEach(e -> cd.add(e.getKey(), e.getValue().deepCopy()));
                custom.put(u.id, cd);
            }
        }
    }

    // ---------------------------------------------------------------- test hooks
    synchronized boolean verifyEmail(String email) {
        User u = byEmail(email);
        if (u != null) u.emailVerified = true;
        return u != null;
    }

    synchronized void expireSessions() { sessions.clear(); access.clear(); }

    synchronized void putCustomData(long id, String key, JsonElement value) { custom.computeIfAbsent(id, k -> new JsonObject()).add(key, value); }

    synchronized JsonObject customDataCopy(long id) { JsonObject o = custom.get(id); return o == null ? null : o.deepCopy(); }

    /** Sets a user's timeWatched {duration, lastUpdate} (milliseconds), as the player would have recorded it. */
    synchronized void setTimeWatched(long id, long duration, long lastUpdate) {
        custom.get(id).add("timeWatched", StubServer.obj("duration", duration, "lastUpdate", lastUpdate));
    }

    // ---------------------------------------------------------------- routing
    synchronized Resp handle(Req r) {
        if (r.path.startsWith("/customdata/")) return customData(r);
        if (r.path.startsWith("/oidc/")) return oidc(r);
        String[] seg = r.segments("/identity");
        String route = String.join("/", seg).replaceAll("^(users|groups)/[^/]+", "$1/*");
        boolean post = r.method.equals("POST"), put = r.method.equals("PUT");
        switch (route) {
            case "auth/login": if (post) return login(r); break;
            case "auth/onboard": if (post) return onboard(r); break;
            case "process": if (post || put) { String id = UUID.randomUUID().toString(); processes.put(id, "open"); return Resp.json(200, obj("processId", id, "processName", "process", "stepName", "start", "lastStep", false, "runtimeId", runtime++)); } break;
            case "auth/resend-email": if (post) return resendEmail(r); break;
            case "process/password-recovery": if (post || put) return passwordRecovery(r); break;
            default: break;
        }
        User who = auth(r);
        Resp extra = null;
        if (who == null && route.equals("users/*") && seg[1].equals("me") && r.method.equals("GET")) {
            Long id = r.cookie("REMEMBER_ME") == null ? null : remember.get(r.cookie("REMEMBER_ME"));
            who = id == null ? null : active(users.get(id));
            if (who != null) extra = Resp.empty(200).header("Set-Cookie", sessionCookie(newSession(who), true));
        }
        if (who == null) return opError(401, "authentication-required", "Authentication required");
        Resp res = switch (route) {
            case "auth/logout" -> post ? logout(r) : null;
            case "auth/switch" -> post ? switchSession(r, who) : null;
            case "process/update-password" -> post || put ? updatePassword(r, who) : null;
            case "users/*" -> r.method.equals("GET") && seg.length == 2 ? Resp.json(200, userJson(who)) : null;
            case "users/*/attributes" -> put || post ? updateAttributes(r, who, seg[1]) : null;
            case "users/*/status" -> post || put ? updateStatus(r, who, seg[1]) : null;
            case "groups" -> r.method.equals("GET") ? Resp.json(200, groupsJson(who)) : null;
            default -> route.startsWith("groups/*") && (post || put) ? groupCall(r, who, seg) : null;
        };
        if (res != null && extra != null) extra.headers.forEach(h -> res.header(h[0], h[1]));
        return res;
    }

    // ---------------------------------------------------------------- identity
    private Resp login(Req r) {
        JsonObject b = r.jsonObject();
        User u = byEmail(str(b, "authnIdentifier"));
        if (u == null || !u.password.equals(str(b, "credential"))) return opError(401, "authentication-required", "Bad credentials");
        if (active(u) == null) return opError(403, "user-not-active", "This account is not active");
        return withSession(Resp.json(200, process("login", u, "Signed in")), u, "true".equals(r.q("rememberMe")));
    }

    private Resp onboard(Req r) {
        JsonObject p = r.jsonObject().has("parameters") ? r.jsonObject().getAsJsonObject("parameters") : new JsonObject();
        String email = str(p, "email"), pw = str(p, "credential"), pin = str(p, "pin");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fieldError(400, "email", "invalidEmail", "Enter a valid email address");
        if (weak(pw)) return fieldError(400, "credential", "notWeakPassword", "The password is too weak");
        if (pin == null || !pin.matches("\\d{4}")) return fieldError(400, "pin", "invalidPin", "The PIN must have 4 digits");
        if (byEmail(email) != null) return opError(409, "userAlreadyExists", "An account with this email already exists");
        User u = newUser(nextId++, "PARENT", email.substring(0, email.indexOf('@')), "");
        u.email = email; u.password = pw; u.pin = pin; u.emailVerified = !s.cms.requireEmailVerification;
        newGroup(nextId++, u);
        return withSession(Resp.json(200, process("onboardUser", u, "Account created")), u, "true".equals(r.q("rememberMe")));
    }

    private Resp logout(Req r) {
        sessions.remove(r.cookie("SESSION"));
        remember.remove(r.cookie("REMEMBER_ME"));
        String auth = r.header("Authorization");
        if (auth != null) access.remove(auth.replaceFirst("(?i)^bearer\\s+", ""));
        return Resp.empty(200).header("Set-Cookie", "SESSION=; Path=/; Max-Age=0; HttpOnly").header("Set-Cookie", "REMEMBER_ME=; Path=/; Max-Age=0; HttpOnly");
    }

    private Resp resendEmail(Req r) {
        User u = byEmail(r.q("authnIdentifier"));
        if (u == null) return opError(404, "userNotFound", "No account with this email");
        JsonObject res = process("resendEmail", u, u.emailVerified ? "The email is already verified" : "Verification email sent");
        res.addProperty("emailVerified", u.emailVerified);
        return Resp.json(200, res);
    }

    private Resp passwordRecovery(Req r) {
        JsonObject b = r.jsonObject();
        if (processes.remove(String.valueOf(str(b, "processId"))) == null) return simpleError(400, "invalid-process", "Unknown or used processId");
        JsonObject p = b.has("parameters") ? b.getAsJsonObject("parameters") : new JsonObject();
        if (str(p, "authnIdentifier") == null) return fieldError(400, "authnIdentifier", "required", "Enter your email address");
        JsonObject res = process("passwordRecovery", null, "If an account exists for this email, a reset link has been sent");
        res.addProperty("processId", str(b, "processId"));
        return Resp.json(200, res);
    }

    private Resp updatePassword(Req r, User who) {
        JsonObject b = r.jsonObject();
        if (processes.remove(String.valueOf(str(b, "processId"))) == null) return simpleError(400, "invalid-process", "Unknown or used processId");
        JsonObject p = b.has("parameters") ? b.getAsJsonObject("parameters") : new JsonObject();
        if (!who.password.equals(str(p, "oldPassword"))) return opError(403, "authentication-required", "Bad credentials");
        if (weak(str(p, "newPassword"))) return fieldError(400, "newPassword", "notWeakPassword", "The password is too weak");
        who.password = str(p, "newPassword"); who.updated = now();
        JsonObject res = process("updatePassword", who, "Password changed");
        res.addProperty("processId", str(b, "processId"));
        return Resp.json(200, res);
    }

    private Resp switchSession(Req r, User who) {
        JsonObject b = r.jsonObject();
        JsonObject a = b.has("authentication") ? b.getAsJsonObject("authentication") : new JsonObject();
        Group g = groups.get(b.has("groupId") ? b.get("groupId").getAsLong() : -1);
        User target = users.get(b.has("targetUserId") ? b.get("targetUserId").getAsLong() : -1);
        User actor = users.get(a.has("userId") ? a.get("userId").getAsLong() : -1);
        if (g == null || target == null || actor == null || !g.members.contains(target.id) || !g.members.contains(who.id) || actor.id != who.id)
            return opError(403, "forbidden", "The users are not in this group");
        String type = String.valueOf(str(a, "credentialType")), cred = String.valueOf(str(a, "credential"));
        boolean ok = switch (type) { case "pin" -> cred.equals(actor.pin); case "password" -> cred.equals(actor.password); default -> false; };
        if (!ok) return opError(403, "authentication-required", "Bad credentials");
        return Resp.json(200, process("switchSession", target, "Verified"));
    }

    private Resp updateAttributes(Req r, User who, String id) {
        User u = userRef(id, who);
        if (u == null || u.id != who.id) return simpleError(403, "forbidden", "Only your own attributes can be changed");
        JsonObject b = r.jsonObject();
        if (b.has("pin")) {
            if (!b.get("pin").getAsString().matches("\\d{4}")) return fieldError(400, "pin", "invalidPin", "The PIN must have 4 digits");
            u.pin = b.get("pin").getAsString();
        }
        if (b.has("displayName")) {
            if (b.get("displayName").getAsString().isBlank()) return fieldError(400, "displayName", "required", "Enter a name");
            u.displayName = b.get("displayName").getAsString();
        }
        if (b.has("avatarUrl")) u.avatarUrl = b.get("avatarUrl").getAsString();
        u.updated = now();
        return Resp.json(200, userJson(u));
    }

    private Resp updateStatus(Req r, User who, String id) {
        User u = userRef(id, who);
        if (u == null || u.id != who.id) return simpleError(403, "forbidden", "Only your own account can be changed");
        String status = str(r.jsonObject(), "status");
        if (!"suspended".equals(status) && !"active".equals(status)) return fieldError(400, "status", "invalidStatus", "Unknown status");
        u.status = status; u.updated = now();
        if (status.equals("suspended")) {
            u.suspended = now();
            for (Map<String, Long> m : List.of(sessions, remember, access, refresh)) m.values().removeIf(v -> v == u.id);
        }
        return Resp.json(200, true);
    }

    private Resp groupCall(Req r, User who, String[] seg) {
        Group g = groups.get(parseId(seg[1]));
        if (g == null) return simpleError(404, "not-found", "No such group");
        if (!g.members.contains(who.id)) return simpleError(403, "forbidden", "Not a member of this group");
        String op = seg.length > 2 ? String.join("/", List.of(seg).subList(2, seg.length)) : "";
        JsonObject b = r.jsonObject();
        JsonObject bu = b.has("user") ? b.getAsJsonObject("user") : new JsonObject();
        switch (op) {
            case "users": {
                JsonArray out = new JsonArray();
                for (long id : g.members) out.add(groupUserJson(users.get(id), g));
                return Resp.json(200, out);
            }
            case "children": {
                if (!who.type.equals("PARENT")) return simpleError(403, "forbidden", "Only a parent can add profiles");
                String name = str(bu, "displayName");
                if (name == null || name.isBlank()) return fieldError(400, "displayName", "required", "Enter a name");
                User k = newUser(nextId++, "KID", name, String.valueOf(str(bu, "avatarUrl")));
                k.groupId = g.id; g.members.add(k.id);
                return Resp.json(200, groupUserJson(k, g));
            }
            case "children/update": {
                User k = users.get(parseId(str(bu, "id")));
                if (k == null || !k.type.equals("KID") || !g.members.contains(k.id)) return simpleError(404, "not-found", "No such profile in this group");
                if (str(bu, "displayName") != null && !str(bu, "displayName").isBlank()) k.displayName = str(bu, "displayName");
                if (str(bu, "avatarUrl") != null && !str(bu, "avatarUrl").isBlank()) k.avatarUrl = str(bu, "avatarUrl");
                k.updated = now();
                return Resp.json(200, groupUserJson(k, g));
            }
            case "children/delete": {
                User k = users.get(parseId(str(b, "userId")));
                if (k == null || !k.type.equals("KID") || !g.members.contains(k.id)) return simpleError(404, "not-found", "No such profile in this group");
                g.members.remove(k.id); users.remove(k.id); custom.remove(k.id);
                return Resp.empty(200);
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- OIDC (TV sign-in)
    private Resp oidc(Req r) {
        Map<String, List<String>> f = r.form();
        JsonObject b = r.jsonObject();
        java.util.function.Function<String, String> in = k -> r.q(k) != null ? r.q(k) : f.containsKey(k) ? f.get(k).get(0) : str(b, k);
        switch (r.path) {
            case "/oidc/device/code": {
                if (!clientId.equals(in.apply("client_id"))) return Resp.json(401, obj("error", "invalid_client", "error_description", "Unknown client_id"));
                String dc = UUID.randomUUID().toString(), uc = String.format("%04d-%04d", (int) (Math.random() * 10000), (int) (Math.random() * 10000));
                // Device codes never expire here, although the response says 600 seconds. In the
                // OAuth 2.0 device flow, a code past expires_in gets expired_token.
                deviceCodes.put(dc, new String[] {uc, null});
                return Resp.json(200, obj("device_code", dc, "user_code", uc, "verification_uri", s.baseUrl() + "/static/activate.html",
                        "expires_in", 600, "interval", 5));
            }
            case "/oidc/device/approve": {
                User who = auth(r);
                if (who == null) return opError(401, "authentication-required", "Authentication required");
                String code = in.apply("user_code") != null ? in.apply("user_code") : in.apply("userCode") != null ? in.apply("userCode") : in.apply("code");
                for (String[] d : deviceCodes.values()) if (d[0].equalsIgnoreCase(String.valueOf(code))) { d[1] = String.valueOf(who.id); return Resp.json(200, obj("approved", true)); }
                return simpleError(404, "invalid-code", "Unknown code");
            }
            case "/oidc/device/status": {
                String code = in.apply("device_code") != null ? in.apply("device_code") : in.apply("code");
                String[] d = deviceCodes.get(String.valueOf(code));
                if (d == null) for (String[] x : deviceCodes.values()) if (x[0].equalsIgnoreCase(String.valueOf(code))) d = x;
                return d == null ? simpleError(404, "invalid-code", "Unknown code") : Resp.json(200, obj("validated", d[1] != null));
            }
            case "/oidc/token": {
                if (!clientId.equals(in.apply("client_id"))) return Resp.json(401, obj("error", "invalid_client", "error_description", "Unknown client_id"));
                String grant = String.valueOf(in.apply("grant_type"));
                Long uid = null;
                if (grant.equals("refresh_token")) uid = refresh.remove(String.valueOf(in.apply("refresh_token")));
                else if (grant.endsWith("device_code")) {
                    // Any grant_type that ends in device_code is taken here. The OAuth 2.0 device
                    // flow defines only urn:ietf:params:oauth:grant-type:device_code.
                    String[] d = deviceCodes.get(String.valueOf(in.apply("device_code")));
                    if (d != null && d[1] == null) return Resp.json(400, obj("error", "authorization_pending", "error_description", "The code is not approved yet"));
                    if (d != null) { uid = Long.parseLong(d[1]); deviceCodes.remove(in.apply("device_code")); }
                }
                User u = uid == null ? null : active(users.get(uid));
                // An unknown grant_type also ends here with invalid_grant, where OAuth 2.0 answers
                // unsupported_grant_type.
                if (u == null) return Resp.json(400, obj("error", "invalid_grant", "error_description", "Invalid or expired grant"));
                String at = UUID.randomUUID().toString(), rt = UUID.randomUUID().toString();
                // These access tokens stay valid until logout, suspension or expireSessions(),
                // whatever expires_in says. An OAuth 2.0 server stops accepting a token once its
                // lifetime has passed.
                access.put(at, u.id); refresh.put(rt, u.id);
                // The id_token here is a plain string, whereas OpenID Connect requires a signed
                // JWT.
                return Resp.json(200, obj("access_token", at, "token_type", "Bearer", "expires_in", TOKEN_SECONDS, "refresh_token", rt,
                        "scope", "openid profile", "id_token", "stub." + u.id));
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- custom data
    private Resp customData(Req r) {
        String[] seg = r.segments("/customdata");
        if (seg.length < 2 || seg.length > 3 || !seg[0].equals("users")) return null;
        User who = auth(r);
        if (who == null) return opError(401, "authentication-required", "Authentication required");
        User target = userRef(seg[1], who);
        if (target == null) return simpleError(404, "not-found", "No such user");
        if (target.id != who.id && !(who.type.equals("PARENT") && target.groupId == who.groupId))
            return simpleError(403, "forbidden", "Not allowed to access this user's data");
        String key = seg.length > 2 ? seg[2] : null;
        JsonObject rec = custom.get(target.id);
        List<String[]> filter = parseFilter(r.q("filter"));
        if (filter == null) return fieldError(400, "filter", "invalidFilter", "Use: field eq \"value\"");
        JsonElement body = r.json();
        switch (r.method) {
            case "GET": {
                if (rec == null) return simpleError(404, "not-found", "No custom data");
                if (key == null) {
                    String include = r.q("include");
                    if (include == null || include.isBlank()) return Resp.json(200, rec);
                    JsonObject out = new JsonObject();
                    for (String k : include.split(",")) if (rec.has(k.trim())) out.add(k.trim(), rec.get(k.trim()));
                    return Resp.json(200, out);
                }
                JsonElement v = rec.get(key);
                if (v == null) return simpleError(404, "not-found", "No custom data under " + key);
                if (!v.isJsonArray()) return Resp.json(200, v);
                List<JsonElement> items = new ArrayList<>();
                for (JsonElement e : v.getAsJsonArray()) if (matches(e, filter)) items.add(e);
                String order = r.q("orderBy");
                if (order != null && !order.isBlank()) {
                    boolean desc = order.startsWith("-");
                    String field = order.replaceFirst("^[-+]", "");
                    items.sort((x, y) -> (desc ? -1 : 1) * compare(field(x, field), field(y, field)));
                }
                int size = r.qInt("size", Integer.MAX_VALUE), from = (int) Math.min(items.size(), (long) Math.max(0, r.qInt("page", 0)) * size);
                JsonArray out = new JsonArray();
                items.subList(from, (int) Math.min(items.size(), (long) from + size)).forEach(out::add);
                return Resp.json(200, out);
            }
            case "POST": case "PUT": {
                if (body == null) return fieldError(400, "body", "required", "A JSON body is required");
                if (rec == null) custom.put(target.id, rec = new JsonObject());
                if (key == null) {
                    if (!body.isJsonObject()) return fieldError(400, "body", "invalidBody", "Expected a JSON object");
                    merge(rec, body.getAsJsonObject());
                } else {
                    JsonElement cur = rec.get(key);
                    if (body.isJsonArray() && (cur == null || cur.isJsonArray())) {
                        if (cur == null) rec.add(key, body); else cur.getAsJsonArray().addAll(body.getAsJsonArray());
                    } else if (cur == null || cur.isJsonArray()) {
                        if (cur == null) rec.add(key, cur = new JsonArray());
                        cur.getAsJsonArray().add(body);
                    } else merge(rec, key, body);
                }
                return Resp.json(200, true);
            }
            case "PATCH": {
                if (rec == null) return simpleError(404, "not-found", "No custom data");
                if (body == null) return fieldError(400, "body", "required", "A JSON body is required");
                String k = key != null ? key : r.q("key");
                JsonElement cur = k == null ? null : rec.get(k);
                if (cur != null && cur.isJsonArray() && !body.isJsonArray() && (key != null || !filter.isEmpty())) {
                    boolean hit = false;
                    JsonArray arr = cur.getAsJsonArray();
                    for (int i = 0; i < arr.size(); i++) {
                        if (filter.isEmpty() || !matches(arr.get(i), filter)) continue;
                        hit = true;
                        if (arr.get(i).isJsonObject() && body.isJsonObject()) merge(arr.get(i).getAsJsonObject(), body.getAsJsonObject());
                        else arr.set(i, body);
                    }
                    if (!hit) arr.add(body);
                } else if (key != null) merge(rec, key, body);
                else if (body.isJsonObject()) merge(rec, body.getAsJsonObject());
                else return fieldError(400, "body", "invalidBody", "Expected a JSON object");
                return Resp.json(200, true);
            }
            case "DELETE": {
                if (rec == null) return simpleError(404, "not-found", "No custom data");
                List<String> keys = new ArrayList<>();
                if (key != null) keys.add(key);
                else if (r.q("include") != null && !r.q("include").isBlank()) for (String k : r.q("include").split(",")) keys.add(k.trim());
                else if (filter.isEmpty()) { custom.remove(target.id); return Resp.json(200, true); }
                else keys.addAll(rec.keySet());
                boolean removed = false;
                for (String k : keys) {
                    JsonElement cur = rec.get(k);
                    if (cur == null) continue;
                    if (filter.isEmpty()) { rec.remove(k); removed = true; continue; }
                    if (!cur.isJsonArray()) continue;
                    for (Iterator<JsonElement> it = cur.getAsJsonArray().iterator(); it.hasNext(); )
                        if (matches(it.next(), filter)) { it.remove(); removed = true; }
                }
                return Resp.json(200, removed);
            }
            default: return Resp.json(405, obj("error", obj("code", "405", "message", "Method not allowed")));
        }
    }

    /** Parses `field eq "value"` terms joined by `and`; empty list for none, null when malformed. */
    static List<String[]> parseFilter(String f) {
        List<String[]> out = new ArrayList<>();
        if (f == null || f.isBlank()) return out;
        for (String term : f.split("(?i)\\s+and\\s+")) {
            Matcher m = FILTER.matcher(term);
            if (!m.matches()) return null;
            out.add(new String[] {m.group(1), m.group(2).toLowerCase(), m.group(3).replaceAll("\\\\(.)", "$1")});
        }
        return out;
    }

    static boolean matches(JsonElement e, List<String[]> filter) {
        for (String[] t : filter) {
            JsonElement v = field(e, t[0]);
            boolean eq = v != null && v.isJsonPrimitive() && v.getAsString().equals(t[2]);
            if (eq != t[1].equals("eq")) return false;
        }
        return true;
    }

    static JsonElement field(JsonElement e, String path) {
        for (String p : path.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(p) : null;
        return e;
    }

    static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber())
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        return (a.isJsonPrimitive() ? a.getAsString() : a.toString()).compareTo(b.isJsonPrimitive() ? b.getAsString() : b.toString());
    }

    private static void merge(JsonObject rec, String key, JsonElement body) {
        JsonElement cur = rec.get(key);
        if (cur != null && cur.isJsonObject() && body.isJsonObject()) merge(cur.getAsJsonObject(), body.getAsJsonObject());
        else rec.add(key, body);
    }

    private static void merge(JsonObject into, JsonObject from) { from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue())); }

    /** The custom data a new child profile gets (the shape of the app's ProfileCreateJson). */
    private static JsonObject kidCustomData(String birthdate) {
        JsonObject report = obj("totalTimeWatched", 0, "timeWatchedDifference", 0, "benefits", new JsonArray(), "topics", new JsonArray());
        JsonObject o = obj("birthdate", birthdate, "parentalTimeLimit", 0, "timeWatched", obj("duration", 0, "lastUpdate", 0),
                "parentalZoneWeekly", report, "parentalZoneMonthly", report.deepCopy());
        for (String k : List.of("recentlyWatched_v2", "bookmarks_v2", "watchHistory", "liveHistory", "showsWatched", "showsFavorites",
                "topicsFavorites", "videoFavorites", "podcastsFavorites", "podcastsEpisodesFavorites")) o.add(k, new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- helpers
    private User auth(Req r) {
        Long id = r.cookie("SESSION") == null ? null : sessions.get(r.cookie("SESSION"));
        String a = r.header("Authorization");
        if (id == null && a != null && a.regionMatches(true, 0, "Bearer ", 0, 7)) id = access.get(a.substring(7).trim());
        return id == null ? null : active(users.get(id));
    }

    private static User active(User u) { return u != null && u.status.equals("active") ? u : null; }

    private User userRef(String id, User who) { return "me".equals(id) ? who : users.get(parseId(id)); }

    private static long parseId(String s) { try { return Long.parseLong(String.valueOf(s).trim()); } catch (NumberFormatException e) { return -1; } }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(String.valueOf(email).trim())) return u;
        return null;
    }

    private static boolean weak(String pw) { return pw == null || pw.length() < 8 || !pw.matches(".*\\d.*") || !pw.matches(".*[A-Za-z].*"); }

    private static long now() { return System.currentTimeMillis(); }

    private User newUser(long id, String type, String name, String avatar) {
        User u = new User();
        u.id = id; u.type = type; u.displayName = name; u.avatarUrl = avatar == null ? "" : avatar; u.created = u.updated = now();
        users.put(id, u);
        nextId = Math.max(nextId, id + 1);
        return u;
    }

    private Group newGroup(long id, User owner) {
        Group g = new Group();
        g.id = id; g.ownerId = owner.id; g.displayName = owner.displayName + "'s family"; g.created = now();
        g.members.add(owner.id); owner.groupId = id;
        groups.put(id, g);
        nextId = Math.max(nextId, id + 1);
        return g;
    }

    private String newSession(User u) { String t = UUID.randomUUID().toString(); sessions.put(t, u.id); return t; }

    private static String sessionCookie(String token, boolean persistent) {
        return "SESSION=" + token + "; Path=/; HttpOnly" + (persistent ? "; Max-Age=" + REMEMBER_SECONDS : "");
    }

    private Resp withSession(Resp res, User u, boolean rememberMe) {
        res.header("Set-Cookie", sessionCookie(newSession(u), rememberMe));
        if (rememberMe) {
            String t = UUID.randomUUID().toString();
            remember.put(t, u.id);
            res.header("Set-Cookie", "REMEMBER_ME=" + t + "; Path=/; HttpOnly; Max-Age=" + REMEMBER_SECONDS);
        }
        return res;
    }

    /** The ProcessResponse shape (app/process/ProcessResponse.kt), plus success/verified for LoginResponse. */
    private JsonObject process(String name, User u, String message) {
        return obj("processId", UUID.randomUUID().toString(), "processName", name, "stepName", "completed", "lastStep", true,
                "runtimeId", runtime++, "userId", u == null ? JsonNull.INSTANCE : new JsonPrimitive(u.id), "userAuthenticated", u != null,
                "adminUser", u != null && u.type.equals("PARENT"), "displayMessage", message, "parameters", new JsonObject(),
                "success", true, "verified", u != null);
    }

    /** NetworkUser (com.bravolor.sensical.data.alsazo.models; read by alsazo/mapping/UserMapper). */
    private JsonObject userJson(User u) {
        JsonObject o = obj("id", u.id, "type", u.type, "status", u.status, "displayName", u.displayName, "avatarUrl", u.avatarUrl,
                "credentialSet", u.password != null, "pinSet", u.pin != null, "createdDate", u.created, "activatedDate", u.created,
                "updatedDate", u.updated, "groupId", u.groupId);
        if (u.suspended > 0) o.addProperty("suspendedDate", u.suspended);
        JsonArray emails = new JsonArray();
        if (u.email != null) emails.add(obj("email", u.email, "address", u.email, "status", u.emailVerified ? "VERIFIED" : "UNVERIFIED", "primary", true));
        o.add("attributes", obj("emails", emails));
        return o;
    }

    private JsonObject groupUserJson(User u, Group g) {
        return obj("user", userJson(u), "groupPermission", u.id == g.ownerId ? "admin" : "access", "entityPermission", JsonNull.INSTANCE);
    }

    private JsonArray groupsJson(User who) {
        JsonArray out = new JsonArray();
        for (Group g : groups.values())
            if (g.members.contains(who.id)) out.add(obj("id", g.id, "displayName", g.displayName, "type", "FAMILY", "status", "active", "createdDate", g.created));
        return out;
    }

    static Resp opError(int status, String code, String message) {
        return Resp.json(status, obj("fieldErrors", new JsonArray(), "operationError", arr(obj("code", code, "message", message))));
    }

    static Resp fieldError(int status, String field, String code, String message) {
        return Resp.json(status, obj("fieldErrors", arr(obj("field", field, "code", code, "message", message)), "operationError", new JsonArray()));
    }

    static Resp simpleError(int status, String code, String message) { return Resp.json(status, obj("error", obj("code", code, "message", message))); }

    private static JsonArray arr(JsonElement... es) { JsonArray a = new JsonArray(); for (JsonElement e : es) a.add(e); return a; }
}
