/*
 * Unchecked exception with no message or cause; only the implicit no-argument constructor exists.
 */
package com.elrifen.framework.bean.persistence;

public class DAOException extends RuntimeException {
}
