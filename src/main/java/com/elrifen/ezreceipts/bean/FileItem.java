/*
 * Serializable holder for one file path, with a readable string form.
 */
package com.elrifen.ezreceipts.bean;

import java.io.Serializable;

public class FileItem implements Serializable {
	
	private String path;

	public FileItem(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// A path /a/b.jpg prints as "FileItem path=/a/b.jpg"; a subclass prints its own simple
		// name instead.
		builder.append(getClass().getSimpleName()).append(" path=").append(path);
		return builder.toString();
	}
}
