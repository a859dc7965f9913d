package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class NotificationSettingVolatileStorageProvider$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
