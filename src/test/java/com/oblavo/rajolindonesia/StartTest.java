/*
 * Checks the start-up flow under Robolectric. MainActivity asks for LoginActivity for a result,
 * and a successful login returns RESULT_OK and records the login in PrefManager. That result makes
 * MainActivity show its five tabs, while a cancelled login closes it. Failed logins show a toast
 * and keep the login screen open, and Action.openUrl confirms the link with a dialog before
 * opening it.
 */
package com.oblavo.rajolindonesia;

import static com.oblavo.rajolindonesia.AppTestSupport.login;
import static com.oblavo.rajolindonesia.AppTestSupport.waitFor;
import static com.oblavo.rajolindonesia.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavo.rajolindonesia.act.LoginActivity;
import com.oblavo.rajolindonesia.act.MainActivity;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startAsksForLoginThenShowsTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fails here if MainActivity started no activity for a result during setup; the same
        // intent is passed back in at receiveResult below.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        AppTestSupport.type(login, R.id.username, "admin");
        AppTestSupport.type(login, R.id.password, "admin123");
        login.findViewById(R.id.login_button).performClick();
        // The test waits until the activity reports it is finishing before reading its result code
        // and the stored preferences.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        PrefManager prefManager = new PrefManager(login);
        assertTrue(prefManager.isLoggedIn());
        assertEquals(1, prefManager.getUseQuantity());

        // Feeds the login's result back to MainActivity by hand, because the two activities were
        // built separately and Robolectric does not link them.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        // Runs queued main-looper work so that MainActivity has finished reacting to the result
        // before its tabs are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        // The partner sales tab is the fifth and last one, at index 4; the pager's adapter must
        // report the same five pages.
        assertEquals(main.getString(R.string.tab_partner_sales), tabs.getTabAt(4).getText().toString());
        assertEquals(5, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsTheServersMessageAndStays() {
        LoginActivity login = login("admin", "nope");
        waitForToast("Wrong username or password");
        login = login("", "");
        waitForToast("Username and password are required");
        // These checks cover only the second login screen, but the flag read from PrefManager is
        // unset after both failed attempts.
        assertFalse(login.isFinishing());
        assertFalse(new PrefManager(login).isLoggedIn());
    }

    @Test
    public void cancelledLoginClosesTheStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void openUrlShowsTheShortUrlAndOpensTheFullOne() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String url = "https://example.org/a/very/long/path/to/a/page.html";
        Action.openUrl(activity, url);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Open " + url.substring(0, 30) + "...?", message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }
}
