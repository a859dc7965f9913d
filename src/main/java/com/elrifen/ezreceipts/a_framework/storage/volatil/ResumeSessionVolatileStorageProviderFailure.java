/*
 * Unchecked marker exception with no message, fields or extra constructors.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class ResumeSessionVolatileStorageProviderFailure extends RuntimeException
{
}
