package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class MainVolatileRamStorage$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
