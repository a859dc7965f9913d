/*
 * Unchecked exception with no fields, message or extra constructors.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class UserProfileVolatileStorageImplFailure extends RuntimeException {}
