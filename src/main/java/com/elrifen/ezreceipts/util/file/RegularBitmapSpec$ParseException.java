package com.elrifen.ezreceipts.util.file;

/*==============================================================================================*/
public class RegularBitmapSpec$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
