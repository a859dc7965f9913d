package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class EmployeeSettingsVolatileStorageImpl$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
