package com.elrifen.ezreceipts.util.crypto;

/*==============================================================================================*/
public class Crypto$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
