/*
 * An empty unchecked exception with no message, fields or declared constructors.
 */
package com.elrifen.ezreceipts.ui.activity;

public class BaseActivity$Exception extends RuntimeException
{
}
