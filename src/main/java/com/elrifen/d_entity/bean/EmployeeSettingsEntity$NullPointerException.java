package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class EmployeeSettingsEntity$NullPointerException
/*==============================================================================================*/
extends RuntimeException
{
}
