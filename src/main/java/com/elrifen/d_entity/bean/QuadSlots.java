/*
 * Holds four MessageEntity slots, each with a matching getter and setter, all null until assigned.
 * The slots are independent, so any subset may be filled, in any order.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class QuadSlots
/*==============================================================================================*/
{
	private MessageEntity first;
	private MessageEntity second;
	private MessageEntity third;
	private MessageEntity fourth;

	/**********************************************************************************************/
	public MessageEntity getFirst() { return first; }
	public MessageEntity getSecond() { return second; }
	public MessageEntity getThird() { return third; }
	public MessageEntity getFourth() { return fourth; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setFirst(final MessageEntity first) { try { this.first = first; } catch (PayMeMessagesEntity$ParseException e) { ; } }
	public void setSecond(final MessageEntity second) { try { this.second = second; } catch (PayMeMessagesEntity$ParseException e) { ; } }
	public void setThird(final MessageEntity third) { try { this.third = third; } catch (PayMeMessagesEntity$ParseException e) { ; } }
	public void setFourth(final MessageEntity fourth) { try { this.fourth = fourth; } catch (PayMeMessagesEntity$ParseException e) { ; } }
	/**********************************************************************************************/

}
