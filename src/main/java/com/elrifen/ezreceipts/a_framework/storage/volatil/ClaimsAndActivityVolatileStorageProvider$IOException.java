package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class ClaimsAndActivityVolatileStorageProvider$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
