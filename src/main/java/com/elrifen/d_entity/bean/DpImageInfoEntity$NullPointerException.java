package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class DpImageInfoEntity$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
