/*
 * Turns a request into its response. On failure a ResolveException is thrown, which the dispatcher
 * converts into a FAIL_RESOLVE response.
 */
package com.elrifen.framework.comm;

public interface ResponseResolver {

    Response resolve(Request request) throws ResolveException;
}
