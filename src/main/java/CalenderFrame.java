import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/* The class that creates and enhances the window.
 * This is also the view of the MVC architecture
 * CalenderController is the controller, CalenderData is the model
 */

class CalenderFrame {
	// Member Values
	private JFrame calenderFrame;
	private CalenderData calenderData;
	private CalenderController calenderController;
	private JPanel tablePanel;
	private JTable table;
	private JPanel insertionPanel;
	private JComboBox startHour, startMinute, endHour, endMinute, days;
	private JTextField eventDescription;
	
	// Constructor
	public CalenderFrame(CalenderData calData, CalenderController calController) {
		this.calenderData = calData;
		this.calenderController = calController;
	}
	
	// Packs the window and prepares for viewing
	public void createAndShowGUI() {
		calenderFrame = new JFrame("Calender of the Week! Jane Doe - 0000000");
		// A 2 by 1 grid gives the table and the insertion panel equal height.
		calenderFrame.getContentPane().setLayout(new GridLayout(2, 1));
		calenderFrame.setLocation(200, 200);
		createTablePanel();
		createInsertionPanel();
		calenderFrame.getContentPane().add(tablePanel);
		calenderFrame.getContentPane().add(insertionPanel);
		calenderFrame.addWindowListener(calenderController); // sign up in the controller listener
		calenderFrame.pack();
		calenderFrame.setVisible(true);
	}
	
	// Creates the top panel (the table panel) of the frame
	private void createTablePanel() {
		tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBorder(BorderFactory.createTitledBorder("Calender Events"));
		MyTableModel tableModel = new MyTableModel(this.calenderData);
		table = new JTable(tableModel);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setPreferredScrollableViewportSize(new Dimension(500, 100));
		// Column indices 0 to 3 match the four columns of MyTableModel.
		table.getColumnModel().getColumn(0).setPreferredWidth(100);
		table.getColumnModel().getColumn(1).setPreferredWidth(50);
		table.getColumnModel().getColumn(2).setPreferredWidth(50);
		table.getColumnModel().getColumn(3).setPreferredWidth(300);
		JScrollPane scrollPane = new JScrollPane(table);
		tablePanel.add(scrollPane, BorderLayout.CENTER); // add the table to the middle of the panel
		JButton deleteButton = new JButton("Delete");
		JPanel deleteButtonPanel = new JPanel();
		deleteButtonPanel.add(deleteButton);
		deleteButton.addActionListener(new ActionListener() { // sign up in the action listener to catch delete requests
			public void actionPerformed(ActionEvent e) {
				// No sorter is set, so the view row equals the list index passed to deleteEvent.
				int selectedRow = table.getSelectedRow(); // get the selected row index
				
				if (selectedRow >= 0) { // if something is selected...
					calenderData.deleteEvent(selectedRow); // delete the entered element
					table.clearSelection(); // the row of the deleted event is no longer selected
					// The model reads the list directly and fires no change events, so the table
					// is refreshed by hand.
					table.updateUI(); // and update the table
				}
				else {
					JOptionPane.showMessageDialog(calenderFrame, "You must first select an event to delete!", "Deletion Error!", JOptionPane.ERROR_MESSAGE);
				}
			} 
		});
		tablePanel.add(deleteButtonPanel, BorderLayout.SOUTH); // add the delete button to the south of the panel
	}

	// Creates the bottom panel (the insertion panel) of the frame
	private void createInsertionPanel() {	
		insertionPanel = new JPanel();
		insertionPanel.setBorder(BorderFactory.createTitledBorder("Add Event"));
		insertionPanel.setLayout(new BorderLayout());
		
		startHour = new JComboBox(); // choose a value for the starting hour
		
		// Items are added in numeric order, so a combo box's selected index equals the hour or
		// minute it shows.
		for (int i = 0; i < 24; ++i) {
			startHour.addItem(((i / 10) == 0) ? ("0" + i) : ("" + i));
		}
		
		startMinute = new JComboBox(); // choose a value for the starting minute
		
		for (int i = 0; i < 60; ++i) {
			startMinute.addItem(((i / 10) == 0) ? ("0" + i) : ("" + i));
		}
		
		endHour = new JComboBox(); // choose a value for the ending hour
	
		for (int i = 0; i < 24; ++i) {
			endHour.addItem(((i / 10) == 0) ? ("0" + i) : ("" + i));
		}
		
		endMinute = new JComboBox(); // choose a value for the ending minute
	
		for (int i = 0; i < 60; ++i) {
			endMinute.addItem(((i / 10) == 0) ? ("0" + i) : ("" + i));
		}
	
		// The day index follows dayNames, so selected index 0 is Monday.
		days = new JComboBox(CalenderEvent.dayNames); // choose day of the week
		days.setBorder(BorderFactory.createTitledBorder("Day:"));
		
		JPanel startTimePanel = new JPanel();
		startTimePanel.add(startHour);
		startTimePanel.add(new JLabel("."));
		startTimePanel.add(startMinute);
		startTimePanel.setBorder(BorderFactory.createTitledBorder("Start:"));
		
		JPanel endTimePanel = new JPanel();
		endTimePanel.add(endHour);
		endTimePanel.add(new JLabel("."));
		endTimePanel.add(endMinute);
		endTimePanel.setBorder(BorderFactory.createTitledBorder("End:"));
		
		JPanel tempPanel = new JPanel();
		tempPanel.add(days);
		tempPanel.add(startTimePanel);
		tempPanel.add(endTimePanel);
		eventDescription = new JTextField(30); // text box to enter the event description
		eventDescription.setBorder(BorderFactory.createTitledBorder("Event Description:"));
		JButton addButton = new JButton("Add Event");
		
		addButton.addActionListener(new ActionListener() { // sign up in the action listener to catch add requests
			public void actionPerformed(ActionEvent e) {
				// get the entered data
				int sHour = startHour.getSelectedIndex();
				// Reading the indices avoids parsing the padded strings, since index and value
				// coincide.
				int sMin = startMinute.getSelectedIndex();
				int eHour = endHour.getSelectedIndex();
				int eMin = endMinute.getSelectedIndex();
				int day = days.getSelectedIndex();
				String desc = eventDescription.getText();
				
				// The start must be strictly before the end, so 10.30 to 10.30 is rejected, and
				// events cannot cross midnight.
				if (!(sHour > eHour || (sHour == eHour && sMin >= eMin))) {
					String retVal = calenderData.insertEvent(sHour, sMin, eHour, eMin, day, desc);
					
					// On a conflict nothing is inserted; the message shows the existing event as
					// formatted by its toString.
					if (retVal != null) { // if we have a conflict in our events...
						JOptionPane.showMessageDialog(calenderFrame, "Entered event conflicts with the following event:\n" + retVal, "Conflicting event", JOptionPane.ERROR_MESSAGE);
					}
					// a null result means the event was added to the calender
					table.updateUI(); // anyway, update the table
				}
				else { // if end time is earlier than the start time
					JOptionPane.showMessageDialog(calenderFrame, "Event start time must be less than end time!", "Input Error", JOptionPane.ERROR_MESSAGE);
				}				
			}
		});
		
		JPanel addButtonPanel = new JPanel();
		addButtonPanel.add(addButton);
			
		insertionPanel.add(tempPanel, BorderLayout.NORTH);
		insertionPanel.add(eventDescription, BorderLayout.CENTER);
		insertionPanel.add(addButtonPanel, BorderLayout.SOUTH);
	}
}
