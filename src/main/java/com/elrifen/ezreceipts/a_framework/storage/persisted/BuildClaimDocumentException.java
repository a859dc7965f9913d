package com.elrifen.ezreceipts.a_framework.storage.persisted;

/**
 * Unchecked, with no message or cause; CurrentClaimRemoteStorageImpl catches it while it builds
 * the legacy claim document from a claim entity.
 */
public class BuildClaimDocumentException extends RuntimeException {
}
