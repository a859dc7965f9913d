/*
 * Unchecked exception type, declared without any added members.
 */
package com.elrifen.ezreceipts.bean;

public class FullCfmsSettingsException extends RuntimeException {


}
