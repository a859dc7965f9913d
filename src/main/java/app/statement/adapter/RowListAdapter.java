package app.statement.adapter;

import java.util.ArrayList;

/**
 * Checkable list adapter that starts with an empty list, plus Row types that each hold a start and
 * end value. LabeledRow fixes end at 0 and adds a label.
 */
public abstract class RowListAdapter extends CheckableListAdapter {

	public RowListAdapter() {
		super(new ArrayList<>());
	}

	public static abstract class Row {

		/**
		 * start is stored but has no getter; only end is exposed.
		 */
		private int start;
		private int end;

		public Row(final int start, final int end) {
			this.start = start;
			this.end = end;
		}

		public int getEnd() {
			return end;
		}
	}

	public static class LabeledRow extends Row {
		private String label;
		public LabeledRow(final int start, final String label) {
			// A labeled row always has an end of 0.
			super(start, 0);
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}
}
