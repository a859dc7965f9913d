/*
 * Unchecked exception that the DAO's bean-mapping methods catch.
 */
package com.elrifen.ezreceipts.bean.persistence;

public class UserLocalDataIOException extends RuntimeException
{
}
