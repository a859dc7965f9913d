package com.elrifen.ezreceipts.ui.util;

/*==============================================================================================*/
public class StringUtil$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
