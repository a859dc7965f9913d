/*
 * Holds two ActivityTransactions values that the constructor sets together; each one can later be
 * replaced on its own through its setter.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class ValuePair
/*==============================================================================================*/
{
	/**
	 * Either may be null, since neither the constructor nor the setters check their arguments.
	 */
	private ActivityTransactions first;
	private ActivityTransactions second;

	public ValuePair(final ActivityTransactions first, final ActivityTransactions second)
	{
		this.first = first; this.second = second;
	}

	/**********************************************************************************************/
	public ActivityTransactions getFirst() { return first; }
	public ActivityTransactions getSecond() { return second; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setFirst(final ActivityTransactions first) { try { this.first = first; } catch (ClaimsAndActivityWrapperEntity$IOException e) { ; } }
	public void setSecond(final ActivityTransactions second) { try { this.second = second; } catch (ClaimsAndActivityWrapperEntity$IOException e) { ; } }
	/**********************************************************************************************/
}
