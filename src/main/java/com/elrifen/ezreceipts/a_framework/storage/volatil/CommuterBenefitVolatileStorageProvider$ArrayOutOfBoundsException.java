package com.elrifen.ezreceipts.a_framework.storage.volatil;

/*==============================================================================================*/
public class CommuterBenefitVolatileStorageProvider$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
