package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;

public class VideoList extends Activity {
}
