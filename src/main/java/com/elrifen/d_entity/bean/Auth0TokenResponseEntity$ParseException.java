package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class Auth0TokenResponseEntity$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
