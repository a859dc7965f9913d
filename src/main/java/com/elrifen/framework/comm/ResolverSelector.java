/*
 * Chooses a resolver by the request's runtime class. API requests get an API resolver over an
 * OkHttp request built from the app's secondary server client, and local requests get a local
 * resolver.
 */
package com.elrifen.framework.comm;

import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.framework.android.comm.http.OkHttpRequest;
import o8.ApiRequest;
import o8.ApiResolver;
import p8.LocalRequest;
import p8.LocalResolver;

public class ResolverSelector {

    public ResponseResolver selectResolver(Request request) {
        // A new resolver is built on every call, and a request of any other class yields null.
        if (request instanceof ApiRequest)
            return new ApiResolver(
                    new OkHttpRequest(EzReceiptsApp.getInstance().getSecondaryServerClient().getOkHttpClient()));
        else if (request instanceof LocalRequest)
            return new LocalResolver();
        else
            return null;
    }

}
