package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public class PayMyProviderRequiredDocumentationEntity$IOException
/*==============================================================================================*/
extends RuntimeException
{
}
