/*
 * Posts an expense request as the serialized body. The reply converts into
 * CustomInstructionsResponseDTO, a different type from the request.
 */
package app.api;

import app.expense.ExpenseRequest;

import app.dto.CustomInstructionsResponseDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface ExpenseApi {

    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<CustomInstructionsResponseDTO>> submitExpense(@Url String url, @Body ExpenseRequest expense);
}
