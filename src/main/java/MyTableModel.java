/*
 * Adapts the calendar model to a Swing table: the row count comes from the model's entry count,
 * and each cell is built on request from the event at that row, with hours and minutes padded to
 * two digits. It keeps the model reference it was given, so inserts and deletes show once the
 * table is redrawn.
 */
import javax.swing.table.AbstractTableModel;

/* The class that can be used by the table object in the GUI
 * Extends AbstractTableModel
 * Can implement default methods to help displaying and processing of the table
 */

class MyTableModel extends AbstractTableModel {
	// Member Values
	final String[] tableColumnNames = {"Day", "Start", "End", "Event"};
	private CalenderData calenderData;
	
	public MyTableModel(CalenderData calData) {
		this.calenderData = calData;
	}
	
	public int getColumnCount() {
		return tableColumnNames.length;
	}
	
	public int getRowCount() {
		return calenderData.getEntryCount();
	}
	
	public String getColumnName(int col) {
		return tableColumnNames[col];
	}
	
	public Object getValueAt(int row, int col) {
		CalenderEvent curEvent = calenderData.getEventAt(row);
		String startHour, startMinute, endHour, endMinute;
		
		// A value below 10 divides to 0 and gets a leading zero, so 7 becomes "07" while 12 stays
		// "12".
		if (curEvent.startHour / 10 == 0) {
			startHour = "0" + curEvent.startHour;
		}
		else {
			startHour = "" + curEvent.startHour;
		}
		
		if (curEvent.startMinute / 10 == 0) {
			startMinute = "0" + curEvent.startMinute;
		}
		else {
			startMinute = "" + curEvent.startMinute;
		}
		
		if (curEvent.endHour / 10 == 0) {
			endHour = "0" + curEvent.endHour;
		}
		else {
			endHour = "" + curEvent.endHour;
		}
		
		if (curEvent.endMinute / 10 == 0) {
			endMinute = "0" + curEvent.endMinute;
		}
		else {
			endMinute = "" + curEvent.endMinute;
		}
		
		// Cases follow the order of tableColumnNames; any other column index returns null.
		switch (col) {
			case 0:
				return CalenderEvent.dayNames[curEvent.dayOfWeek];
			case 1:
				return startHour + "." + startMinute;
			case 2:
				return endHour + "." + endMinute;
			case 3:
				return curEvent.eventDescriptor;
		}
		
		return null;
	}
}
