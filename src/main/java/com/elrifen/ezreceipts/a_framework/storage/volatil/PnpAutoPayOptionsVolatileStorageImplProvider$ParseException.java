package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class PnpAutoPayOptionsVolatileStorageImplProvider$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
