package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class LoginSetupMethodEntity$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
