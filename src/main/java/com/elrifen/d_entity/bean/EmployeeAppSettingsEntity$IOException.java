package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class EmployeeAppSettingsEntity$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
