package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class NotificationMessagesVolatileStorageProvider$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
