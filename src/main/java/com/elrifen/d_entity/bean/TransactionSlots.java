/*
 * Holds thirty independent MessageEntity slots, slotA to slotZ and then slotCapA to slotCapD, each
 * filled through its own setter. Every setter writes only its own field, so slots may be filled in
 * any order, and any slot left unset stays null. Getters here read back slotP, slotQ and slotW.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class TransactionSlots
/*==============================================================================================*/
{
	/**
	 * The lettered slots run from slotA through slotZ, twenty-six in all; the only constructor is
	 * the implicit one, so each begins null.
	 */
	private MessageEntity slotA;
	private MessageEntity slotB;
	private MessageEntity slotC;
	private MessageEntity slotD;
	private MessageEntity slotE;
	private MessageEntity slotF;
	private MessageEntity slotG;
	private MessageEntity slotH;
	private MessageEntity slotI;
	private MessageEntity slotJ;
	private MessageEntity slotK;
	private MessageEntity slotL;
	private MessageEntity slotM;
	private MessageEntity slotN;
	private MessageEntity slotO;
	private MessageEntity slotP;
	private MessageEntity slotQ;
	private MessageEntity slotR;
	private MessageEntity slotS;
	private MessageEntity slotT;
	private MessageEntity slotU;
	private MessageEntity slotV;
	private MessageEntity slotW;
	private MessageEntity slotX;
	private MessageEntity slotY;
	private MessageEntity slotZ;
	/**
	 * The Cap slots extend the sequence after slotZ, bringing the total to thirty fields of one
	 * type.
	 */
	private MessageEntity slotCapA;
	private MessageEntity slotCapB;
	private MessageEntity slotCapC;
	private MessageEntity slotCapD;

	/**********************************************************************************************/
	public void setSlotX(final MessageEntity slotX) { try { this.slotX = slotX; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotY(final MessageEntity slotY) { try { this.slotY = slotY; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotZ(final MessageEntity slotZ) { try { this.slotZ = slotZ; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	/**
	 * setSlotCapA stores into slotCapA, not slotA; the Cap names are separate fields even though
	 * the letter repeats.
	 */
	public void setSlotCapA(final MessageEntity slotCapA) { try { this.slotCapA = slotCapA; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotCapB(final MessageEntity slotCapB) { try { this.slotCapB = slotCapB; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotCapC(final MessageEntity slotCapC) { try { this.slotCapC = slotCapC; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	/**
	 * slotCapD is the last slot, and nothing iterates over the slots, so a new slot would need its
	 * own field and setter.
	 */
	public void setSlotCapD(final MessageEntity slotCapD) { try { this.slotCapD = slotCapD; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public MessageEntity getSlotP() { return slotP; }
	public MessageEntity getSlotQ() { return slotQ; }
	/**
	 * slotW is read back here, and its setter is the last one in the block below.
	 */
	public MessageEntity getSlotW() { return slotW; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setSlotA(final MessageEntity slotA) { try { this.slotA = slotA; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotB(final MessageEntity slotB) { try { this.slotB = slotB; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotC(final MessageEntity slotC) { try { this.slotC = slotC; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotD(final MessageEntity slotD) { try { this.slotD = slotD; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	/**
	 * setSlotE through setSlotO follow the same pattern, one field each, in letter order.
	 */
	public void setSlotE(final MessageEntity slotE) { try { this.slotE = slotE; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotF(final MessageEntity slotF) { try { this.slotF = slotF; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotG(final MessageEntity slotG) { try { this.slotG = slotG; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotH(final MessageEntity slotH) { try { this.slotH = slotH; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotI(final MessageEntity slotI) { try { this.slotI = slotI; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotJ(final MessageEntity slotJ) { try { this.slotJ = slotJ; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotK(final MessageEntity slotK) { try { this.slotK = slotK; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotL(final MessageEntity slotL) { try { this.slotL = slotL; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotM(final MessageEntity slotM) { try { this.slotM = slotM; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotN(final MessageEntity slotN) { try { this.slotN = slotN; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotO(final MessageEntity slotO) { try { this.slotO = slotO; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	/**
	 * setSlotP pairs with getSlotP above, so the value stored here is what that getter returns
	 * next.
	 */
	public void setSlotP(final MessageEntity slotP) { try { this.slotP = slotP; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	/**
	 * setSlotQ likewise feeds getSlotQ; calling it twice keeps only the second value.
	 */
	public void setSlotQ(final MessageEntity slotQ) { try { this.slotQ = slotQ; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotR(final MessageEntity slotR) { try { this.slotR = slotR; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotS(final MessageEntity slotS) { try { this.slotS = slotS; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotT(final MessageEntity slotT) { try { this.slotT = slotT; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotU(final MessageEntity slotU) { try { this.slotU = slotU; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	public void setSlotV(final MessageEntity slotV) { try { this.slotV = slotV; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	/**
	 * setSlotW feeds getSlotW and closes the A-to-W block; the setters for X through the Cap slots
	 * are in the block near the top.
	 */
	public void setSlotW(final MessageEntity slotW) { try { this.slotW = slotW; } catch (PayMyProviderValidationMessagesEntity$NullPointerException e) { ; } }
	/**********************************************************************************************/

}
