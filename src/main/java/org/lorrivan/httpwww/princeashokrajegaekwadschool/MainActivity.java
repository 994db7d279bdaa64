package org.lorrivan.httpwww.princeashokrajegaekwadschool;

// Home: the school's events screen, behind its login check.
public class MainActivity extends SchoolEvent {
}
