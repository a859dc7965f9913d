/*
 * Unchecked exception with no fields, caught by the Mfa storage factory.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class MfaVolatileStorageImplFactoryFailure extends RuntimeException
{
}
