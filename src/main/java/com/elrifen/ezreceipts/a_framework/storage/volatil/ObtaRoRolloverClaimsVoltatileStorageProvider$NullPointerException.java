package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class ObtaRoRolloverClaimsVoltatileStorageProvider$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
