/*
 * Unchecked exception with no fields, caught by the MfaChallenge storage factory.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class MfaChallengeVolatileStorageImplFactoryFailure extends RuntimeException
{
}
