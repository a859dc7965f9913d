package com.elrifen.ezreceipts.ui.util;

/*==============================================================================================*/
public class AsyncImageLoader$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
