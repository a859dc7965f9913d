package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class LastTappedNotificationKeyVolatileStorageProvider$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
