package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class EnrolledPlansVolatileStorageImplProvider$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
