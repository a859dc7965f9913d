/*
 * Unchecked exception with no fields, caught around the retry-count writes.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class PinRetryNumberVolatileStorageImplFailure extends RuntimeException {
}
