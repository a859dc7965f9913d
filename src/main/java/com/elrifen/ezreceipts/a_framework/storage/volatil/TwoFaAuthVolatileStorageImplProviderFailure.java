/*
 * Unchecked marker exception carrying no message or fields.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class TwoFaAuthVolatileStorageImplProviderFailure extends RuntimeException
{
}
