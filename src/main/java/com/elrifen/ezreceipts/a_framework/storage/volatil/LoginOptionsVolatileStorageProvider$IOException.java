package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class LoginOptionsVolatileStorageProvider$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
