package com.elrifen.ezreceipts.util.file;

/*==============================================================================================*/
public class BitmapSpec$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
