/*
 * Unchecked exception carrying no fields or message.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class StatesVolatileStorageImplFailure extends RuntimeException {
}
