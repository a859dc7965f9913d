/*
 * Top-level unchecked exception adding no fields, constructors or methods of its own.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class AccountStatementResultToEntityResultMapper$NullPointerException extends RuntimeException {
}
