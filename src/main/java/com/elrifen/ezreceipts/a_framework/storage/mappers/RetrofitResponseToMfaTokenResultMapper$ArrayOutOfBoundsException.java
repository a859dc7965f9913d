/*
 * Top-level unchecked exception carrying no message or cause of its own.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class RetrofitResponseToMfaTokenResultMapper$ArrayOutOfBoundsException extends RuntimeException {
}
