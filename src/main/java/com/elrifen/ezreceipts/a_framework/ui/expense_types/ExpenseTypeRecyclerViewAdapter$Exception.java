package com.elrifen.ezreceipts.a_framework.ui.expense_types;

/*==============================================================================================*/
public class ExpenseTypeRecyclerViewAdapter$Exception
/*==============================================================================================*/
extends RuntimeException
{
}
