package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class RolloverClaimCarrierEntity$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
