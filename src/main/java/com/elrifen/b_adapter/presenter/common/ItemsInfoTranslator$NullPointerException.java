/*
 * Unchecked exception with no members, so callers need not declare it.
 */
package com.elrifen.b_adapter.presenter.common;

public class ItemsInfoTranslator$NullPointerException extends RuntimeException {
}
