package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class CurrentClaimTempVolatileStorageProvider$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
