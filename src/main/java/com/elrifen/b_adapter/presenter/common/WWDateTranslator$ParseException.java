/*
 * Memberless unchecked exception type, thrown and caught without any declaration.
 */
package com.elrifen.b_adapter.presenter.common;

public class WWDateTranslator$ParseException extends RuntimeException {
}
