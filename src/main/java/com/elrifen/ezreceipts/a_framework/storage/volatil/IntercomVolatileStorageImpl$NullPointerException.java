package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class IntercomVolatileStorageImpl$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
