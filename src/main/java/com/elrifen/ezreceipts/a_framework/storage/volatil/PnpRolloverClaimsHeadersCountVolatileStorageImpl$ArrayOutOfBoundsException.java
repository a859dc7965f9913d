package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class PnpRolloverClaimsHeadersCountVolatileStorageImpl$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
