package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class HealthPlanCarriersVolatileStorageProvider$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
