package com.elrifen.ezreceipts.analytics;

/*==============================================================================================*/
public class AnalyticsHelper$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
