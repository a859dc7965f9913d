package com.elrifen.ezreceipts.ui.util;

/*==============================================================================================*/
public class MaskTransformationMethod$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
