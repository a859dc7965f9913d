package com.elrifen.ezreceipts.bean.xml.claimsAndActivity;

/**
 * A hold-my-receipts entry kept on the device only, not yet known to the server.
 */
public class LocalHmrTransaction extends HmrTransaction {
}
