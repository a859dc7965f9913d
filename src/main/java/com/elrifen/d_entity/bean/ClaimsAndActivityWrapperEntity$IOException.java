package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class ClaimsAndActivityWrapperEntity$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
