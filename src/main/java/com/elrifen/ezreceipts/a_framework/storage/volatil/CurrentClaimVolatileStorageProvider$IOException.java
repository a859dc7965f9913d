package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class CurrentClaimVolatileStorageProvider$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
