package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class HealthPlanCarriersVolatileStorageImpl$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
