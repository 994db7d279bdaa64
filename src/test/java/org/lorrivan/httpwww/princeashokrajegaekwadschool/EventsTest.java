package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class EventsTest extends AppTest {
    ListView events;

    @Before
    public void loadEvents() throws Exception {
        signIn("student1", "0");
        SchoolEvent screen = Robolectric.buildActivity(SchoolEvent.class).setup().get();
        events = screen.findViewById(R.id.listEview);
        waitFor(() -> events.getChildCount() == 3);
    }

    @Test
    public void listsEventsWithLettersAndColoursInTurn() {
        int[] colors = app().getResources().getIntArray(R.array.androidcolors);
        String[][] rows = {{"Annual Sports Day", "A"}, {"science exhibition", "S"}, {"", "A"}};
        for (int i = 0; i < rows.length; i++) {
            TextView title = events.getChildAt(i).findViewById(R.id.title);
            RoundedLetterView letter = events.getChildAt(i).findViewById(R.id.rlv_name_view);
            assertEquals(rows[i][0], title.getText().toString());
            assertEquals(rows[i][1], ReflectionHelpers.getField(letter, "titleText"));
            assertEquals(colors[i], title.getCurrentTextColor());
            assertEquals(colors[i], ((Paint) ReflectionHelpers.getField(letter, "circlePaint")).getColor());
        }
    }

    @Test
    public void closingTheScreenWhileLoadingClosesItsDialog() throws Exception {
        ListView list = destroyWhileLoading(SchoolEvent.class, null).findViewById(R.id.listEview);
        waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void tappingAnEventShowsItsDetail() {
        events.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(ShowDetail.class.getName(), detail.getComponent().getClassName());
        ShowDetail screen = Robolectric.buildActivity(ShowDetail.class, detail).setup().get();
        assertEquals("Annual Sports Day", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("Date :20-12-2026 09:00 AM", ((TextView) screen.findViewById(R.id.postedDate)).getText().toString());
        assertEquals("All classes meet on the main ground. Wear the house T-shirt.",
                ((TextView) screen.findViewById(R.id.details)).getText().toString().trim());
    }
}
