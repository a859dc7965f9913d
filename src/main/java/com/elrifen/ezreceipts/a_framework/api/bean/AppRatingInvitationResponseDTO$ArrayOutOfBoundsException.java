package com.elrifen.ezreceipts.a_framework.api.bean;

/*==============================================================================================*/
public class AppRatingInvitationResponseDTO$ArrayOutOfBoundsException
/*==============================================================================================*/
extends RuntimeException
{
}
