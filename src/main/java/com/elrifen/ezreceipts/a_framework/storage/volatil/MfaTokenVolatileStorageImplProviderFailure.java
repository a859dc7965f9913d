/*
 * Unchecked marker exception carrying no message, fields or extra constructors.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class MfaTokenVolatileStorageImplProviderFailure extends RuntimeException
{
}
