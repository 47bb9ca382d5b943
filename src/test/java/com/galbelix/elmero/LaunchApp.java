/*
 * Drives the app end to end in one test. It resolves the launcher activity through the package
 * manager, runs it, taps the consent button and follows the activity that started. It then repeats
 * from the launcher with the state the first run left. start builds and shows an activity, pumps
 * the main looper for about two seconds, prints the visible view tree through dump and saves a
 * screenshot numbered by the shots counter. The backend server is stopped in finally even when a
 * step throws.
 */
package com.galbelix.elmero;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the backend stand-in, then the app from the manifest's LAUNCHER activity the way
 * the launcher does, as a first-time user who agrees to the consent panel, then as a returning
 * user. Prints each screen's view tree and writes target/screenshots/NN-Screen.png.
 * mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * Counts screenshots across start calls, so the files sort in the order the screens were
     * shown, starting at 01.
     */
    private int shots;

    @Test
    public void launch() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // setPackage limits the query to this app's own activities.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            // The first match is taken; with no launcher activity in the manifest, get(0) throws
            // and the test fails.
            String launcher = found.get(0).activityInfo.name;

            // setClassName makes the intent explicit, which start needs because it reads the
            // component's class name; it also changes main itself.
            Activity splash = start(main.setClassName(pkg, launcher));
            View agree = splash.findViewById(R.id.splash_proto_agree);
            System.out.println("tapping " + ((TextView) agree).getText());
            agree.performClick();
            // next returns null if the tap started nothing, and start then fails on getComponent.
            start(next());

            System.out.println("second start");
            // main already carries the component from the first call, so this copy is set to the
            // same class again.
            start(new Intent(main).setClassName(pkg, launcher));
            start(next());
        } finally {
            server.stop();
        }
    }

    /**
     * Takes the next recorded activity start that has not yet been read.
     */
    private static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate and resume, then visible attaches the window so
        // views get real sizes for drawing.
        Activity a = Robolectric.buildActivity(c, intent).setup().visible().get();
        // answers and images arrive on other threads, each posting its next step to the main thread
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of a 100 ms sleep followed by draining due main-looper tasks give
            // other threads about two seconds; slower work is missed by the dump and the
            // screenshot.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View root = a.getWindow().getDecorView();
        // The suffix marks a screen that finished itself while starting.
        System.out.println("== " + c.getSimpleName() + (a.isFinishing() ? " (finishing)" : ""));
        dump(root, "");
        // The Config qualifiers give a 360x640 dp screen at xhdpi's 2x, i.e. 720x1280 px; a root
        // of zero width or height would make createBitmap throw.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // %02d pads the counter, so the third shot is saved as 03-<class name>.png.
        File out = new File(String.format("target/screenshots/%02d-%s.png", ++shots, c.getSimpleName()));
        // Creates target/screenshots relative to the working directory; the result is ignored
        // because the folder may already exist.
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("screenshot " + out.getPath());
        return a;
    }

    private static void dump(View v, String indent) {
        // Invisible and gone views are left out, together with their whole subtrees.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Newlines are flattened so each view stays on one printed line.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText().toString().replace('\n', ' ') + "\"" : "";
        // The length includes the leading space and quote, so the cut keeps 56 characters of text
        // plus an ellipsis and quote, 60 in all.
        if (text.length() > 60) {
            text = text.substring(0, 58) + "…\"";
        }
        // Each line shows the simple class name and the laid-out size in px, indented two spaces
        // per depth.
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
