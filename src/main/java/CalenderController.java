import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/* The class that listens to the window
 * This is the controller of the MVC architecture
 * Stores the calender data to the file when the window is closing
 */

class CalenderController extends WindowAdapter {
	// Member Values
	private CalenderData calenderData;
	
	public CalenderController(CalenderData calData) {
		this.calenderData = calData;
	}
	
	// Saves the data, then disposes the window; the program ends once its last window is gone
	public void windowClosing(WindowEvent e) {
		calenderData.storeToFile();
		e.getWindow().dispose();
	}
}
