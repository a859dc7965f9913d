/*
 * Base for claims tied to a provider, adding a provider field that subclasses can read and reset
 * clears.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.ezreceipts.bean.xml.userall.Provider;

public abstract class ProviderBasedClaim extends Claim {

	protected Provider provider;

	public ProviderBasedClaim() {
		super();
	}

	public ProviderBasedClaim(String memo) {
		super(memo);
	}

	public Provider getProvider() {
		return provider;
	}

	@Override
	public void reset() {
		super.reset();
		// Cleared after the parent state so a reset claim has no provider.
		provider = null;
	}

	public void setProvider(Provider provider) {
		this.provider = provider;
	}
}
