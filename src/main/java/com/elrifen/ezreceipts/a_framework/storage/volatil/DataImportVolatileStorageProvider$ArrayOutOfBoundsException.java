package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class DataImportVolatileStorageProvider$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
