package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the school's sign-in service, which is not part of this app: it takes a user id and
 * opens the login session for it, then goes home.
 */
public class WelcomeScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
    }

    public void signIn(View v) {
        String uid = ((EditText) findViewById(R.id.userId)).getText().toString();
        new SessionManager(getApplicationContext()).createUserLoginSession("", uid, "", uid, "", "0");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
