package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class Auth0PendingActionsResponseEntity$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
