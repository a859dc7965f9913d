package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class LoginResponseEntity$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
