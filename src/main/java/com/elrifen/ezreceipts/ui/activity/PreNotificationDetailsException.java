/*
 * Unchecked exception type that declares no members or constructors of its own.
 */
package com.elrifen.ezreceipts.ui.activity;

public class PreNotificationDetailsException extends RuntimeException {
}
