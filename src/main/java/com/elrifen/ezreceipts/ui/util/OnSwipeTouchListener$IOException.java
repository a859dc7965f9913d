package com.elrifen.ezreceipts.ui.util;

/*==============================================================================================*/
public class OnSwipeTouchListener$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
