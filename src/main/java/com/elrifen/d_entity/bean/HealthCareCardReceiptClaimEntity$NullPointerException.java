package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class HealthCareCardReceiptClaimEntity$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
