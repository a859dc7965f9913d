/*
 * Unchecked exception with no fields, caught around the value reads and writes.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class ReimbursementTempVolatileStorageImplFailure extends RuntimeException {
}
