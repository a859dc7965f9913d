package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class ClientConfigurationVolatileStorageProvider$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
