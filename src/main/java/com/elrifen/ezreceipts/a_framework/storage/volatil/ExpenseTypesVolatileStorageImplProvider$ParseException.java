package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class ExpenseTypesVolatileStorageImplProvider$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
