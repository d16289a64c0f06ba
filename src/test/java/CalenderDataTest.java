import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/* Tests the rules of the model
 * An event is added only where it overlaps no other event of the same day
 */

class CalenderDataTest {
	private static final File CALENDER_FILE = new File("calenderofweek.cal");
	
	@BeforeEach
	@AfterEach
	void removeFile() {
		CALENDER_FILE.delete();
	}
	
	@Test
	void insertEventRefusesOverlapsAndKeepsOrder() {
		CalenderData data = new CalenderData();
		assertNull(data.insertEvent(9, 0, 10, 30, 0, "Physics"));
		String physics = "Monday 09.00-10.30 Physics";
		
		assertEquals(physics, data.insertEvent(10, 0, 11, 0, 0, "Starts inside")); // overlaps an earlier event
		assertEquals(physics, data.insertEvent(8, 0, 9, 30, 0, "Ends inside")); // overlaps a later event
		assertEquals(physics, data.insertEvent(9, 0, 9, 15, 0, "Same start"));
		assertEquals(1, data.getEntryCount());
		
		assertNull(data.insertEvent(10, 30, 12, 0, 0, "Right after")); // starts when another ends
		assertNull(data.insertEvent(8, 0, 9, 0, 0, "Right before")); // ends when another starts
		assertNull(data.insertEvent(9, 0, 10, 30, 1, "Other day"));
		assertEquals("Monday 08.00-09.00 Right before", data.getEventAt(0).toString());
		assertEquals(physics, data.getEventAt(1).toString());
		assertEquals("Monday 10.30-12.00 Right after", data.getEventAt(2).toString());
		assertEquals("Tuesday 09.00-10.30 Other day", data.getEventAt(3).toString());
	}
	
	@Test
	void unreadableFileGivesEmptyCalender() throws Exception {
		Files.writeString(CALENDER_FILE.toPath(), "not a saved calender");
		CalenderData data = new CalenderData();
		assertEquals(0, data.getEntryCount());
		assertNull(data.insertEvent(9, 0, 10, 0, 0, "Physics"));
		assertEquals(1, data.getEntryCount());
	}
}
