import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.LinkedList;

/* The class that can store the lecture calendar
 * can also load and store data
 * has a linked list of CalenderEvent objects
 */

class CalenderData {
	private static final String CALENDER_FILE_NAME = "calenderofweek.cal";
	LinkedList calData = new LinkedList(); // stays empty when the file can't be read
	
	/* The constructor loads the data from the file
	 * If there is no file, an empty linked list object is constructed
	 */
	public CalenderData() {
		loadFromFile();
	}
	
	// Loads the data from file
	public void loadFromFile() {
		// The name is relative, so the file is resolved against the working directory the program
		// was started from.
		File calenderDataFile = new File(CALENDER_FILE_NAME);
		
		if (calenderDataFile.exists()) { // if the file exists...
			try (FileInputStream in = new FileInputStream(calenderDataFile)) { // the file is closed also when reading fails
				ObjectInputStream ois = new ObjectInputStream(in);
				// The file must hold a serialized LinkedList of CalenderEvent objects, kept in the
				// order insertEvent maintains.
				calData = (LinkedList)ois.readObject();
			}
			catch (IOException ex) {
				System.out.println("Object not found in the file!");
			}
			catch (Exception ex) {
				System.out.println("File not found!");
			}
		}
		else {
			calData = new LinkedList();
		}
	}

	// Stores the data to the file
	public void storeToFile() {
		File calenderDataFile = new File(CALENDER_FILE_NAME);
		
		try (FileOutputStream out = new FileOutputStream(calenderDataFile)) { // the file is closed also when writing fails
			// Replaces any existing file with the whole current list.
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(calData);
			
		}
		catch (IOException ex) {
			System.out.println("Error when writing object to file!");
		}
		catch (Exception ex) {
			System.out.println("Error when writing to file!");
		}
	}
	
	// Returns the data for the table in the GUI as a two dimentional array
	public Object[][] getTabularData() {
		// A LinkedList iterator walks the list once, where get(i) in the loop would walk it again
		// for every row.
		Iterator itr = calData.iterator();
		Object[][] ret = new Object[calData.size()][];
		
		for (int i = 0; i < calData.size(); ++i) {
			ret[i] = ((CalenderEvent)itr.next()).getAsRow();
		}
		
		return ret;
	}

	// Deletes the ith event from the linked list object
	public void deleteEvent(int eventIndex) {
		// The index is a table row, which matches the list position because MyTableModel reads
		// rows in list order.
		calData.remove(eventIndex);
	}
	
	// Inserts a new event to the calendar
	// Places the event at the correct index to keep the list ordered
	// Returns null if the event was succesfully added
	// Returns the the conflicting event(String) if there is a conflict
	public String insertEvent(int startHr, int startMin, int endHr, int endMin, int day, String desc) {
		CalenderEvent e = new CalenderEvent(startHr, startMin, endHr, endMin, day, desc);
		int i = 0;
		Iterator itr = calData.iterator();
		CalenderEvent tempEvent = null;
		
		// The list is sorted by day, then start hour, then start minute, and no two events on the
		// same day overlap.
		while (itr.hasNext()) { // iterate over the elements of the linked list, and find the correct insertion index
			tempEvent = (CalenderEvent)itr.next();
			
			// if the entered event is earlier than the current existing one
			if (day < tempEvent.dayOfWeek || // by day of the week
				(day == tempEvent.dayOfWeek && startHr < tempEvent.startHour) || // by starting hour
				((day == tempEvent.dayOfWeek) && (startHr == tempEvent.startHour) && (startMin < tempEvent.startMinute))) { // by starting minute
				break; // we have found the correct index
			}
			
			// if an event already exists in the same time slot
			if ((day == tempEvent.dayOfWeek) &&
				(startHr < tempEvent.endHour || (startHr == tempEvent.endHour && startMin < tempEvent.endMinute))) {			
				return tempEvent.toString(); // return the conflicting event as a string
			}
			
			++i;
			
		} // end while
		
		// if we are going to insert to the end...
		if (i == calData.size()) { 
			calData.add(e); // no need to check for conflicts
		}
		else {	// a later event already exists
			// check for the case where the end of the entered event is in the middle of the next event
			if (day == tempEvent.dayOfWeek &&
					(e.endHour > tempEvent.startHour || (e.endHour == tempEvent.startHour && e.endMinute > tempEvent.startMinute))) {
				return tempEvent.toString();
			}
			calData.add(i, e); // insert to calData!
		}
	
		return null;
	}
	
	public int getEntryCount() {
		return calData.size();
	}
	
	public CalenderEvent getEventAt(int i) {
		return (CalenderEvent)calData.get(i);
	}
}
