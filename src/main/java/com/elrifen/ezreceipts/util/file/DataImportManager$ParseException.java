package com.elrifen.ezreceipts.util.file;

/*==============================================================================================*/
public class DataImportManager$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
