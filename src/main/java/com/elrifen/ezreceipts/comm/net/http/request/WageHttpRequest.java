/*
 * Base class for the app's HTTP requests. It holds the session cookie and request path, sets the
 * Accept and Cookie headers, and builds server URLs from the secondary server client's host,
 * server name, env path and client path. An injected FlagHolder, filled during construction,
 * decides whether the stored cookie is sent. After a response arrives, parseServerError turns an
 * error body into an ExtendedMessage, and the cookie helpers read values out of Set-Cookie
 * headers.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import android.text.TextUtils;

import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.bean.xml.parsers.JsonServerErrorParser;
import com.elrifen.ezreceipts.bean.xml.parsers.XMLServerErrorParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.ExtendedMessage;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import http.HttpRequest;
import app.injection.AppInjector;
import server.FlagHolder;

public abstract class WageHttpRequest extends HttpRequest {

    /**
     * Value sent as the Cookie header when the login flag is false; may be null.
     */
    protected String cookie;

    /**
     * Returned by getPath; stays null when the two-argument constructor is used.
     */
    protected String path;

    /**
     * Replaces the default Accept type when a subclass sets it; the charset suffix is appended
     * either way.
     */
    protected String contentType;

    /**
     * Filled by the injection call in the constructor and read in prepareHeaders.
     */
    @Inject
    FlagHolder loginStatusRepository;

    public WageHttpRequest(EventType type, String cookie) {
        super(type);
        this.cookie = cookie;
        // Injection runs inside the base constructor, so it completes before any subclass
        // constructor assigns its own fields.
        AppInjector.getInstance().inject(this);
    }

    public WageHttpRequest(EventType type, String cookie, String path) {
        this(type, cookie);
        this.path = path;
    }

    @Override
    protected String getPath() {
        return path;
    }

    /**
     * Joins the client path and the service with one slash, so client path "c" and service "s"
     * give "c/s"; no scheme or host is added.
     */
    public static String buildServiceUrl(String service) {
        StringBuilder servicePath = new StringBuilder();

        String clientPath = EzReceiptsApp.getInstance().getSecondaryServerClient().getClientPath();

        servicePath.append(clientPath).append("/").append(service);

        return servicePath.toString();
    }

    public static String buildBaseUrl(String baseUrl) {
        StringBuilder servicePath = new StringBuilder("https://");

        EzReceiptsApp ezReceiptsApp = EzReceiptsApp.getInstance();

        servicePath.append(ezReceiptsApp.getSecondaryServerClient().getHost()).append("/");

        servicePath.append(baseUrl);

        return servicePath.toString();
    }

    @Override
    public void prepareHeaders() throws RequestCancelledException, IOException {

        String preferredCookie = null;

        // With no contentType set, the header reads "application/vnd.example.ezreceipts+xml;
        // version=2.0; charset=utf-8".
        httpClient.setHeaderValue("Accept", new StringBuilder(
                contentType != null ? contentType : "application/vnd.example.ezreceipts+xml; version=2.0")
                .append("; ").append("charset=utf-8").toString());

        // The Cookie header is set only when the flag is false and a cookie was supplied;
        // otherwise no Cookie header is added here.
        if (!loginStatusRepository.isFlag()) {
            if (cookie != null) {
                preferredCookie = cookie;
                httpClient.setHeaderValue("Cookie", preferredCookie);
            }
        }
    }

    protected ExtendedMessage parseServerError(InputStream inputStream, boolean isJson) throws TextParserException, IOException {
        // Status 555 skips the body entirely and returns an error carrying only that code.
        if (httpClient.getStatusCode() == 555) {
            ExtendedMessage error = new ExtendedMessage();
            error.setCode(httpClient.getStatusCode());
            return error;
        }
        // The caller chooses the parser; both parsers return an ExtendedMessage, and a failed
        // validity check raises ValidateException.
        if (isJson) {
            return (ExtendedMessage) new JsonServerErrorParser(inputStream).parse();
        } else
            return (ExtendedMessage) new XMLServerErrorParser(inputStream).parse();
    }

    /**
     * Reads the string resource and passes it to buildResourceUrl, which makes it a full https URL
     * on the configured server.
     */
    public static String getResourceUrl(int resId) {

        String value = null;

        try {
            value = buildResourceUrl(EzReceiptsApp.getInstance().getString(resId));
        } catch (WageHttpRequest$ParseException pe) {
            return null;
        }

        return value;
    }

    /**
     * The URL of the string resource, often a format pattern; the same as getResourceUrl.
     */
    public static String getUrlTemplate(int resId) {
        return getResourceUrl(resId);
    }

    /**
     * Gives the same result as getResourceUrl for the same resource id.
     */
    public static String getUrl(int resId) {
        return getResourceUrl(resId);
    }

    /**
     * The token server's URL for the path; the token calls are served by the same host.
     */
    public static String getAuth0UrlTemplate(String path) {
        return buildBaseUrl(path);
    }

    /**
     * Gives the same host-based URL as getAuth0UrlTemplate, built by buildBaseUrl.
     */
    public static String getAuth0ExternalApimUrlTemplate(String path) {
        return buildBaseUrl(path);
    }

    /**
     * Uses the server name and env path, unlike buildBaseUrl, which uses the host.
     */
    public static String buildResourceUrl(String path) {
        String url = null;
        try {
            url = buildFullUrl(EzReceiptsApp.getInstance().getSecondaryServerClient().getServerName(),
                    EzReceiptsApp.getInstance().getSecondaryServerClient().getEnvPath(), path);
        } catch (WageHttpRequest$ParseException pe) {
            return null;
        }
        return url;
    }

    private static String buildFullUrl(String serverName, String envPath, String path) {
        StringBuilder servicePath = new StringBuilder("https://");

        servicePath.append(serverName);

        servicePath.append("/").append(TextUtils.isEmpty(envPath) ? "" : (envPath + "/"))
                .append(path);

        return servicePath.toString();
    }

    /**
     * Returns the first value of the named header, or null when the header has no values.
     */
    protected String getFirstHeaderValue(String name) {
        String value = null;

        try {
            List headerValues = getHeaderValues(name);
            if (headerValues.isEmpty()) {
                value = null;
            } else {
                value = (String) headerValues.get(0);
            }
        } catch (WageHttpRequest$ParseException pe) {
            return null;
        }

        return value;
    }

    /**
     * Scans the Set-Cookie values in header order and returns the first one that begins with
     * start; returns null when none match.
     */
    private String findCookieStartingWith(String start) {

        String value = null;

        for (String cookie : (List<String>) this.getSetCookieValues()) {
            if (cookie.startsWith(start)) {
                value = cookie;
                break;
            }
        }

        return value;
    }

    /**
     * The lowercase header name is tried only when the canonical name yields an empty list.
     */
    private List getSetCookieValues() {
        List values = this.getHeaderValues("Set-Cookie");
        if (values.isEmpty()) {
            values = this.getHeaderValues("set-cookie");
        }

        return values;
    }

    private List getHeaderValues(String headerKey) {

        List values = null;

        try {
            values = httpClient.getHeaderValues(headerKey);
        } catch (WageHttpRequest$ParseException pe) {
            return null;
        }

        return values;
    }

    /**
     * Matching is by prefix, so name "id" also matches "idx=1; Path=/". For "sid=abc; Path=/" the
     * result is "abc", whereas "usertoken=xyz; Path=/" gives "usertoken=xyz". A matched cookie
     * with no ';' makes indexOf return -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    protected String getCookieValue(String name) {

        String value = null;

        try {
            String cookie = findCookieStartingWith(name);
            if (cookie == null) {
                value = null;
            } else if (cookie.startsWith("usertoken")) {
                // the user token is returned together with its name
                value = cookie.substring(0, cookie.indexOf(";"));
            } else {
                value = cookie.substring(cookie.indexOf("=") + 1, cookie.indexOf(";"));
            }
        } catch (WageHttpRequest$ParseException pe) {
            return null;
        }

        return value;
    }

}
