package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ReportCardTest extends AppTest {

    static Intent intent(String grNumber) {
        return new Intent(app(), SchoolReportDisplay.class).putExtra("grNumber", grNumber);
    }

    ActivityController<SchoolReportDisplay> start(String grNumber) {
        return Robolectric.buildActivity(SchoolReportDisplay.class, intent(grNumber)).setup();
    }

    // each row of the marks table as its cells' texts joined by " | "
    void assertReport(String grNumber, String... rows) throws Exception {
        SchoolReportDisplay screen = start(grNumber).get();
        TableLayout table = screen.findViewById(R.id.maintable);
        waitFor(() -> table.getChildCount() > 0);
        assertEquals("Student Name: Asha Patil(1001)", ((TextView) screen.findViewById(R.id.studentName)).getText().toString());
        assertEquals("Blood Group: B+", ((TextView) screen.findViewById(R.id.bloodGrp)).getText().toString());
        List<String> shown = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(((TextView) ((ViewGroup) row.getChildAt(c)).getChildAt(0)).getText().toString());
            }
            shown.add(String.join(" | ", cells));
        }
        assertEquals(List.of(rows), shown);
    }

    @Test
    public void formativeAssessment() throws Exception {
        assertReport("1001-FA2", "Subject | PT | NS | SEA", "Mathematics | 18 | 9 | A1", "English | 16 | 8 | A2");
    }

    @Test
    public void firstTerm() throws Exception {
        assertReport("1001-TR1", "Subject | PT | NS | SEA | WR | *GP",
                "Mathematics | A1 | A2 | B1 | A1 | 9", "English | B1 | A2 | A2 | A2 | 8");
    }

    @Test
    public void secondTerm() throws Exception {
        assertReport("1001-TR2", "Subject | FA3 (10%) | FA4 (10%) | SA2 (30%) | Total (50%) | *GP",
                "Mathematics | A2 | A1 | A1 | A1 | 9", "English | B2 | B1 | B1 | B1 | 7");
    }

    @Test
    public void aReportCardTheServerDoesNotHoldShowsItsMessageAndNoNulls() throws Exception {
        SchoolReportDisplay screen = start("9999-FA2").get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No report card found", ShadowToast.getTextOfLatestToast());
        assertFalse(((TextView) screen.findViewById(R.id.studentName)).getText().toString().contains("null"));
    }

    @Test
    public void closingTheScreenWhileLoadingClosesItsDialog() throws Exception {
        TableLayout table = destroyWhileLoading(SchoolReportDisplay.class, intent("1001-FA2")).findViewById(R.id.maintable);
        waitFor(() -> table.getChildCount() > 0);
    }
}
