/*
 * Holds five MessageEntity references in numbered slots, each written by its own setter. Nothing
 * ties the slots together, so they can be set in any order and any of them may stay null.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class FiveSlotRecord
/*==============================================================================================*/
{
	/**
	 * All five start null, since the class has only the implicit default constructor.
	 */
	private MessageEntity first;
	private MessageEntity second;
	private MessageEntity third;
	private MessageEntity fourth;
	private MessageEntity fifth;

	/**********************************************************************************************/
	public void setFirst(final MessageEntity first) { try { this.first = first; } catch (PayMyProviderRequiredDocumentationEntity$IOException e) { ; } }
	public void setThird(final MessageEntity third) { try { this.third = third; } catch (PayMyProviderRequiredDocumentationEntity$IOException e) { ; } }
	public void setSecond(final MessageEntity second) { try { this.second = second; } catch (PayMyProviderRequiredDocumentationEntity$IOException e) { ; } }
	public void setFourth(final MessageEntity fourth) { try { this.fourth = fourth; } catch (PayMyProviderRequiredDocumentationEntity$IOException e) { ; } }
	public void setFifth(final MessageEntity fifth) { try { this.fifth = fifth; } catch (PayMyProviderRequiredDocumentationEntity$IOException e) { ; } }
	/**********************************************************************************************/
}
