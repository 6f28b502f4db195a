/*
 * Builds the launch intent from the package manager, loads its target class as an
 * AppCompatActivity and drives it through setup under Robolectric at a 360dp by 640dp xhdpi
 * screen. Because the question view appears only after later work, the test alternates real sleeps
 * with main-looper idling until that view exists. It then reads the action bar and the question,
 * walks the control container for button labels, and renders the decor view into a bitmap for the
 * PNG.
 */
package com.walhalla.eysenck_iq_test.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.walhalla.eysenck_iq_test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: launches the manifest's launcher activity with the real question
 * bank, prints the first screen and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity declares the launcher category,
        // which would fail on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException unless the launcher is an AppCompatActivity, which
        // the getSupportActionBar calls below rely on.
        Class<? extends AppCompatActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        AppCompatActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The sleep gives background threads real time and the idle runs whatever they posted to
        // the main thread; with no timeout, the loop never ends if the question view never
        // appears.
        while (activity.findViewById(R.id.question) == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title:    " + activity.getSupportActionBar().getTitle());
        System.out.println("Subtitle: " + activity.getSupportActionBar().getSubtitle());
        System.out.println("Question: " + ((TextView) activity.findViewById(R.id.question)).getText());
        printOptions(activity.findViewById(R.id.control_container));

        View screen = activity.getWindow().getDecorView();
        // The decor view takes the qualifier size, 360dp and 640dp at xhdpi's factor of 2, so
        // about 720 by 1280 pixels; native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory is missing.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:   target/screen.png");
    }

    /**
     * Depth-first walk printing each Button's text in child order; views that are neither buttons
     * nor groups print nothing.
     */
    private static void printOptions(View view) {
        if (view instanceof Button) {
            System.out.println("Option:   " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printOptions(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
