/*
 * Top-level unchecked exception; the dollar sign is part of its name.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class RetrofitResponseToLoginGovResultMapper$ArrayOutOfBoundsException extends RuntimeException {
}
