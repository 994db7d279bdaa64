package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.support.v7.app.AppCompatActivity;

public class SchoolNotify_Alert extends AppCompatActivity {
}
