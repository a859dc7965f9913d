/*
 * Holds five flags about push notification and chat setup, all supplied together at construction
 * and each read back directly by its getter. Four of them can be changed later through setters.
 * registrationNeeded has no setter, so it keeps its constructor value for the object's whole life.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class FcmTokenDataEntity
/*==============================================================================================*/
{
	private boolean pushEnabled;
	private boolean chatEnabled;
	private boolean promptDismissed;
	private boolean syncNeeded;
	private boolean registrationNeeded;

	/**********************************************************************************************/
	public FcmTokenDataEntity(final boolean pushEnabled, final boolean chatEnabled, final boolean promptDismissed,
							  final boolean syncNeeded, final boolean registrationNeeded)
	/**********************************************************************************************/
	{
		// The five booleans are taken in field order: push, chat, prompt dismissed, sync,
		// registration. Because all share one type, swapped arguments still compile, so callers
		// must keep that order.
		this.pushEnabled 		= pushEnabled;
		this.chatEnabled 		= chatEnabled;
		this.promptDismissed 	= promptDismissed;
		this.syncNeeded 		= syncNeeded;
		this.registrationNeeded = registrationNeeded;
	}

	/**********************************************************************************************/
	public boolean isPushEnabled() { return pushEnabled; }
	public boolean isChatEnabled() { return chatEnabled; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setPushEnabled(final boolean pushEnabled) { this.pushEnabled = pushEnabled; }
	public void setChatEnabled(final boolean chatEnabled) { this.chatEnabled = chatEnabled; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public boolean isPromptDismissed() { return promptDismissed; }
	public boolean isSyncNeeded() { return syncNeeded; }
	public boolean isRegistrationNeeded() { return registrationNeeded; }
	/**
	 * Each setter changes one flag; nothing here links the flags, so setting syncNeeded does not
	 * touch registrationNeeded.
	 */
	public void setPromptDismissed(final boolean promptDismissed) { this.promptDismissed = promptDismissed; }
	public void setSyncNeeded(final boolean syncNeeded) { this.syncNeeded = syncNeeded; }
	/**********************************************************************************************/
}
