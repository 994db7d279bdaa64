package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SyllabusTest extends AppTest {
    ActivityController<SchoolSyllabus> screen;

    static Intent intent(String classId) {
        return new Intent(app(), SchoolSyllabus.class).putExtra("ClassId", classId);
    }

    ListView load(String classId, int subjects) throws Exception {
        screen = Robolectric.buildActivity(SchoolSyllabus.class, intent(classId)).setup();
        ListView list = screen.get().findViewById(R.id.listSyllabusView);
        waitFor(() -> list.getChildCount() == subjects);
        return list;
    }

    @Test
    public void listsTheSubjectsOfTheClass() throws Exception {
        ListView five = load("5", 2);
        assertEquals("Mathematics", row(five, 0, R.id.title));
        assertEquals("File Name : maths-5.pdf", row(five, 0, R.id.artist));
        assertEquals("English", row(five, 1, R.id.title));
        ListView six = load("6", 1);
        assertEquals("Science", row(six, 0, R.id.title));
        assertEquals("File Name : science-6.pdf", row(six, 0, R.id.artist));
    }

    @Test
    public void tappingASubjectDownloadsItsPdfAndOpensAViewer() throws Exception {
        load("5", 2).getChildAt(0).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        File pdf = new File(Environment.getExternalStorageDirectory(), "example.pdf");
        assertEquals(pdf.getPath(), view.getData().getPath());
        assertArrayEquals(Files.readAllBytes(new File("stubs/Syllabus/maths-5.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void aFailedDownloadOpensNoEarlierFile() throws Exception {
        load("5", 2).getChildAt(0).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        nextStarted();
        load("7", 1).getChildAt(0).performClick();
        Dialog downloading = ShadowDialog.getLatestDialog();
        waitFor(() -> !downloading.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void closingTheScreenWhileLoadingOrDownloadingClosesItsDialog() throws Exception {
        ListView loaded = destroyWhileLoading(SchoolSyllabus.class, intent("5")).findViewById(R.id.listSyllabusView);
        waitFor(() -> loaded.getAdapter() != null);
        ListView five = load("5", 2);
        destroyWhileHeld(() -> {
            five.getChildAt(0).performClick();
            return screen;
        });
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    @Test
    public void withNoPdfViewerItSaysSo() throws Exception {
        shadowOf(app()).checkActivities(true);
        load("5", 2).getChildAt(1).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Application Available to View PDF", ShadowToast.getTextOfLatestToast());
    }
}
