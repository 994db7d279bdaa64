package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;

public class AddNewGRNumber extends Activity {
}
