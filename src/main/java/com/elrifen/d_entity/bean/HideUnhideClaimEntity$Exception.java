package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class HideUnhideClaimEntity$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
