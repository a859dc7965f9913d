package com.elrifen.ezreceipts.a_framework.ui.resume_session;

/*==============================================================================================*/
public class ResumeSessionUi$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
