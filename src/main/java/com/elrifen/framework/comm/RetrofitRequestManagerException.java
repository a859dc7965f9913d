/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.elrifen.framework.comm;

public class RetrofitRequestManagerException extends RuntimeException {
}
