/*
 * Unchecked exception with no fields, caught by DpImageVolatileStorageImpl__Factory during
 * construction.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

public class DpImageVolatileStorageImplFactoryFailure extends RuntimeException
{
}
