/*
 * Groups a user's text-message settings into one record: profile options, the phones that receive
 * texts, and either a list of offered numbers or a list of server groups with a description and
 * amount. The two constructors choose which. The first stores the three lists and leaves groups as
 * an empty list. The second stores options and phones with an empty numbers list plus the given
 * groups. The nested types are plain mutable beans whose defaults come from field initializers,
 * and only the options list can be swapped after construction.
 */
package com.elrifen.d_entity.bean;

import java.util.List;

/*==============================================================================================*/
public final class EntryRecord
/*==============================================================================================*/
{
	/**
	 * The user's text (SMS) options: the profile options, the phones the texts go to, and the
	 * numbers offered for them. The lists are kept as given.
	 */
	private List<ProfileOptionEntity> options;
	/**
	 * phones and numbers have no setters, so the list references chosen at construction stay for
	 * the record's life; only options can be replaced, through setOptions.
	 */
	private List<TextOptionEntry> phones;
	private List<NumberEntry> numbers;

	/**********************************************************************************************/
	public EntryRecord(final List<ProfileOptionEntity> options, final List<TextOptionEntry> phones, final List<NumberEntry> numbers)
	{
		// By the time this body runs, the groups initializer has already set an empty list, so
		// records made this way return an empty groups list, never null.
		this.options = options; this.phones = phones; this.numbers = numbers;
	}
	/**********************************************************************************************/

	/**********************************************************************************************/
	public List<ProfileOptionEntity> getOptions() { return options; }
	public List<TextOptionEntry> getPhones() { return phones; }
	public List<NumberEntry> getNumbers() { return numbers; }
	/**********************************************************************************************/

	/*==========================================================================================*/
	/**
	 * One phone: its parts, the carrier chosen for it (-1 when none) and the option it belongs to.
	 */
	public static final class TextOptionEntry
	/*==========================================================================================*/
	{
		/**
		 * -1 marks id, carrierId and optionId as not set; a fresh entry is enabled but neither
		 * required nor visible, and all text parts start as empty strings.
		 */
		private long id = -1;
		private String label = "";
		private String areaCode = "";
		private String prefix = "";
		private String suffix = "";
		private String phoneExtension = "";
		private long carrierId = -1;
		private long optionId = -1;
		private String value = "";
		private String code = "";
		private boolean enabled = true;
		private boolean required;
		private boolean visible;

		public long getId() { return id; }
		public String getLabel() { return label; }
		public String getAreaCode() { return areaCode; }
		public String getPrefix() { return prefix; }
		public String getSuffix() { return suffix; }
		public String getPhoneExtension() { return phoneExtension; }
		public long getCarrierId() { return carrierId; }
		public long getOptionId() { return optionId; }
		public String getValue() { return value; }
		public String getCode() { return code; }
		public boolean isEnabled() { return enabled; }
		public boolean isRequired() { return required; }
		public boolean isVisible() { return visible; }

		public void setId(final long id) { this.id = id; }
		public void setLabel(final String label) { this.label = label; }
		public void setAreaCode(final String areaCode) { this.areaCode = areaCode; }
		public void setPrefix(final String prefix) { this.prefix = prefix; }
		public void setSuffix(final String suffix) { this.suffix = suffix; }
		public void setPhoneExtension(final String phoneExtension) { this.phoneExtension = phoneExtension; }
		public void setCarrierId(final long carrierId) { this.carrierId = carrierId; }
		public void setOptionId(final long optionId) { this.optionId = optionId; }
		public void setValue(final String value) { this.value = value; }
		public void setCode(final String code) { this.code = code; }
		public void setEnabled(final boolean enabled) { this.enabled = enabled; }
		public void setRequired(final boolean required) { this.required = required; }
		public void setVisible(final boolean visible) { this.visible = visible; }

		/** The server's item fields (TextOptionsMapper) and the request fields (TextOptionItemBody). */
		private double amount;
		private double availableBalance;
		private String description = "";
		private String processedDate = "";
		private String processedDescription = "";
		private String startDate = "";
		private String status = "";
		private String transactionDescription = "";
		private double unverifiedAmount;
		private String name = "";
		/**
		 * The numeric fields here start at 0.0 and sortOrder at 0, so entries that are never given
		 * an order all tie at 0.
		 */
		private int sortOrder;

		public double getAmount() { return amount; }
		public double getAvailableBalance() { return availableBalance; }
		public String getDescription() { return description; }
		public String getProcessedDate() { return processedDate; }
		public String getProcessedDescription() { return processedDescription; }
		public String getStartDate() { return startDate; }
		public String getStatus() { return status; }
		public String getTransactionDescription() { return transactionDescription; }
		public double getUnverifiedAmount() { return unverifiedAmount; }
		public String getName() { return name; }
		public int getSortOrder() { return sortOrder; }

		public void setAmount(final double amount) { this.amount = amount; }
		public void setAvailableBalance(final double availableBalance) { this.availableBalance = availableBalance; }
		public void setDescription(final String description) { this.description = description; }
		public void setProcessedDate(final String processedDate) { this.processedDate = processedDate; }
		public void setProcessedDescription(final String processedDescription) { this.processedDescription = processedDescription; }
		public void setStartDate(final String startDate) { this.startDate = startDate; }
		public void setStatus(final String status) { this.status = status; }
		public void setTransactionDescription(final String transactionDescription) { this.transactionDescription = transactionDescription; }
		public void setUnverifiedAmount(final double unverifiedAmount) { this.unverifiedAmount = unverifiedAmount; }
		public void setName(final String name) { this.name = name; }
		public void setSortOrder(final int sortOrder) { this.sortOrder = sortOrder; }
	}

	/*==========================================================================================*/
	public static final class NumberEntry
	/*==========================================================================================*/
	{
		/**
		 * Unlike TextOptionEntry, id starts at 0 rather than -1, so a check for -1 cannot detect
		 * an unset number.
		 */
		private long id;
		private String text = "";

		public long getId() { return id; }
		public String getText() { return text; }

		public void setId(final long id) { this.id = id; }
		public void setText(final String text) { this.text = text; }
	}

	/*==========================================================================================*/
	/**
	 * The groups that TextOptionsMapper reads from the server (description and amount), kept
	 * beside the numbers, which then start empty.
	 */
	private List<EntryGroup> groups = new java.util.ArrayList<>();

	/**
	 * Taking ArrayList rather than List keeps this overload legal, since List<EntryGroup> and
	 * List<NumberEntry> erase to the same type. The this(...) call runs the field initializers,
	 * which set groups to an empty list, so the given groups must be assigned after it; a null
	 * argument leaves getGroups returning null.
	 */
	public EntryRecord(final List<ProfileOptionEntity> options, final List<TextOptionEntry> phones, final java.util.ArrayList<EntryGroup> groups)
	{
		this(options, phones, new java.util.ArrayList<NumberEntry>()); this.groups = groups;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to it changes this record's groups.
	 */
	public List<EntryGroup> getGroups() { return groups; }

	/**
	 * A description and amount pair; the description starts as empty text and the amount at 0.0.
	 */
	public static final class EntryGroup
	{
		private String description = "";
		private double amount;

		public String getDescription() { return description; }
		public double getAmount() { return amount; }

		public void setDescription(final String description) { this.description = description; }
		public void setAmount(final double amount) { this.amount = amount; }
	}

	/**
	 * Replaces only the options reference; phones, numbers and groups are left as they were.
	 */
	public void setOptions(final List<ProfileOptionEntity> options) { this.options = options; }
}
