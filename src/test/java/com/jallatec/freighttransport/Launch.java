/*
 * Drives the app from its launcher activity as far as it goes without input, then reports where it
 * stopped. start builds BootActivity, lets the main looper run, and builds each activity the
 * current one started from that intent; after that it prints the visible texts through print and
 * draws the decor view into a PNG. print walks the view tree depth first, so texts come out in
 * child order.
 */
package com.jallatec.freighttransport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.mvp.boot.BootActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start: launches BootActivity under Robolectric as a device would, follows
 * the screens the app starts, prints the texts of the screen it lands on and saves a screenshot to
 * target/screen.png. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its first
        // routing decision can already be queued.
        Activity screen = Robolectric.buildActivity(BootActivity.class).setup().get();
        // At most five hops, so two screens that keep starting each other cannot loop forever; if
        // Boot starts one screen that starts nothing, hop 0 builds it and hop 1 finds no intent
        // and breaks.
        for (int hop = 0; hop < 5; hop++) {
            // Advancing the paused main looper five seconds of virtual time runs runnables posted
            // with a delay before the started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // getNextStartedActivity removes the intent it returns from the shadow's record, so
            // each start is followed once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The class is resolved by reflection from the intent's component; asSubclass throws
            // ClassCastException if it is not an Activity. Passing the intent keeps its extras for
            // the new screen.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        // A last idle lets the landed screen finish posted work before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        print(root);
        // createBitmap throws IllegalArgumentException on a zero width or height, so the decor
        // view must already be laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; if target/ is missing, FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // An invisible or gone view ends the walk for its whole subtree, so texts of hidden
        // children never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView and are printed too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
