/*
 * Robolectric tests drive the app's screens as a device would, starting from the launcher intent
 * or an action string and then from the intent each button click starts. Each started intent goes
 * through the package manager, and the resolved activity class is built and set up. Each screen
 * check then reads the WebView shadow for the last loaded URL, the JavaScript setting and the
 * exact client class. The static arrays are shared by the tests, and BUTTONS and SCREENS are
 * paired by index.
 */
package com.welnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen is reached as a device reaches it: from the launcher entry or a button's intent. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Expected both on the launcher screen and after any button pressed on the sign-out screen.
     */
    static final String SIGN_IN = "https://login.live.com/login.srf?wa=wsignin1.0&rpsnv=11&ct=1349817505&rver=6.1.6206.0&wp=MBI&wreply=http:%2F%2Fmail.live.com%2Fm%2F&lc=1033&id=64855&pcexp=false&snsc=1";
    /**
     * Index i here must match index i in SCREENS; reordering one array alone breaks
     * barOnOtherScreensOpensEachScreen.
     */
    static final int[] BUTTONS = {R.id.IVbrowse, R.id.IVpost, R.id.IVaccount, R.id.IVfullsite};
    static final Class<?>[] SCREENS = {inbox.class, post.class, account.class, fullsite.class};

    /**
     * With checkActivities(true), a startActivity call whose intent resolves to no activity throws
     * at the click instead of being recorded silently.
     */
    @Before
    public void failUnresolvedIntents() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Starts the activity that the package manager resolves for the intent. */
    static Activity startResolved(Intent intent, int flags) throws Exception {
        // Flags are 0 for the launcher lookup and MATCH_DEFAULT_ONLY for implicit actions, which
        // keeps only activities declaring CATEGORY_DEFAULT, as a real implicit startActivity
        // requires.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, flags);
        assertNotNull("nothing resolves " + intent, info);
        // asSubclass throws ClassCastException if the resolved component is not an Activity.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the page load in onCreate has happened before
        // any assertion.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launch() throws Exception {
        // setPackage limits resolution to this app's own launcher entry.
        return startResolved(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.welnelor"), 0);
    }

    static Activity open(String action) throws Exception {
        return startResolved(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY);
    }

    /** Presses the button and starts what its intent resolves to. */
    static Activity press(Activity screen, int button) throws Exception {
        // performClick returns true only when a click listener is attached; the intent that
        // listener started is then popped from the shadow's queue.
        assertTrue(screen.findViewById(button).performClick());
        return startResolved(shadowOf(screen).getNextStartedActivity(), PackageManager.MATCH_DEFAULT_ONLY);
    }

    static void assertPage(Activity screen, Class<?> client, String url) {
        WebView web = screen.findViewById(R.id.webview);
        // Only the most recent loadUrl counts, so a later load in the screen would replace the
        // checked URL.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Exact class equality, so a subclass of the expected client fails.
        assertEquals(client, shadowOf(web).getWebViewClient().getClass());
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        assertEquals(WView.class, screen.getClass());
        assertPage(screen, HelloWebViewClient.class, SIGN_IN);
    }

    @Test
    public void browseOpensInbox() throws Exception {
        assertPage(press(launch(), R.id.IVbrowse), InboxWebViewClient.class, "https://blu170.mail.live.com/m/?id=64855");
    }

    @Test
    public void accountOpensFolders() throws Exception {
        assertPage(press(launch(), R.id.IVaccount), AccountWebViewClient.class, "https://blu170.mail.live.com/m/folders.m/list");
    }

    @Test
    public void postOpensCompose() throws Exception {
        assertPage(press(launch(), R.id.IVpost), PostWebViewClient.class,
                "https://blu170.mail.live.com/m/compose.m/?fid=00000000-0000-0000-0000-000000000001&iru=%2fm%2ffolders.m%2f");
    }

    @Test
    public void fullsiteOpensSignOut() throws Exception {
        assertPage(press(launch(), R.id.IVfullsite), FullWebViewClient.class,
                "https://blu170.mail.live.com/m/logout.aspx?logouturl=http%3a%2f%2fhome.mobile.en.ca.msn.com%2fdevice%2fdefault.aspx&a=LOGOUT_TOKEN_PLACEHOLDER");
    }

    @Test
    public void everyFullsiteButtonSignsInAgain() throws Exception {
        // One sign-out screen serves all four presses; each press pops only the intent its own
        // click started.
        Activity signOut = press(launch(), R.id.IVfullsite);
        for (int button : BUTTONS) {
            assertPage(press(signOut, button), LoginWebViewClient.class, SIGN_IN);
        }
    }

    @Test
    public void barOnOtherScreensOpensEachScreen() throws Exception {
        // FULLSITE is left out because its buttons lead back to sign-in, which
        // everyFullsiteButtonSignsInAgain covers.
        for (String from : new String[] {"com.welnelor.LOGIN", "com.welnelor.INBOX", "com.welnelor.ACCOUNT", "com.welnelor.POST"}) {
            Activity screen = open(from);
            for (int i = 0; i < BUTTONS.length; i++) {
                assertEquals(from, SCREENS[i], press(screen, BUTTONS[i]).getClass());
            }
        }
    }

    @Test
    public void backStepsThroughHistoryThenCloses() throws Exception {
        // null stands for the launcher entry rather than an action.
        for (String action : new String[] {null, "com.welnelor.LOGIN", "com.welnelor.INBOX", "com.welnelor.ACCOUNT", "com.welnelor.POST", "com.welnelor.FULLSITE"}) {
            Activity screen = action == null ? launch() : open(action);
            WebView web = screen.findViewById(R.id.webview);
            // Two pushed entries give the WebView a back history, so back should step it once
            // instead of closing the screen.
            shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
            shadowOf(web).pushEntryToHistory("https://blu170.mail.live.com/m/next");
            // Calling onKeyDown directly checks that the screen consumes back while history
            // remains.
            assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(screen.getClass().getName(), 1, shadowOf(web).getGoBackInvocations());
            assertFalse(screen.isFinishing());

            // A fresh screen with no pushed history; sending down and then up through
            // dispatchKeyEvent lets back reach the default handling, which must finish it.
            Activity first = action == null ? launch() : open(action);
            first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.getClass().getName(), first.isFinishing());
        }
    }
}
