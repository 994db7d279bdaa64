package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentStatusTest extends AppTest {

    ListView load(String uid, String teacherStatus) throws Exception {
        signIn(uid, teacherStatus);
        SchoolGRL screen = Robolectric.buildActivity(SchoolGRL.class).setup().get();
        return screen.findViewById(R.id.listGRNNOView);
    }

    @Test
    public void listsTheSignedInUsersGrNumbers() throws Exception {
        ListView list = load("student1", "0");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("GR No : 1001", row(list, 0, R.id.title));
        assertEquals("GR No : 1002", row(list, 1, R.id.title));
        assertTrue(row(list, 0, R.id.artist).startsWith("Payment Status : Not Paid"));
        assertEquals("0", new SessionManager(app()).getPaymentStatus());
    }

    @Test
    public void aPaidGrSetsThePaymentStatus() throws Exception {
        ListView list = load("payer", "0");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Payment Status : Paid\nPayment Date : 01-06-2026\nExpiry Date : 31-05-2027", row(list, 0, R.id.artist));
        assertEquals("1", new SessionManager(app()).getPaymentStatus());
    }

    @Test
    public void anUnknownUserGetsTheServersErrorMessage() throws Exception {
        ListView list = load("nobody", "0");
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("No GR number is registered for this user", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheScreenWhileLoadingClosesItsDialog() throws Exception {
        signIn("student1", "0");
        ListView list = destroyWhileLoading(SchoolGRL.class, null).findViewById(R.id.listGRNNOView);
        waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void aTeacherLoadsNothing() throws Exception {
        ListView list = load("student1", "1");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(list.getAdapter());
    }
}
