package com.example.swp.suiyiliao;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * The program's start: the manifest's launcher, run under Robolectric with the backend stand-in up and nobody
 * logged in. Prints what the first screen shows.
 */
public class StartTest extends AppTest {

    @Test
    public void loggedOutStartShowsLogin() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launched screen only forwards; next() takes the screen it starts, which with nobody
        // logged in must be the log-in screen.
        Activity first = next(show(launch));
        assertEquals("LoginActivity", first.getClass().getSimpleName());
        System.out.println("First screen (" + first.getClass().getSimpleName() + "):" + texts(first));
    }
}
