/*
 * Runs the app from its launcher entry under Robolectric and reports the first screen that stays
 * open. start resolves the launcher activity from the package manager and opens it with open. It
 * keeps following the next started activity while the current one is finishing. It then idles the
 * main looper, prints the visible text tree with print and renders the decor view into a PNG.
 * Native graphics mode makes the drawn bitmap hold real pixels.
 */
package com.cyvelia.brunei.rider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: `mvn -q test -Dtest=Launch`. Robolectric creates Dart and the launcher activity
 * from the manifest against the stub backend, follows the screens the app opens by itself, then
 * prints the visible screen's text and writes its picture to target/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first activity answering the launcher intent and throws if none does.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Activity activity = open(launcher.activityInfo.name, main);
        Intent next;
        // The loop stops at the first activity that is not finishing or that started nothing, so a
        // screen that hands off and closes is followed to the next one.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && activity.isFinishing()) {
            activity = open(next.getComponent().getClassName(), next);
        }
        // Runs pending main-thread tasks so the screen is settled before it is read and drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(screen);
        // The bitmap takes the laid-out size of the decor view; createBitmap rejects a zero width
        // or height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative, so the file lands in target under the working directory, which
        // must exist for the stream to open.
        File file = new File("target", "launch.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /** Creates the activity, and starts and resumes it only when it is not finishing, as Android does. */
    private static Activity open(String name, Intent intent) throws ClassNotFoundException {
        // Class.forName throws for an unknown name, and asSubclass throws ClassCastException for a
        // class that is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            // postCreate, resume and visible follow start so the window is attached and laid out
            // like a shown activity.
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    private static void print(View view) {
        // An invisible or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText reports its hint instead, so empty input fields still show what
            // they ask for.
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are printed depth-first, in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
