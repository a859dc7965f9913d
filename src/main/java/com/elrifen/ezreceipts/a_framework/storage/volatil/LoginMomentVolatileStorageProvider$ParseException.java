package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class LoginMomentVolatileStorageProvider$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
