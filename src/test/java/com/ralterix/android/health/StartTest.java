/*
 * Start-up tests that launch the app through AppStart while AppServer runs for the whole class.
 * Each test inspects either the activity that launch returns or the latest dialog Robolectric
 * recorded. The tests check that the launcher lands on MainActivity with both tabs and page 0
 * selected, and that a first run shows the agreement dialog. They also check that the positive
 * button sets the privacy flag in AdLocalCache, and that once the dialogs are answered a later
 * launch adds no dialog.
 */
package com.ralterix.android.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves all four tests; JUnit requires BeforeClass and AfterClass methods to
        // be static.
        AppServer.start(AppServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void launcherOpensMainScreenWithBothTabs() throws Exception {
        Activity main = AppStart.launch();
        assertEquals("com.ralterix.android.health.ui.MainActivity", main.getClass().getName());
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(main.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("健康看板"));
        assertTrue(texts.contains("健康科普"));
        ViewPager2 pager = main.findViewById(R.id.pager);
        // The pager starts on the first page before any tab is touched.
        assertEquals(0, pager.getCurrentItem());
        ArrayList<View> tabs = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(tabs, "健康科普", View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void firstRunShowsPrivacyDialog() throws Exception {
        AppStart.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        // The title is read from the AppCompat alert layout's own title id, so the dialog must be
        // an AppCompat AlertDialog.
        assertEquals("用户协议与隐私政策", title.getText().toString());
    }

    @Test
    public void agreeingStoresIt() throws Exception {
        AppStart.launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The flag must be false before the click, so the assertion below shows that the positive
        // button is what set it.
        assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling 300 ms runs the work the button posts before the flag is read.
        AppStart.idle(Duration.ofMillis(300));
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
    }

    @Test
    public void nextStartShowsNoDialog() throws Exception {
        AppStart.launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After agreeing, the dialog now reported as latest is closed with its negative button.
        AppStart.idle(Duration.ofMillis(300));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.idle(Duration.ofMillis(300));
        Dialog last = ShadowDialog.getLatestDialog();
        AppStart.launch();
        // assertSame shows that the second launch recorded no new dialog, because the latest one
        // is still the dialog from before it.
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
