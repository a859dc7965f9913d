/*
 * Unchecked exception with no members, caught and ignored by both WageHttpRequest__MemberInjector
 * methods.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

public class WageHttpRequest__MemberInjector$IOException extends RuntimeException {
}
