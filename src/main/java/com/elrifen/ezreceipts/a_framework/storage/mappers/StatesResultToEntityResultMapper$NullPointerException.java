/*
 * An unchecked exception type that declares no fields, constructors or methods of its own.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class StatesResultToEntityResultMapper$NullPointerException extends RuntimeException {
}
