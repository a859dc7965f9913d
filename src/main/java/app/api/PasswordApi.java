/*
 * Fetches the security questions and password rules, and submits a password change as a form post.
 * Every call returns a Single of Response, so server rejections arrive as non-success statuses
 * rather than errors.
 */
package app.api;

import java.util.List;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface PasswordApi {
    /**
     * Each list element is one question string. A 204 reply leaves body() null rather than an
     * empty list.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<List<String>>> getSecurityQuestions(@Url String url);

    /**
     * The password rules come back as plain strings, one rule each.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<List<String>>> getPasswordRules(@Url String url);

    /**
     * Both the new and confirm values are posted. Nothing in this interface checks that they
     * match, so a mismatch is left to whichever layer validates it.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @FormUrlEncoded
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> changePassword(@Field("logon_name") String username,
                                          @Field("current_password") String currentPassword,
                                          @Field("new_password") String newPassword,
                                          @Field("confirm_password") String confirmPassword,
                                          @Url String url);
}
