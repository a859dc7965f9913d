package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class EmployeeSettingsVolatileStorageImplProvider$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
