package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class IntercomVolatileStorageProvider$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
