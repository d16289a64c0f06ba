import java.io.Serializable;

/* The class that can store an event on the lecture calendar
 * Implements Serializable
 * Has 6 member variables:
 *	int startHour, startMinute, endHour, endMinute, dayOfWeek
 * 	string eventDescriptor
 */

class CalenderEvent implements Serializable {
	// Strings to represent the days of the week
	public static final String[] dayNames = {
		"Monday",
		"Tuesday",
		"Wednesday",
		"Thursday",
		"Friday",
		"Saturday",
		"Sunday"
	};
	
	// Member Values
	int startHour, startMinute, endHour, endMinute, dayOfWeek;
	/**
	 * Instances are written with ObjectOutputStream, so changing these fields can make existing
	 * calendar files unreadable.
	 */
	String eventDescriptor;
	
	// One and only constructor
	public CalenderEvent(int startHr, int startMin, int endHr, int endMin, int day, String desc) {
		dayOfWeek = day;
		endHour = endHr;
		endMinute = endMin;
		eventDescriptor = desc;
		startHour = startHr;
		startMinute = startMin;
	}
	
	// Returns current event as a row object that will be used by the table in the GUI
	public Object[] getAsRow() {
		// Values are not zero-padded here, so 9 and 5 give "9.5".
		return new String[] { CalenderEvent.dayNames[dayOfWeek], "" + startHour + "." + startMinute, "" + endHour + "." + endMinute, eventDescriptor };
	}
	
	public String toString() {
		String hour, minute, eHour, eMinute;
		
		// x / 10 == 0 holds for 0 to 9, so 7 becomes "07" while 14 stays "14".
		if (startHour / 10 == 0) {
			hour = "0" + startHour;
		}
		else {
			hour = "" + startHour;
		}
		
		if (startMinute / 10 == 0) {
			minute = "0" + startMinute;
		}
		else {
			minute = "" + startMinute;
		}
		
		if (endHour / 10 == 0) {
			eHour = "0" + endHour;
		}
		else {
			eHour = "" + endHour;
		}
		
		if (endMinute / 10 == 0) {
			eMinute = "0" + endMinute;
		}
		else {
			eMinute = "" + endMinute;
		}
		
		return CalenderEvent.dayNames[dayOfWeek] + " " + hour + "." + minute + "-" + eHour + "." + eMinute + " " + eventDescriptor; 
	}
}
