/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.elrifen.framework.android.comm;

public class EzThreadPoolExecutor$ParseException extends RuntimeException
{
}
