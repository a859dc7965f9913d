/*
 * Mutable holder for quick-login settings: a biometrics flag plus the PIN, username and password
 * as char arrays. Setters store the array reference they are given, and getters return that same
 * array. A caller that writes into or clears a returned array therefore changes the stored
 * settings.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class LoginSettingsEntity
/*==============================================================================================*/
{
	/**
	 * The saved quick-login settings. The PIN and the credentials are char arrays, empty until set.
	 */
	private boolean biometricsEnabled;
	private char[] pin = new char[0];
	private char[] username = new char[0];
	private char[] password = new char[0];

	/**********************************************************************************************/
	public boolean isBiometricsEnabled() { return biometricsEnabled; }
	/**
	 * Returns the stored array itself, not a copy; it is empty, not null, until setPin runs.
	 */
	public char[] getPin() { return pin; }
	public char[] getUsername() { return username; }
	public char[] getPassword() { return password; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setBiometricsEnabled(final boolean biometricsEnabled) { this.biometricsEnabled = biometricsEnabled; }
	public void setPin(final char[] pin) { this.pin = pin; }
	public void setUsername(final char[] username) { this.username = username; }
	public void setPassword(final char[] password) { this.password = password; }
	/**********************************************************************************************/
}
