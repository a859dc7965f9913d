/*
 * Carries one set of related claim-screen values as a mutable bean. The no-argument constructor
 * and the setters fill the list and settings-style fields. Each one-argument constructor fills
 * exactly one of the nine later fields and leaves the rest at their defaults, with settings still
 * getting its new BenefitMonthsEntity. Those nine fields have no setter, so they are fixed once
 * built, and since settings is never reassigned, getSettings never returns null.
 */
package com.elrifen.d_entity.bean;

import java.util.List;

/*==============================================================================================*/
public final class ClaimBundle
/*==============================================================================================*/
{
	/**
	 * Every constructor creates this instance, since field initializers run in each one; there is
	 * no setter, so callers work with the returned instance rather than replacing it.
	 */
	private BenefitMonthsEntity settings = new BenefitMonthsEntity();
	private ClientConfiguration2 header;
	private FourToggles toggles;
	private FourFlags indicators;
	private AppMessagesEntity pairInfo;
	private CfmsSettingsEntity detail;
	/**
	 * itemsA, itemsB and itemsC are raw Lists, so any element type is accepted without
	 * compile-time checks; they stay null until their setters run.
	 */
	private List itemsA;
	private List itemsB;
	private List itemsC;
	private WellnessEntity summary;
	/**
	 * approved and declined are boxed, so each can be null as well as true or false; unboxing a
	 * null one throws NullPointerException, so callers check first.
	 */
	private Boolean approved;
	private Boolean declined;

	/**********************************************************************************************/
	public ClaimBundle() {}
	/**********************************************************************************************/

	/**********************************************************************************************/
	public ClaimBundle(final GovLoginExternalRedirect reference) { this.reference = reference; 	}
	/**
	 * Overload choice matters here: new ClaimBundle(true) binds to the primitive boolean
	 * constructor and sets urgent, while new ClaimBundle(Boolean.TRUE) sets enabled; a bare null
	 * argument matches several reference overloads and does not compile without a cast.
	 */
	public ClaimBundle(final Boolean enabled) 				{ this.enabled = enabled; 		}
	public ClaimBundle(final MfaType category) 				{ this.category = category; 	}
	public ClaimBundle(final RedirectDialog kind) 		{ this.kind = kind; 					}
	public ClaimBundle(final AlertMessageEntity origin)	{ this.origin = origin; 			}
	public ClaimBundle(final boolean urgent) 						{ this.urgent = urgent; 			}
	public ClaimBundle(final TwoFactorAuthEntity status){ this.status = status; 			}
	public ClaimBundle(final CustomerServiceAlertEntity descriptor) 		{ this.descriptor = descriptor; }
	public ClaimBundle(final UserProfileEntity source) 	{ this.source = source; 			}
	/**********************************************************************************************/

	private CustomerServiceAlertEntity descriptor;
	private TwoFactorAuthEntity status;
	private UserProfileEntity source;
	private AlertMessageEntity origin;
	private GovLoginExternalRedirect reference;
	private MfaType category;
	/**
	 * A primitive, so every constructor other than the boolean one leaves it false.
	 */
	private boolean urgent;
	private Boolean enabled;
	private RedirectDialog kind;

	/**********************************************************************************************/
	public ClientConfiguration2 			getHeader() 			{ return header; }
	public FourFlags 			getIndicators() { return indicators; }
	public FourToggles 		getToggles() 	{ return toggles; }
	public List getItemsA() 			{ return itemsA; }
	public GovLoginExternalRedirect 	getReference() 	{ return reference; }
	public MfaType getCategory() 						{ return category; }
	public AppMessagesEntity 			getPairInfo() 	{ return pairInfo; }
	public RedirectDialog 			getKind() 			{ return kind; }
	public CfmsSettingsEntity getDetail() 				{ return detail; }
	public List getItemsB() 			{ return itemsB; }
	public List getItemsC() 			{ return itemsC; }
	public TwoFactorAuthEntity getStatus() 	{ return status; }
	public BenefitMonthsEntity 	getSettings() 	{ return settings; }
	public UserProfileEntity 		getSource() 		{ return source; }
	public WellnessEntity 			getSummary() 		{ return summary; }
	public AlertMessageEntity getOrigin() 				{ return origin; }
	public boolean 	isUrgent() 			{ return urgent; }
	public Boolean getApproved() 						{ return approved; }
	public Boolean getDeclined() 						{ return declined; }
	public Boolean 		getEnabled() 		{ return enabled; }
	public CustomerServiceAlertEntity getDescriptor() 			{ return descriptor; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setPairInfo(final AppMessagesEntity pairInfo) 			 				{ try { this.pairInfo = pairInfo; 				} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setDetail(final CfmsSettingsEntity detail) 						{ try { this.detail = detail; 						} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setHeader(final ClientConfiguration2 header) 			{ try { this.header = header; 						} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setIndicators(final FourFlags indicators) 			{ try { this.indicators = indicators; 		} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setToggles(final FourToggles toggles) 					{ try { this.toggles = toggles; 					} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setItemsA(final List itemsA)	{ try { this.itemsA = itemsA; 		} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setItemsB(final List itemsB)	{ try { this.itemsB = itemsB; 		} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setItemsC(final List itemsC)	{ try { this.itemsC = itemsC; 		} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setSummary(final WellnessEntity summary) 			{ try { this.summary = summary; 					} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setApproved(final Boolean approved) 						{ try { this.approved = approved; 				} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	public void setDeclined(final Boolean declined) 						{ try { this.declined = declined; 				} catch (LoginResponseEntity$ParseException e) 	{ ; } }
	/**********************************************************************************************/
}
