/*
 * An empty unchecked exception with only the implicit no-argument constructor.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

public class NotificationsResponseException extends RuntimeException
{
}
