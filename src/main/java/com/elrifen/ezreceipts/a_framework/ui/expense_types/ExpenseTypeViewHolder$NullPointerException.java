package com.elrifen.ezreceipts.a_framework.ui.expense_types;

/*==============================================================================================*/
public class ExpenseTypeViewHolder$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
