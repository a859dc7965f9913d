package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * A stand-in for the product's server, which can't be had. It is started by the tests and by the
 * start command on a free localhost port, serves TLS with a certificate made here (clients trust
 * it through {@link #clientCertificates()}), keeps its state in memory and answers from it.
 * Paths are the app's string resources (oauth/token, login/accesstoken, users/%s/claims/...);
 * answer shapes are the app's DTOs (Auth0TokenDTO, OAuthError, ClaimsAndActivityResponse).
 */
public final class Backend extends Dispatcher {

    private static final Pattern CLAIM_PATH = Pattern.compile("/users/[^/]+/claims/(payme|pmp|hmr)");

    private final MockWebServer server = new MockWebServer();
    private final HeldCertificate certificate;
    /** username -> password */
    private final Map<String, String> passwords = new HashMap<>();
    /** access token -> username */
    private final Map<String, String> tokens = new HashMap<>();
    /** the claims submitted, in order (the member's list; the stand-in serves one claims list) */
    private final List<Map<String, Object>> claims = new ArrayList<>();
    private long nextTransactionId = 1000;

    public Backend() {
        try {
            certificate = new HeldCertificate.Builder()
                    .addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName(InetAddress.getByName("localhost").getCanonicalHostName())
                    .build();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a member who can sign in. */
    public Backend withUser(String username, String password) {
        passwords.put(username, password);
        return this;
    }

    /** Starts on a free localhost port. */
    public Backend start() throws IOException {
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("localhost"), 0);
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** "localhost:port": the run mode value that points the app here. */
    public String host() {
        return "localhost:" + server.getPort();
    }

    /** What a client needs to trust this server. */
    public HandshakeCertificates clientCertificates() {
        return new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate())
                .build();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String method = request.getMethod();
        String body = request.getBody().readUtf8();
        Map<String, String> form = "application/x-www-form-urlencoded".equals(mediaType(request)) ? parseForm(body) : new HashMap<>();

        // maintenance check: GET of the bare resource URL
        if ("GET".equals(method) && "/".equals(path)) {
            return new MockResponse().setResponseCode(200);
        }
        // Auth0 password-realm grant (AuthApi.login)
        if ("POST".equals(method) && "/oauth/token".equals(path)) {
            return token(form.get("username"), form.get("password"));
        }
        String user = userOf(request.getHeader("Authorization"));
        // access-token login (AuthApi.getAuthorizationText / getLogonType): the user profile XML
        // as a JSON string, with the user token cookie
        if ("GET".equals(method) && ("/login/accesstoken".equals(path) || "/login".equals(path))) {
            if (user == null) {
                return error(401, "Unauthorized");
            }
            return json("\"" + escape(profileXml(user)) + "\"")
                    .addHeader("Set-Cookie", "UserToken=" + UUID.randomUUID() + "; Path=/");
        }
        if ("GET".equals(method) && "/authorization".equals(path)) {
            return user == null ? error(401, "Unauthorized") : json("\"" + escape(user) + "\"");
        }
        // claims and activity list (AuthApi.getTransactionSummary): any page, newest last
        if ("POST".equals(method) && form.containsKey("transactionType") && form.containsKey("pageCount")) {
            return json("{\"ClaimsAndActivityTransactionss\":" + toJson(claims)
                    + ",\"DispalyHoldMyReceipts\":\"NO\",\"TotalRecordCount\":" + claims.size() + "}");
        }
        // claim submission (legacy ClaimSubmitRequest family: users/%s/claims/payme|pmp|hmr)
        Matcher claim = CLAIM_PATH.matcher(path);
        if ("POST".equals(method) && claim.matches()) {
            Map<String, Object> stored = new LinkedHashMap<>();
            stored.put("TransactionID", String.valueOf(nextTransactionId++));
            stored.put("TransactionType", claim.group(1).toUpperCase());
            stored.put("TransactionAmount", field(body, form, "amount", "0"));
            stored.put("TransactionDescription", field(body, form, "description", ""));
            stored.put("TransactionServiceDate", field(body, form, "serviceDate", ""));
            stored.put("TransactionStatus", "Submitted");
            stored.put("HasDetails", "NO");
            stored.put("ParentTransactionID", "");
            claims.add(stored);
            return json(toJson(stored)).setResponseCode(201);
        }
        return error(404, "No such resource: " + method + " " + path);
    }

    private MockResponse token(String username, String password) {
        if (username == null || password == null || !password.equals(passwords.get(username))) {
            return json("{\"error\":\"invalid_grant\",\"error_description\":\"Wrong email or password.\"}").setResponseCode(403);
        }
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, username);
        // Auth0TokenMapper reads sub ("auth0|id"), email and mfaEnabled from the id token payload
        String payload = "{\"sub\":\"auth0|" + Math.abs(username.hashCode()) + "\",\"email\":\"" + escape(username)
                + "\",\"mfaEnabled\":\"NO\"}";
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
        return json("{\"access_token\":\"" + accessToken + "\",\"id_token\":\"" + idToken
                + "\",\"scope\":\"openid\",\"expires_in\":86400,\"token_type\":\"Bearer\"}");
    }

    private String userOf(String authorization) {
        if (authorization == null) {
            return null;
        }
        String value = authorization.replaceFirst("^(Bearer|Basic) ", "");
        if (tokens.containsKey(value)) {
            return tokens.get(value);
        }
        // Basic "username:password" (AuthApi.getLogonType)
        try {
            String[] pair = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8).split(":", 2);
            return pair.length == 2 && pair[1].equals(passwords.get(pair[0])) ? pair[0] : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String profileXml(String user) {
        return "<UserProfile><Username>" + user + "</Username><EmailAddress>" + user + "</EmailAddress></UserProfile>";
    }

    /** A field of a form body, or the text of the first XML/JSON element of that name (any case). */
    private static String field(String body, Map<String, String> form, String name, String fallback) {
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        Matcher m = Pattern.compile("(?i)<" + name + ">([^<]*)</" + name + ">|\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(body);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : fallback;
    }

    private static String mediaType(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        return type == null ? "" : type.split(";")[0].trim();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static MockResponse error(int code, String description) {
        // the keys JsonServerErrorParser reads
        return json("{\"Code\":" + code + ",\"Title\":\"\",\"Description\":\"" + escape(description) + "\"}").setResponseCode(code);
    }

    private static String toJson(Object value) {
        if (value instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                b.append(b.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":").append(toJson(e.getValue()));
            }
            return b.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : (List<?>) value) {
                b.append(b.length() > 1 ? "," : "").append(toJson(o));
            }
            return b.append(']').toString();
        }
        return "\"" + escape(String.valueOf(value)) + "\"";
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }
}
