package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class AuthenticatorEntity$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
