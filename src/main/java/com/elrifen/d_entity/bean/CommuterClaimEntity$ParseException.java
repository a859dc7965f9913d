package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class CommuterClaimEntity$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
