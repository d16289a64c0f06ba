import javax.swing.SwingUtilities;

/* The class that starts the program
 * Contains a CalenderData object, a CalenderFrame object and a CalenderController object
 * The program uses the MVC architecture
 */

public class CalenderOfTheWeek {
	/**
	 * Field initializers run before the constructor body, so the file is loaded before the view is
	 * built.
	 */
	CalenderData calenderData = new CalenderData(); // create the model
	CalenderFrame calenderView; // for the view
	CalenderController calenderController = new CalenderController(calenderData); // for the controller

	// Constructor to create the view and signup for events
	public CalenderOfTheWeek() {	
		calenderView = new CalenderFrame(calenderData, calenderController);
		
		// creates and shows the enhanced jframe in event dispatch thread(AWT-EventQueue)
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				calenderView.createAndShowGUI();
			}
		});
	}
	
	public static void main(String [] args) {
		new CalenderOfTheWeek(); // main creates object and lets it work
	}
}
