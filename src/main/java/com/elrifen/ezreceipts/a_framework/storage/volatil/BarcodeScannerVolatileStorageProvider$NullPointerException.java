package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class BarcodeScannerVolatileStorageProvider$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
