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
	private List<TextOptionEntry> phones;
	private List<NumberEntry> numbers;

	/**********************************************************************************************/
	public EntryRecord(final List<ProfileOptionEntity> options, final List<TextOptionEntry> phones, final List<NumberEntry> numbers)
	{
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
	}

	/*==========================================================================================*/
	public static final class NumberEntry
	/*==========================================================================================*/
	{
		private long id;
		private String text = "";

		public long getId() { return id; }
		public String getText() { return text; }

		public void setId(final long id) { this.id = id; }
		public void setText(final String text) { this.text = text; }
	}

	public void setOptions(final List<ProfileOptionEntity> options) { this.options = options; }
}
