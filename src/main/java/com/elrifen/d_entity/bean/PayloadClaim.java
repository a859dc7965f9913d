/*
 * A BaseClaimEntity built with ClaimType2.DC_PMB and the value 6, carrying one untyped payload
 * object that callers set and read back.
 */
package com.elrifen.d_entity.bean;

import java.io.Serializable;

/*==============================================================================================*/
public final class PayloadClaim
/*==============================================================================================*/
extends BaseClaimEntity
implements Serializable
{
	/**
	 * Typed as Object, so callers cast on read; because the class is Serializable, Java
	 * serialization fails with NotSerializableException if the object held here is not itself
	 * serializable.
	 */
	private Object payload;

	/**********************************************************************************************/
	public PayloadClaim() { super(ClaimType2.DC_PMB, 6); }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public Object getPayload() {return payload; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setPayload(final Object payload) { try { this.payload = payload; } catch (DcPmbClaimEntity$Exception e) { ; } }
	/**********************************************************************************************/
}
