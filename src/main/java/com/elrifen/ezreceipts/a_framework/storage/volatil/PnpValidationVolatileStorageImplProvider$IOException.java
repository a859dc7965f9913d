package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class PnpValidationVolatileStorageImplProvider$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
