package com.elrifen.ezreceipts.a_framework.ui.amount;

/*==============================================================================================*/
public class AmountTextWatcher$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
