package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void signedOutLauncherSignsInAndLoadsEvents() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        Intent login = nextStarted();
        assertEquals(WelcomeScreen.class.getName(), login.getComponent().getClassName());

        WelcomeScreen welcome = Robolectric.buildActivity(WelcomeScreen.class, login).setup().get();
        EditText userId = welcome.findViewById(R.id.userId);
        userId.setText("student1");
        ((ViewGroup) userId.getParent()).getChildAt(1).performClick();
        assertEquals("student1", new SessionManager(app()).getUserDetails().get("uid"));
        assertTrue(welcome.isFinishing());
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ListView events = main.findViewById(R.id.listEview);
        waitFor(() -> events.getAdapter() != null);
        assertEquals(3, events.getAdapter().getCount());
    }
}
