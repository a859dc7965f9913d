package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class PnpPmbClaimVolatileStorageImplProvider$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
