package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class FcmTokenVolatileStorageProvider$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
