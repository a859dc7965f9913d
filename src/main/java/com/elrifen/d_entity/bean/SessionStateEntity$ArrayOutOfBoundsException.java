package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class SessionStateEntity$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
