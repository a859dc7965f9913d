/*
 * Turns a query response into a view intent. onResponse re-posts the work to the app handler. A
 * zero status stores the returned value in params[1] and builds a link from baseUrl, and any other
 * status goes to the callback's onFailure.
 */
package com.elrifen.ezreceipts.comm;

import android.content.Intent;
import android.net.Uri;

import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.comm.net.http.request.QueryParamRequest;
import com.elrifen.framework.comm.Response;
import com.elrifen.framework.comm.ResponseHandler;

public class IntentResponseHandler implements ResponseHandler {

	private IntentCallback callback;
	private final boolean appendParam;
	protected String baseUrl;
	protected String[] params;

	public IntentResponseHandler(IntentCallback callback, String baseUrl, String[] params, boolean appendParam) {
		this.callback = callback;
		this.params = params;
		this.baseUrl = baseUrl;
		this.appendParam = appendParam;
	}


	@Override
	public void onResponse(final Response response) {
		EzReceiptsApp.getInstance().getHandler().post(() -> handleResponse(response));
	}

	private void handleResponse(Response response) {
		if (response.getStatus() == 0) {
			// Needs params to have at least two slots; the array is shared, so the value stays
			// there for later buildIntent calls.
			params[1] = ((QueryParamRequest.QueryResult)response).getValue();
			callback.onSuccess(buildIntent());
		} else {
			callback.onFailure(response);
		}
	}

	protected Intent buildIntent() {
		String link;
		if(appendParam) {
			// Example: base "b" and value "v" give "b/?Param1=v"; all other params are ignored on
			// this branch.
			link = baseUrl.concat("/?Param1=").concat(params[1]);
		} else {
			// Params fill the format specifiers of baseUrl in order, e.g. "%s/%s" with {"a", "b"}
			// gives "a/b".
			link = String.format(baseUrl, params);
		}
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(link));
		return intent;
	}

	public interface IntentCallback {
		void onFailure(Response response);
		void onSuccess(final Intent intent);
	}
}
