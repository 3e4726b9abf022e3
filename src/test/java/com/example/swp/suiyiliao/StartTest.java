package com.example.swp.suiyiliao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the manifest's launcher, run under Robolectric. Prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loggedOutStartShowsLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // an installed app is signed (LoginActivity prints its key hash); Robolectric's package has no signature
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.example.swp.suiyiliao.view.activity.LoginActivity", next.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(launchedClass(next), next).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(first.getWindow().getDecorView(), texts);
        System.out.println("First screen (" + first.getClass().getSimpleName() + "):" + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchedClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                out.append("\n  ").append(text);
            } else if (hint != null && hint.length() > 0) {
                out.append("\n  [").append(hint).append("]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
