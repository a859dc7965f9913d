package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class CustomInstructionsVolatileStorageImplProvider$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
