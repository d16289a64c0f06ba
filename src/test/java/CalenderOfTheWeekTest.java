import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/* Tests the jobs of the program through its real window
 * Starts CalenderOfTheWeek, then uses the Add Event panel, the table and the Delete button
 */

class CalenderOfTheWeekTest {
	private static final File CALENDER_FILE = new File("calenderofweek.cal");
	private JFrame frame;
	
	@BeforeEach
	void removeFile() {
		CALENDER_FILE.delete();
	}
	
	@AfterEach
	void closeWindow() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
		CALENDER_FILE.delete();
	}
	
	@Test
	void startShowsSavedEvents() throws Exception {
		CalenderData saved = new CalenderData();
		saved.insertEvent(8, 0, 9, 45, 2, "Chemistry");
		saved.storeToFile();
		start();
		assertEquals(List.of("Wednesday 08.00 09.45 Chemistry"), rows());
	}
	
	@Test
	void addShowsEventsInDayAndTimeOrder() throws Exception {
		start();
		SwingUtilities.invokeAndWait(() -> {
			add(1, 14, 0, 15, 30, "Algebra");
			add(0, 9, 5, 10, 30, "Physics");
		});
		assertEquals(List.of("Monday 09.05 10.30 Physics", "Tuesday 14.00 15.30 Algebra"), rows());
	}
	
	@Test
	void addRefusesBadTimesAndConflicts() throws Exception {
		start();
		SwingUtilities.invokeAndWait(() -> add(0, 9, 0, 10, 30, "Physics"));
		String inputError = "Input Error: Event start time must be less than end time!";
		assertEquals(inputError, dialogOf(() -> add(0, 11, 0, 11, 0, "Same time")));
		assertEquals(inputError, dialogOf(() -> add(0, 12, 0, 11, 30, "Backwards")));
		assertEquals("Conflicting event: Entered event conflicts with the following event:\nMonday 09.00-10.30 Physics",
			dialogOf(() -> add(0, 10, 0, 11, 0, "Overlap")));
		assertEquals(List.of("Monday 09.00 10.30 Physics"), rows());
	}
	
	@Test
	void deleteRemovesSelectedEvent() throws Exception {
		start();
		SwingUtilities.invokeAndWait(() -> {
			add(0, 9, 0, 10, 30, "Physics");
			add(1, 14, 0, 15, 30, "Algebra");
			find(JTable.class).get(0).setRowSelectionInterval(1, 1);
			button("Delete").doClick();
		});
		assertEquals(List.of("Monday 09.00 10.30 Physics"), rows());
		// the deleted row was the last one, so nothing is selected now
		assertEquals("Deletion Error!: You must first select an event to delete!", dialogOf(() -> button("Delete").doClick()));
		assertEquals(List.of("Monday 09.00 10.30 Physics"), rows());
	}
	
	@Test
	void closeSavesEventsAndEndsWindow() throws Exception {
		start();
		SwingUtilities.invokeAndWait(() -> {
			add(4, 13, 15, 14, 0, "Seminar");
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		});
		assertFalse(frame.isDisplayable());
		CalenderData loaded = new CalenderData();
		assertEquals(1, loaded.getEntryCount());
		assertEquals("Friday 13.15-14.00 Seminar", loaded.getEventAt(0).toString());
	}
	
	// Starts the program and finds its window
	private void start() throws Exception {
		new CalenderOfTheWeek();
		SwingUtilities.invokeAndWait(() -> {}); // the window is shown on the event thread
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing()) {
				frame = (JFrame)f;
			}
		}
	}
	
	// Fills in the Add Event panel and presses "Add Event"; a combo box's index is its value
	private void add(int day, int sHour, int sMin, int eHour, int eMin, String desc) {
		List<JComboBox> boxes = find(JComboBox.class); // day, start hour, start minute, end hour, end minute
		int[] values = {day, sHour, sMin, eHour, eMin};
		
		for (int i = 0; i < values.length; ++i) {
			boxes.get(i).setSelectedIndex(values[i]);
		}
		
		find(JTextField.class).get(0).setText(desc);
		button("Add Event").doClick();
	}
	
	// Runs an action on the event thread, closes the error dialog it opens and returns its title and message
	private String dialogOf(Runnable action) throws Exception {
		SwingUtilities.invokeLater(action);
		
		for (int i = 0; i < 100; ++i) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JDialog dialog = (JDialog)w;
					String text = dialog.getTitle() + ": " + ((JOptionPane)dialog.getContentPane().getComponent(0)).getMessage();
					SwingUtilities.invokeAndWait(() -> dialog.dispose());
					return text;
				}
			}
			
			Thread.sleep(50);
		}
		
		return null;
	}
	
	// Reads the table, one line a row
	private List<String> rows() throws Exception {
		List<String> rows = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			JTable table = find(JTable.class).get(0);
			
			for (int r = 0; r < table.getRowCount(); ++r) {
				String row = "";
				
				for (int c = 0; c < table.getColumnCount(); ++c) {
					row += " " + table.getValueAt(r, c);
				}
				
				rows.add(row.trim());
			}
		});
		return rows;
	}
	
	private JButton button(String text) {
		for (JButton b : find(JButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		
		return null;
	}
	
	// Lists the window's components of a type, in the order they were added
	private <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(frame.getContentPane(), type, found);
		return found;
	}
	
	private <T> void collect(Container container, Class<T> type, List<T> found) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			
			if (c instanceof Container) {
				collect((Container)c, type, found);
			}
		}
	}
}
