/*
 * Runs ApiResolver with an OkHttpRequest against a JDK HttpServer, started on a free local port
 * before each test. FormRequest supplies the path, method and auth flag, and sets headers and form
 * fields in prepareHeaders. In parseResponse it records the status, the ClaimFormID header and the
 * body. The server handler stores the body and the Cookie and Accept headers it received in atomic
 * references, which the tests compare after resolve returns. The last test points the request at a
 * closed port instead.
 */
package o8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.android.comm.http.OkHttpRequest;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.ResolveException;
import com.elrifen.framework.comm.Response;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiResolverTest {

  private HttpServer server;
  /**
   * These are atomic references because the handler runs on the server's thread while the test
   * thread reads the values.
   */
  private final AtomicReference<String> seenBody = new AtomicReference<>();
  private final AtomicReference<String> seenCookie = new AtomicReference<>();
  private final AtomicReference<String> seenAccept = new AtomicReference<>();

  /** A request of the legacy form: headers and form fields in prepareHeaders, answer read from the client. */
  private class FormRequest extends ApiRequest {
    final boolean auth;
    String answer;
    int status;
    String token;
    String url;

    FormRequest(boolean auth) {
      super(EventType.newEventType("TEST"));
      this.auth = auth;
    }

    @Override protected String getPath() {
      // When url is set, it replaces the local server's path. The port comes from the server bound
      // in startServer.
      return url != null ? url : "http://127.0.0.1:" + server.getAddress().getPort() + "/claims";
    }

    @Override protected String getHttpMethod() {
      return "POST";
    }

    @Override protected boolean requiresAuth() {
      return auth;
    }

    @Override public void prepareHeaders() {
      httpClient.setHeaderValue("Accept", "text/xml");
      // The second Accept must replace the first. The handler joins all values with commas, so an
      // added header would show up as text/xml,application/json.
      httpClient.setHeaderValue("Accept", "application/json");
      // The cookie is set even when auth is false; the no-auth test expects it not to reach the
      // server.
      httpClient.setHeaderValue("Cookie", "sid=1");
      // The fields are sent form-encoded as employeeID=42&note=a%20b, with the space written as
      // %20.
      httpClient.setParameters(Arrays.asList(new FormInput("employeeID", "42"), new FormInput("note", "a b")));
    }

    @Override public Response parseResponse(InputStream stream) throws IOException {
      status = httpClient.getStatusCode();
      // getHeaderValues gives a list, and an absent header leaves the token null.
      token = httpClient.getHeaderValues("ClaimFormID").isEmpty() ? null : httpClient.getHeaderValues("ClaimFormID").get(0);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      stream.transferTo(out);
      answer = out.toString("UTF-8");
      // Only status 200 counts as OK.
      return new Response(status == 200 ? Response.OK : Response.FAIL, this);
    }
  }

  @Before
  public void startServer() throws IOException {
    // Port 0 lets the system pick a free port, which getPath reads back.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/claims", exchange -> {
      seenBody.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      seenCookie.set(exchange.getRequestHeaders().getFirst("Cookie"));
      seenAccept.set(String.join(",", exchange.getRequestHeaders().get("Accept")));
      byte[] body = "<ok/>".getBytes(StandardCharsets.UTF_8);
      // Response headers must be added before sendResponseHeaders, and the fixed length matches
      // the body.
      exchange.getResponseHeaders().add("ClaimFormID", "77");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(body);
      }
    });
    server.start();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  @Test
  public void formRequestIsPostedAndItsAnswerParsed() throws Exception {
    FormRequest request = new FormRequest(true);
    Response response = new ApiResolver(new OkHttpRequest(new OkHttpClient())).resolve(request);
    response.close();

    assertEquals(Response.OK, response.getStatus());
    assertEquals("employeeID=42&note=a%20b", seenBody.get());
    assertEquals("application/json", seenAccept.get());
    assertEquals("sid=1", seenCookie.get());
    assertEquals("<ok/>", request.answer);
    assertEquals("77", request.token);
  }

  @Test
  public void requestWithoutAuthIsSentWithoutCookie() throws Exception {
    new ApiResolver(new OkHttpRequest(new OkHttpClient())).resolve(new FormRequest(false)).close();

    assertNull(seenCookie.get());
  }

  @Test
  public void unreachableServerGivesRetryableResolveException() {
    FormRequest request = new FormRequest(true);
    int closedPort;
    // Binding port 0 and closing the socket at once yields a port that nothing listens on, so the
    // connection fails.
    try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    } catch (IOException ex) {
      throw new AssertionError(ex);
    }
    request.url = "http://127.0.0.1:" + closedPort + "/claims";
    try {
      new ApiResolver(new OkHttpRequest(new OkHttpClient())).resolve(request);
    } catch (ResolveException ex) {
      // The resolver wraps the connection's IOException as the cause and marks the exception
      // retryable.
      assertTrue(ex.getRetryable());
      assertTrue(ex.getCause() instanceof IOException);
      return;
    }
    // This is reached only if resolve returned without throwing.
    throw new AssertionError("no ResolveException");
  }
}
