/*
 * Unchecked exception with no fields, caught by the MfaToken storage factory.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class MfaTokenVolatileStorageImplFactoryFailure extends RuntimeException
{
}
