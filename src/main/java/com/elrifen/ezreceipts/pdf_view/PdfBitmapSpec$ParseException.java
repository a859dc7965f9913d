package com.elrifen.ezreceipts.pdf_view;

/*==============================================================================================*/
public class PdfBitmapSpec$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
