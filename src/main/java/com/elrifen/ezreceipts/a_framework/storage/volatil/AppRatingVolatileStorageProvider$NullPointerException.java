package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class AppRatingVolatileStorageProvider$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
