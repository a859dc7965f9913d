package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class PayMeMessagesEntity$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
