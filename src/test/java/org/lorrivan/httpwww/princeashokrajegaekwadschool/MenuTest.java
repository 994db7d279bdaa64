package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
    static final List<Class<? extends Activity>> SCREENS = List.of(ShowDetail.class, SchoolEvent.class,
            SchoolGRL.class, SchoolSyllabus.class, SchoolReportDisplay.class);

    Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(app(), screen).putExtra("ClassId", "5")
                .putExtra("grNumber", "1001-FA2").putExtra("notifyDetail", "");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // taps Menu, then the item; returns what it started
    Intent choose(Activity screen, int item) {
        menuButton(screen).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        return nextStarted();
    }

    void assertOpens(Activity screen, int item, Class<? extends Activity> opened) {
        assertEquals(opened.getName(), choose(screen, item).getComponent().getClassName());
    }

    @Test
    public void unpaidTheGatedItemsAskForFeesAndOpenNothing() {
        signIn("student1", "0");
        int toasts = 0;
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen);
            for (int item : new int[] {R.id.about_school, R.id.principal_desk, R.id.video_lnk}) {
                assertNull(choose(activity, item));
                assertEquals(++toasts, ShadowToast.shownToastCount());
                assertEquals("Please Pay Fees By Clicking Payment Status Button", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void paidTheGatedItemsOpenTheirScreens() {
        signIn("student1", "0");
        new SessionManager(app()).setPaymentStatus("1");
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen);
            assertOpens(activity, R.id.about_school, SchoolInfo.class);
            assertOpens(activity, R.id.principal_desk, SchoolNotify_Alert.class);
            assertOpens(activity, R.id.video_lnk, VideoList.class);
        }
        AppCompatActivity about = Robolectric.buildActivity(SchoolInfo.class).setup().get();
        assertEquals("About School", about.getSupportActionBar().getTitle());
    }

    @Test
    public void thePlainItemsOpenTheirScreens() {
        signIn("student1", "0");
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen);
            assertOpens(activity, R.id.add_new_gr_no, AddNewGRNumber.class);
            assertOpens(activity, R.id.payment_status, SchoolGRL.class);
            assertOpens(activity, R.id.home, MainActivity.class);
        }
    }
}
