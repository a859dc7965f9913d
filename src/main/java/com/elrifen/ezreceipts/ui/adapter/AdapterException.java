/*
 * Unchecked exception made only through its no-argument constructor, so it carries no message.
 */
package com.elrifen.ezreceipts.ui.adapter;

public class AdapterException extends RuntimeException
{
}
