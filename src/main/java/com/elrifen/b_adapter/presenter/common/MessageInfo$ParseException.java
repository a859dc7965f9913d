/*
 * Plain unchecked exception type; it adds no message, field or constructor.
 */
package com.elrifen.b_adapter.presenter.common;

public class MessageInfo$ParseException extends RuntimeException {
}
