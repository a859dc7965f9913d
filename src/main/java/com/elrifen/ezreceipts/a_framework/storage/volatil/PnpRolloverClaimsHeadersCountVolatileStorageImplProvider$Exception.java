package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class PnpRolloverClaimsHeadersCountVolatileStorageImplProvider$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
