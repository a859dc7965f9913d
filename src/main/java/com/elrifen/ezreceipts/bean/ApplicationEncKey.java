/*
 * A serializable bean made of two byte arrays, the key and its IV. The constructor and the setters
 * keep the given array references, and the getters return those references, so a later change to
 * an array shows through the bean.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.framework.bean.SerializableBean;

/**
 * The application's AES key and its initialization vector, as stored by ApplicationEncKeyStore.
 */
public class ApplicationEncKey extends SerializableBean {

	private byte[] encodedKey;

	private byte[] initializationVector;

	/**
	 * Leaves both arrays null until the setters are called.
	 */
	public ApplicationEncKey() {
	}

	public ApplicationEncKey(byte[] encodedKey, byte[] initializationVector) {
		this.encodedKey = encodedKey;
		this.initializationVector = initializationVector;
	}

	public byte[] getEncodedKey() {
		return encodedKey;
	}

	public void setEncodedKey(byte[] encodedKey) {
		this.encodedKey = encodedKey;
	}

	public byte[] getInitializationVector() {
		return initializationVector;
	}

	public void setInitializationVector(byte[] initializationVector) {
		this.initializationVector = initializationVector;
	}
}
