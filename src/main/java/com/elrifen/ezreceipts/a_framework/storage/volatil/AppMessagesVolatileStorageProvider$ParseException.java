package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class AppMessagesVolatileStorageProvider$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
