/*
 * Empty RuntimeException subclass, distinguishable from others only by its type.
 */
package com.elrifen.b_adapter.presenter.common;

public class PhoneInfo$NullPointerException extends RuntimeException {
}
