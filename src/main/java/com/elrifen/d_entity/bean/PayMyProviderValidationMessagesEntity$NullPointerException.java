package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class PayMyProviderValidationMessagesEntity$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
