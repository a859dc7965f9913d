/*
 * Base for image requests that keeps an ImageInfo and an index; subclasses read imageIndex, for
 * example to match it against a shared sync ID.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.bean.ImageInfo;
import com.elrifen.framework.comm.EventType;

public abstract class ImageRequest extends WageHttpRequest {

	protected ImageInfo imageInfo;
	/**
	 * Stays 0 until setImageIndex is called.
	 */
	protected int imageIndex;

	protected ImageRequest( EventType resource, String suitePart, ImageInfo imageInfo ) {
		super(resource, suitePart);
		this.imageInfo = imageInfo;
	}
	
	/**
	 * Leaves imageInfo null, so a subclass using this constructor must set it before reading it.
	 */
	protected ImageRequest( EventType resource, String suite_id) {
		super(resource, suite_id);
	}
	
	public ImageInfo getImageInfo() {
		return imageInfo;
	}
	
	public int getImageIndex() {
		return imageIndex;
	}
	
	public void setImageIndex( int index ) {
		try {
			this.imageIndex = index;
		}
		catch( ArrayIndexOutOfBoundsException aex ) {}
	}
}
