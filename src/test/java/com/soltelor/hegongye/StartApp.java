/*
 * Runs the app's launch screen once under Robolectric and reports what it shows, without
 * assertions. main runs the nested Screen test through JUnit and turns its result into the exit
 * code. Screen.start builds SplashActivity, lets the main looper's clock advance, prints the
 * visible view tree, and renders the window plus any showing dialog fragments into one PNG. print
 * walks the tree depth-first and is shared by the window and the dialogs.
 */
package com.soltelor.hegongye;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soltelor.hegongye.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, against the stand-in server: runs SplashActivity,
 * idles it, prints the screen it reaches (view tree with texts, dialogs included) and writes a
 * screenshot to target/screen.png. Run by the README's start command.
 */
public class StartApp {

    public static void main(String[] args) {
        // Set before any test class is loaded, so code that reads this property during the run
        // sees Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        // Failures are printed as stack traces, and the process exits with 0 only when every test
        // passed.
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void start() throws Exception {
            System.out.println("stand-in server: " + TestApp.SERVER.baseUrl());
            // setup() takes the activity through create, start and resume before it is returned.
            FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advances the main looper's clock by one second so that the splash screen's delayed
            // posts run before the screen is read.
            TestApp.idleFor(1000);
            View decor = splash.getWindow().getDecorView();
            print(splash.getClass().getName(), decor, 0);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            // A dialog's window is not part of the activity's decor view, so each showing dialog
            // is printed and drawn on its own; dialog fragments whose dialog is null are skipped.
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    View dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                    print("dialog " + f.getClass().getName(), dialog, 1);
                    canvas.save();
                    // Centres the dialog on the screen, e.g. a 1080×1920 decor and an 800×600
                    // dialog give a shift of (140, 660); save/restore keeps the shift from
                    // carrying over to the next dialog.
                    canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
                    dialog.draw(canvas);
                    canvas.restore();
                }
            }
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screen.png");
        }

        private static void print(String title, View view, int depth) {
            // Only the two top-level calls pass a title, and the header prints even when the view
            // itself is not visible.
            if (depth <= 1 && title != null) System.out.println("== " + title);
            // GONE and INVISIBLE views are skipped together with their whole subtree.
            if (view.getVisibility() != View.VISIBLE) return;
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(view.getClass().getSimpleName());
            // getResourceEntryName throws for ids that have no resource entry (such as generated
            // ids), so those lines keep only the class name.
            if (view.getId() != View.NO_ID) {
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException ignored) {
                    // ids without a name
                }
            }
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                line.append(" \"").append(tv.getText()).append('"');
                // The hint is shown only when the text is empty, so a filled field prints just its
                // text.
                if (tv.getText().length() == 0 && tv.getHint() != null) line.append(" hint \"").append(tv.getHint()).append('"');
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(null, group.getChildAt(i), depth + 1);
            }
        }
    }
}
