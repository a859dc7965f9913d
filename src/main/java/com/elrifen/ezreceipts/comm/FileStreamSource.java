/*
 * Supplies an image as a byte stream read from a file path, decrypting it through the located
 * FileCipher when the encrypted flag set at construction is true. The path serves as both identity
 * and absolute path.
 */
package com.elrifen.ezreceipts.comm;

import crypto2.FileCipher;
import app.util.io.FileUtil;
import locator.ServiceLocator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

public class FileStreamSource implements FileImageSource {

	private String path;
	private boolean encrypted;

	/**
	 * Leaves encrypted false, so reads return the raw file bytes.
	 */
	public FileStreamSource(String path) {
		this.path = path;
	}

	public FileStreamSource(String path, boolean encrypted) {
		this.path = path;
		this.encrypted = encrypted;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	@Override
	public String getAbsoluteFilePath() {
		return path;
    }

	@Override
	public String getIdentity() {
		return path;
	}

	@Override
	public InputStream getInputStream() throws FileNotFoundException {
		File file = FileUtil.getSafeFile(path);
        if (encrypted) {
			FileCipher cipher = ServiceLocator.get(FileCipher.class);
			try {
				return cipher.openDecrypted(file);
			} catch (GeneralSecurityException ex) {
				// Cipher failures become unchecked, carrying the path in the message, so callers
				// only have to declare FileNotFoundException.
				throw new RuntimeException("Can't decrypt " + path, ex);
			}
		} else {
			return new FileInputStream(file);
		}
	}
}
