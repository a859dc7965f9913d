package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class ReimbursementTempVolatileStorageProvider$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
