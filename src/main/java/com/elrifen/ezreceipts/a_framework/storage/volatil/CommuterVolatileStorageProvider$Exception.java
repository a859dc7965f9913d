package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class CommuterVolatileStorageProvider$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
