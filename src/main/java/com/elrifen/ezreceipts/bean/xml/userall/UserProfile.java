/*
 * Holds one user's profile as a Serializable bean: names, employer and employee IDs, contact, bank
 * and spending account objects, enrollment flags, a list of links and reimbursement messages. The
 * four enrollment flags feed two derived queries: one picks a single program type by fixed
 * priority, the other counts how many flags are set. The reimbursement dialog text is built from
 * the stored reimbursement's headers, with fixed English product titles replaced by labels fetched
 * from the Session service. The client configurations address is found by resource name in the
 * link list.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import contact.ContactInfo;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.elrifen.ezreceipts.bean.registration.Reimbursement;
import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.framework.comm.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;
import model.Link;

public class UserProfile implements Serializable {

	/**
	 * Resource name compared exactly, case included, against each link when looking up the client
	 * configurations address.
	 */
	private static final String CLIENT_CONFIGURATIONS_RESOURCE_NAME = "ClientConfigurations";
	/**
	 * These four titles are matched as literal, case-sensitive substrings by String.replace in
	 * getReimbursementHeadersTitle.
	 */
	private static final String REIMBURSEMENT_TITLE_COMM = "Commuter";
	private static final String REIMBURSEMENT_TITLE_HC = "Health Care";
	private static final String REIMBURSEMENT_TITLE_DC = "Dependent Care";
	private static final String REIMBURSEMENT_TITLE_HCC = "Health Care Card";

	private BankAccount bankAccount;
	private String companyName;
	private ContactInfo contactInfo;
	private long employeeID;
	private long employerID;
	private String firstName;
	private boolean hasEverEnrolledInCommuter;
	private boolean hasEverEnrolledInDependentCare;
	private boolean hasEverEnrolledInHealthCare;
	private boolean hasEverEnrolledInWellness;
	private boolean isDisplayTermsOfUse;
	private boolean isHsaMigrated;
	private String lastName;
	private String middleName;
	private Reimbursement reimbursement;
	private SpendingAccount spendingAccount;
	/**
	 * Starts as an empty list, so a link lookup on a fresh profile returns null instead of
	 * throwing.
	 */
	private List<Link> urls = new ArrayList<Link>();
	private String username;

	/**
	 * Replaces every occurrence of each fixed title with the label the Session service returns for
	 * its key, in the order written; text containing none of them comes back unchanged, and a null
	 * argument throws NullPointerException.
	 */
	private String getReimbursementHeadersTitle(String in) {
		in = in.replace(REIMBURSEMENT_TITLE_COMM, ((Session)ServiceLocator.getService(Session.class)).getTitle("ppt_common_com_product_label"));
		in = in.replace(REIMBURSEMENT_TITLE_HC, ((Session)ServiceLocator.getService(Session.class)).getTitle("ppt_common_hc_product_label"));
		in = in.replace(REIMBURSEMENT_TITLE_DC, ((Session)ServiceLocator.getService(Session.class)).getTitle("ppt_common_dc_product_label"));
		in = in.replace(REIMBURSEMENT_TITLE_HCC, ((Session)ServiceLocator.getService(Session.class)).getTitle("ppt_common_hc_card_label"));
		return in;
	}

	public BankAccount getBankAccount() {
		return this.bankAccount;
	}

	/**
	 * Returns the href of the first link whose resource name matches, or null when none does;
	 * later duplicates are ignored, and a link with a null resource name throws because equals is
	 * called on it.
	 */
	public String getClientConfigurationsUrl() {
		for (final Link url : this.urls) {
			if (url.getResourceName().equals(UserProfile.CLIENT_CONFIGURATIONS_RESOURCE_NAME)) {
				return url.getHref();
			}
		}
		return null;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public ContactInfo getContactInfo() {
		return this.contactInfo;
	}
	

	public long getEmployeeID() {
		return this.employeeID;
	}

	public long getEmployerID() {
		return this.employerID;
	}

	/**
	 * Picks one program by the fixed priority health care, dependent care, commuter, wellness, and
	 * returns ALL only when no flag is set; for example, dependent care and commuter both set
	 * yields DEPENDENT_CARE.
	 */
	public ProgramType getEnrolledProgramType() {
		ProgramType programType = ProgramType.ALL;

		if (hasEverEnrolledInHealthCare()) {
			programType = ProgramType.HEALTH_CARE;
		} else if (hasEverEnrolledInDependentCare()) {
			programType = ProgramType.DEPENDENT_CARE;
		} else if (hasEverEnrolledInCommuter()) {
			programType = ProgramType.COMMUTER;
		} else if (hasEverEnrolledInWellness()) {
			programType = ProgramType.WELLNESS;
		}
		return programType;
	}

	/**
	 * Counts set enrollment flags independently of the priority above, so the same dependent care
	 * plus commuter profile gives 2, and a profile with no flags gives 0.
	 */
	public int getEnrolledProgramTypesCount() {
		int count = 0;
		if (hasEverEnrolledInHealthCare()) {
			count++;
		}
		if (hasEverEnrolledInDependentCare()) {
			count++;
		}
		if (hasEverEnrolledInCommuter()) {
			count++;
		}
		if (hasEverEnrolledInWellness()) {
			count++;
		}
		return count;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public String getMiddleName() {
		return this.middleName;
	}

	public Reimbursement getReimbursement() {
		return this.reimbursement;
	}

	/**
	 * Reads the stored reimbursement directly, so calling this before a reimbursement is set
	 * throws NullPointerException.
	 */
	public SpannableStringBuilder getReimbursementDialogContent() {
		final SpannableStringBuilder content = new SpannableStringBuilder();
		final ArrayList<Message> headers = reimbursement.getHeaders();
		for (int index = 0; index < headers.size(); index++) {
			final Message message = headers.get(index);
			// Append reimbursement header.
			final String title = this.getReimbursementHeadersTitle(message.getTitle());
			if (!TextUtils.isEmpty(title)) {
				// A blank line is inserted only when something is already present, so the result
				// never starts with a separator and empty titles or paragraphs add no stray gaps;
				// headers (title "A", paragraph "") then (title "", paragraph "B") give "A\n\nB".
				if (!TextUtils.isEmpty(content)) {
					content.append("\n\n");
				}
				final SpannableString boldTitle = new SpannableString(title);
				// Bold covers the whole localized title, using its length after replacement, not
				// the length of the raw header title.
				boldTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
				content.append(boldTitle);
			}
			// Append reimbursement paragraph.
			final String paragraph = message.getParagraph();
			if (!TextUtils.isEmpty(paragraph)) {
				if (!TextUtils.isEmpty(content)) {
					content.append("\n\n");
				}
				content.append(paragraph);
			}
		}
		return content;
	}

	public SpendingAccount getSpendingAccount() {
		return this.spendingAccount;
	}

	/**
	 * Returns the field's own list, so changes made through it change what
	 * getClientConfigurationsUrl finds.
	 */
	public List<Link> getUrls() {
		return this.urls;
	}

	public String getUsername() {
		return this.username;
	}

	public boolean hasEverEnrolledInCommuter() {
		return this.hasEverEnrolledInCommuter;
	}

	public boolean hasEverEnrolledInDependentCare() {
		return this.hasEverEnrolledInDependentCare;
	}

	public boolean hasEverEnrolledInHealthCare() {
		return this.hasEverEnrolledInHealthCare;
	}

	public boolean hasEverEnrolledInWellness() {
		return this.hasEverEnrolledInWellness;
	}

	public boolean isDisplayTermsOfUse() {
		return this.isDisplayTermsOfUse;
	}

	public boolean isHsaMigrated() {
		return this.isHsaMigrated;
	}

	public void setBankAccount(final BankAccount bankAccount) {
		try {
			this.bankAccount = bankAccount;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setCompanyName(final String companyName) {
		try {
			this.companyName = companyName;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setContactInfo(final ContactInfo contactInfo) {
		try {
			this.contactInfo = contactInfo;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setDisplayTermsOfUse(final boolean isDisplayTermsOfUse) {
		try {
			this.isDisplayTermsOfUse = isDisplayTermsOfUse;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setEmployeeID(final long employeeID) {
		try {
			this.employeeID = employeeID;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setEmployerID(final long employerID) {
		try {
			this.employerID = employerID;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setFirstName(final String firstName) {
		try {
			this.firstName = firstName;
		} catch (UserProfile$IOException e) {
		}
	}

	/**
	 * The four hasEverEnrolled flags set here are the only inputs to getEnrolledProgramType and
	 * getEnrolledProgramTypesCount.
	 */
	public void setHasEverEnrolledInCommuter(final boolean hasEverEnrolledInCommuter) {
		try {
			this.hasEverEnrolledInCommuter = hasEverEnrolledInCommuter;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setHasEverEnrolledInDependentCare(final boolean hasEverEnrolledInDependentCare) {
		try {
			this.hasEverEnrolledInDependentCare = hasEverEnrolledInDependentCare;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setHasEverEnrolledInHealthCare(final boolean hasEverEnrolledInHealthCare) {
		try {
			this.hasEverEnrolledInHealthCare = hasEverEnrolledInHealthCare;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setHasEverEnrolledInWellness(final boolean hasEverEnrolledInWellness) {
		try {
			this.hasEverEnrolledInWellness = hasEverEnrolledInWellness;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setIsHsaMigrated(final boolean isHsaMigrated) {
		try {
			this.isHsaMigrated = isHsaMigrated;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setLastName(final String lastName) {
		try {
			this.lastName = lastName;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setMiddleName(final String middleName) {
		try {
			this.middleName = middleName;
		} catch (UserProfile$IOException e) {
		}
	}

	/**
	 * The reimbursement stored here is what getReimbursementDialogContent reads its headers from.
	 */
	public void setReimbursement(final Reimbursement reimbursement) {
		try {
			this.reimbursement = reimbursement;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setSpendingAccount(final SpendingAccount spendingAccount) {
		try {
			this.spendingAccount = spendingAccount;
		} catch (UserProfile$IOException e) {
		}
	}

	public void setUsername(final String username) {
		try {
			this.username = username;
		} catch (UserProfile$IOException e) {
		}
	}
}
