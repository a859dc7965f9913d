package com.elrifen.ezreceipts.analytics;

/*==============================================================================================*/
public class Analytics$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
