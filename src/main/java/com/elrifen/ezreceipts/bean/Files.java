/*
 * Holds an ordered list of file paths plus a signature flag, and converts to and from JSON with
 * Gson. The list is written under the JSON name "photos". Callers get copies through getFileItems,
 * and setFiles refills the existing list in place. deleteFiles removes every listed path from disk
 * but leaves the list itself unchanged.
 */
package com.elrifen.ezreceipts.bean;

import com.google.gson.annotations.SerializedName;

import app.util.io.FileUtil;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Files implements Serializable {

	@SerializedName("photos")
	private List<FileItem> files;
	private boolean isSignature;
	
	public Files() {
		// Initial capacity 3 only sizes the backing array; more items can still be added.
		files = new ArrayList<FileItem>(3);
	}
	
	/**
	 * Create a shallow copy of the current list of {@link FileItem}.
	 * 
	 * @return new list of {@link FileItem}
	 */
	@SuppressWarnings("unchecked")
	private List<FileItem> clonePhotos() {
		// The cast needs the backing list to be an ArrayList. That holds for the constructor's
		// list, and setFiles keeps the same list object.
		return (List<FileItem>) ((ArrayList<FileItem>) files).clone();
	}
	
	public static Files unmarshall(String jsonRepresentation) {
		return new Gson().fromJson(jsonRepresentation, Files.class);
	}
	
	public void addItem(FileItem fileItem) {
		files.add(fileItem);
	}
	
	public void clear() {
		isSignature = false;
		files.clear();
	}
	
	public int count() {
		return files.size();
	}
	
	/**
	 * Deletes files from the filesystem.
	 */
	public void deleteFiles() {
		// Works on a shallow copy, so the loop is unaffected if the list changes during deletion.
		List<FileItem> local = getFileItems();
		for (FileItem pItem : local) {
			FileUtil.deleteFileOrFolder(pItem.getPath());
		}
	}
	
	public List<FileItem> getFileItems() {
		return Files.this.clonePhotos();
	}
	
	public ArrayList<String> getPaths() {
		ArrayList<String> resultList = new ArrayList<String>(files.size());
		for (FileItem pItem : files) {
			resultList.add(pItem.getPath());
		}
		return resultList;
	}
	
	public boolean isEmpty() {
		return files.isEmpty();
	}
	
	public boolean isSignature() {
		return isSignature;
	}
	
	public String marshall() {
		// The output holds the items under "photos" and the isSignature flag, which unmarshall
		// reads back.
		return new Gson().toJson(Files.this);
	}

	public void setFiles(List<FileItem> files) {
		// Copies elements into the current list rather than keeping the caller's list, so later
		// changes to the argument do not reach this object.
		this.files.clear();
		this.files.addAll(files);
	}
	
	public void setSignature(boolean isSignature) {
		this.isSignature = isSignature;
	}
}
