package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class EmployeeAppSettingsVolatileStorageProvider$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
