package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class WellnessBenefitEntity$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
