/*
 * Robolectric test that starts the app as the launcher would and records what it shows. A stub
 * server runs for the whole test. The launcher activity is resolved from the manifest and its
 * splash is given time to run. The intent the splash starts is then followed to the next activity.
 * Finally every visible text of that screen, and of any dialog still showing, is printed, and a
 * PNG of both is written.
 */
package com.ralterix.android.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start command: launcher activity -> splash -> main screen; prints its texts and writes a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is stopped in finally, so a failure while showing the screen still frees the
        // port.
        AppServer.start(AppServer.DEFAULT_PORT);
        try {
            show();
        } finally {
            AppServer.stop();
        }
    }

    private void show() throws Exception {
        Activity main = launch();
        // Reads the most recent dialog of the run after both settle periods; it may be null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        File png = screenshot(main, dialog, new File("target/screenshots/app_start.png"));
        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        // Dialog texts are printed after the activity's texts.
        if (dialog != null && dialog.isShowing()) collectTexts(dialog.getWindow().getDecorView(), texts);
        System.out.println("== " + main.getClass().getName() + " ==");
        for (String text : texts) System.out.println(text);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Starts the manifest's launcher activity, lets its splash pass, and returns the activity it opens. */
    static Activity launch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first matching activity; if the manifest declares no launcher, the list is
        // empty and get(0) throws.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        // Three seconds of simulated main-looper time let posted work, such as a splash delay, run
        // before the next started activity is read.
        idle(Duration.ofSeconds(3));
        // Robolectric records started intents instead of launching them, so the next screen is
        // built by hand from that intent; if the splash started nothing, this is null and the next
        // line throws.
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(target, next).setup().get();
        idle(Duration.ofSeconds(2));
        return main;
    }

    static void idle(Duration duration) {
        // Advances the looper in 100 ms steps, so 3 seconds is 30 steps; the short real sleep
        // between steps gives other threads time to post results.
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static void collectTexts(View view, List<String> out) {
        // Views that are not visible are skipped along with their whole subtree; only non-empty
        // texts are kept, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    static File screenshot(Activity activity, Dialog dialog, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // The size comes from the decor view's last layout; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            // A translucent black wash imitates the dim behind a dialog before the dialog is
            // painted over it.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            View decor = dialog.getWindow().getDecorView();
            // The dialog is laid out at nine tenths of the root width and at most the root height;
            // for example, a 720 px root gives a 648 px dialog centred with 36 px on each side.
            int width = root.getWidth() * 9 / 10;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
            // save and restore keep the translation from affecting anything drawn after the
            // dialog.
            canvas.save();
            canvas.translate((root.getWidth() - width) / 2f, (root.getHeight() - decor.getMeasuredHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        // Creates target/screenshots if it is missing; PNG is lossless, so the quality value 100
        // has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
