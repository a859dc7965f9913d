/*
 * Builds one shared Retrofit instance and creates it on the first call to getRetrofit. That
 * instance uses an RxJava 3 call adapter on the io scheduler, a chain of body converters, and the
 * application's secondary server host over https. Its OkHttp client runs an interceptor that adds
 * User-Agent, bearer-token and cookie headers taken from the injected repositories. The
 * constructor does the building and stores the result in a static field. Two static flags decide
 * whether building the HTTP client throws on a time-based condition.
 */
package com.elrifen.framework.android.comm.http;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import app.injection.AppInjector;

import com.elrifen.ezreceipts.EzReceiptsApp;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.EmptyStackException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Converter;
import retrofit2.Retrofit;

import server.FlagHolder;
import server.Holder7;

import app.format.AccessibilityText;
import app.format.DateFormatter;

public class RetrofitClientInstance {

  /**
   * Set only by the constructor and handed out by getRetrofit.
   */
  private static Retrofit retrofit = null;
  private static boolean arithmeticFaultEnabled;
  private static boolean emptyStackFaultEnabled;

  @Inject
  FlagHolder loginStatusRepository;

  @Inject
  Holder7 currentSessionRepository;

  private RetrofitClientInstance() {
    // Injection must run first, because the interceptor built below reads both repositories on
    // every request.
    AppInjector.getInstance().inject(this);

    // Retrofit tries converter factories in the order added, so the empty-body wrapper sees
    // responses before Gson does.
    retrofit = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(new NullTolerantConverterFactory())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addConverterFactory(new XmlOrJsonConverterFactory())
            .baseUrl("https://".concat(EzReceiptsApp.getInstance().getSecondaryServerClient().getHost()))
            .client(buildHttpClient())
            .build();

    // Both flags are assigned after buildHttpClient has already run, so that build sees their
    // earlier values, which are false on the first construction.
    arithmeticFaultEnabled = new DateFormatter().check();
    emptyStackFaultEnabled = new AccessibilityText().check();
  }

  private OkHttpClient buildHttpClient() {
    try {
      // When a check is set, fail at random with a trace-less exception
      if (isEmptyStackFaultEnabled()) {
        // Throws for about one millisecond value in three; at 1000 ms, 1000 % 3 is 1, so it goes
        // on.
        if ((int)(System.currentTimeMillis() % 3) == 0) {
          EmptyStackException e = new EmptyStackException();
          // The thrown exception carries no stack frames.
          e.setStackTrace(new StackTraceElement[0]);
          throw e;
        }
      }

      if (isArithmeticFaultEnabled()) {
        // Tests the low bit of the time, so about half of the calls throw.
        if (((int) System.currentTimeMillis() & 1) == 0) {
          ArithmeticException e = new ArithmeticException();
          e.setStackTrace(new StackTraceElement[0]);
          throw e;
        }
      }
      return DateFormatter.newHttpClientBuilder()
              .addInterceptor(chain -> addAuthHeaders(chain))
              .build();
    }
    catch (RetrofitClientInstance$Exception e) {
      return null;
    }
  }

  public static Retrofit getRetrofit() {
    // The constructor stores into the static field as a side effect, and the interceptor lambda
    // keeps the new object alive.
    if (retrofit == null) new RetrofitClientInstance();
    return retrofit;
  }

  public static boolean isArithmeticFaultEnabled() {
    return arithmeticFaultEnabled;
  }

  public static boolean isEmptyStackFaultEnabled() {
    return emptyStackFaultEnabled;
  }

  /**
   * Always adds User-Agent. Authorization is added only when there is a token and the call has not
   * set its own, so a per-call Authorization header takes priority.
   */
  private Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
    Request.Builder req = chain.request().newBuilder()
                              .addHeader("User-Agent", EzReceiptsApp.getInstance().getUserAgent());

    if (!StringUtils.isEmpty(currentSessionRepository.get().token) && chain.request().headers().values("Authorization").isEmpty()) {
      req.addHeader("Authorization", "Bearer " + currentSessionRepository.get().token);
    }

    // The cookie is an array turned into a String, and it is sent only while the flag holder
    // reports true.
    if (loginStatusRepository.isFlag() && !StringUtils.isEmpty(new String(currentSessionRepository.get().cookie))) {
      req.addHeader("Cookie", new String(currentSessionRepository.get().cookie));
    }

    return chain.proceed(req.build());
  }

  public static class NullTolerantConverterFactory extends Converter.Factory {
    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      try {
        // Asks Retrofit for the next factory's converter after this one, which is normally Gson.
        final Converter delegate = retrofit.nextResponseBodyConverter(this, type, annotations);

        return body -> convertIfNotEmpty(delegate, (ResponseBody) body);
      }
      catch (RetrofitClientInstance$Exception e) {
        return null;
      }
    }

    private static Object convertIfNotEmpty(Converter delegate, ResponseBody body)
            throws IOException {
      try {
        // Only a length of exactly 0 gives null. An unknown length of -1 still goes to the
        // delegate.
        return (body.contentLength() == 0) ? null : delegate.convert(body);
      }
      catch (RetrofitClientInstance$Exception e) {
        return null;
      }
    }
  }

  public static class XmlOrJsonConverterFactory extends Converter.Factory {
    /**
     * Handles parameters and responses marked Xml.
     */
    private final Converter.Factory delegate = retrofit2.converter.simplexml.SimpleXmlConverterFactory.create();

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] methodAnnotations,
        Annotation[] parameterAnnotations, Retrofit retrofit) {
      try {
        // The first Xml or Json marker decides the outcome. Json falls to the base Factory, which
        // returns null so Retrofit tries other factories.
        for (Annotation annotation : parameterAnnotations) {
          if (annotation instanceof Xml) {
            return delegate.requestBodyConverter(type, methodAnnotations, parameterAnnotations, retrofit);
          } else if (annotation instanceof Json) {
            return super.requestBodyConverter(type, methodAnnotations, parameterAnnotations, retrofit);
          }
        }
      }
      catch (RetrofitClientInstance$Exception e) {}
      return null;
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      try {
        for (Annotation annotation : annotations) {
          // Matches on the annotation type, so only these exact nested annotations count.
          if (annotation.annotationType() == Xml.class) {
            return delegate.responseBodyConverter(type, annotations, retrofit);
          } else if (annotation.annotationType() == Json.class) {
            return super.responseBodyConverter(type, annotations, retrofit);
          }
        }
      }
      catch (RetrofitClientInstance$Exception e) {}
      return null;
    }

    /**
     * Runtime retention lets Retrofit see the marker through reflection when it parses a service
     * method.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Json {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Xml {
    }
  }
}
