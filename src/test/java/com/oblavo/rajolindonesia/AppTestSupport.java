package com.oblavo.rajolindonesia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.oblavo.rajolindonesia.act.LoginActivity;
import com.oblavo.rajolindonesia.act.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.StandInServer;

/** Starts the stand-in server once (unless rajol.server.url names one) and drives the app as a person would. */
public final class AppTestSupport {
    static {
        if (System.getProperty("rajol.server.url") == null) {
            try {
                StandInServer server = StandInServer.start(0, "stubs/seed.tsv");
                System.setProperty("rajol.server.url", "http://localhost:" + server.port() + "/api/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds: Volley answers on it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen; returns it, finished when the server said yes. */
    public static LoginActivity login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, username);
        type(login, R.id.password, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** The app's start, logged in. */
    public static MainActivity start() {
        LoginActivity login = login("admin", "admin123");
        waitFor(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows the page of the start's tabs and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) pager.getAdapter().instantiateItem(pager, position);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) throw new AssertionError(intent);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
