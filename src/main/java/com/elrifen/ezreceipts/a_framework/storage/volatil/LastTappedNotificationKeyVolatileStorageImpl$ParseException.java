package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class LastTappedNotificationKeyVolatileStorageImpl$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
