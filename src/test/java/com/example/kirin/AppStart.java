/*
 * Drives the app from its launcher screen through each screen it opens by itself. show builds an
 * activity from an intent, runs it to resumed, and prints its title and visible view tree. start
 * repeatedly waits up to 3 s for the current screen to start another one, then shows that one. The
 * walk stops at the first screen that starts nothing in time.
 */
package com.example.kirin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start: runs the manifest's launcher under Robolectric against the backend stand-in and
 * prints each screen that opens, from the splash to the login screen. Not a test (surefire skips
 * the name); run it with the README's start command.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        // The starting screen is whatever the manifest marks as launcher, so changing the launcher
        // changes where the walk begins.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        while (true) {
            Activity from = screen;
            final Intent[] started = new Intent[1];
            long end = System.currentTimeMillis() + 3000;
            // Idling the main looper lets posted and delayed work run, such as a splash screen's
            // timer, while the 3 s wall-clock limit runs.
            while (started[0] == null && System.currentTimeMillis() < end) {
                idle();
                started[0] = shadowOf(from).getNextStartedActivity();
            }
            if (started[0] == null) {
                // A screen that opens nothing within 3 s ends the run.
                return;
            }
            screen = show(started[0]);
        }
    }

    private Activity show(Intent intent) {
        Activity activity;
        try {
            // The class is resolved from the started intent's component, and setup() takes the
            // screen through create, start and resume before it is printed.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle();
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views whose id is above this value get a line. Their children are still walked
        // either way.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String line = indent + view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line += ": " + ((TextView) view).getText();
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children reuse the same indent, so the printed tree is a flat list in layout
                // order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
