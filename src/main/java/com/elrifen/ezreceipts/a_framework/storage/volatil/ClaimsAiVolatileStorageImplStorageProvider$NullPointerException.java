package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class ClaimsAiVolatileStorageImplStorageProvider$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
