package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class ObtaRoHiddenClaimsVolatileStorageProvider$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
