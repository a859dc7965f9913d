package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class EmployeeEntity$ParseException
/*==============================================================================================*/
extends RuntimeException
{
}
