package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;

public class SchoolNotify_Alert extends Activity {
}
