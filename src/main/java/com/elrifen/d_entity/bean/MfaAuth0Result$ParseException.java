package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class MfaAuth0Result$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
