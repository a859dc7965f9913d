/*
 * Describes one image by a title and a WeakImageRef, plus two flags. Which flag gets set depends
 * on which three-argument constructor is chosen, and afterwards only title and image can change.
 */
package com.elrifen.d_entity.bean;

import imaging.WeakImageRef;

/*==============================================================================================*/
public final class ImageInfo2
/*==============================================================================================*/
{
	private String title;
	private WeakImageRef image;
	private boolean primary;
	private boolean secondary;

	/**********************************************************************************************/
	public ImageInfo2(final String title, final boolean primary, final WeakImageRef image) { this.title = title; this.primary = primary; this.image = image; }
	public ImageInfo2(final String title, final WeakImageRef image, final boolean secondary) { this.title = title; this.image = image; this.secondary = secondary; }
	/**
	 * Leaves title and image null and both flags false.
	 */
	public ImageInfo2() {}
	/**********************************************************************************************/

	/**********************************************************************************************/
	public String 		getTitle() 		{ return title; 		}
	public WeakImageRef getImage() 	{ return image; 		}
	public boolean 		isPrimary() 	{ return primary; 	}
	public boolean 		isSecondary() { return secondary; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setTitle(final String title) 						{ try { this.title = title; 		} catch (DpImageInfoEntity$NullPointerException e) 	{ ; } }
	public void setImage(final WeakImageRef image) 	{ try { this.image = image; 		} catch (DpImageInfoEntity$NullPointerException e) 	{ ; } }
	/**********************************************************************************************/
}
