/*
 * An empty unchecked exception; only the implicit no-argument constructor exists.
 */
package com.elrifen.ezreceipts.bean;

public class ClaimItemException extends RuntimeException
{
}
