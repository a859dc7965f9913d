/*
 * Unchecked exception with no fields, caught around the flag assignment.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class LoginStatusVolatileStorageImplFailure extends RuntimeException {}
