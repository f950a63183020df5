package com.example.kirin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.kirin.bean.LocationBean;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.login.JGLoginActivity;
import com.example.kirin.util.OnClickUtils;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import shopbackend.ShopBackend;
import update.UpdateAppActivity;

/**
 * Runs each test against a fresh backend stand-in, with the app's backend setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String OWNER_PHONE = "13800138000";
    protected ShopBackend backend;
    protected Application app;
    protected Activity update;

    @Before
    public void startBackend() throws Exception {
        // The app keeps its preferences, last tap and position in statics between tests.
        Field sp = SharedPreferencesUtil.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
        Field lastId = OnClickUtils.class.getDeclaredField("lastId");
        lastId.setAccessible(true);
        lastId.set(null, 0);
        LocationBean.latitude = LocationBean.longitude = 0;
        backend = ShopBackend.start(0);
        System.setProperty("kirin.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // EventBus keeps its subscribers in a static instance; start each test with a new one.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Idles the main looper until the condition holds, as answers arrive from the backend. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until {@code from} starts {@code cls} and builds it. Other screens started meanwhile (the
     * update dialog of the main screen's version check) are passed over.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        final Intent[] intent = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && cls.getName().equals(intent[0].getComponent().getClassName()));
        T activity = Robolectric.buildActivity(cls, intent[0]).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** Hands the result of a finished child screen back to the screen that started it. */
    protected static void returned(Activity parent, Activity child) {
        waitFor("child closed", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Logs in through the login screen's one-tap login and returns the main screen. */
    protected LaunchActivity login() {
        JGLoginActivity login = Robolectric.buildActivity(JGLoginActivity.class).setup().get();
        click(login, R.id.tv_mobile_login);
        return next(login, LaunchActivity.class);
    }

    /** Logs in; returns the main screen once the workbench offered its update and the mine tab stored the shop's status. */
    protected LaunchActivity main() {
        LaunchActivity main = login();
        update = next(main, UpdateAppActivity.class);
        waitFor("shop status", () -> app.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE).contains(StatusUtil.ShopCheckStatus));
        return main;
    }

    protected static void tab(LaunchActivity main, int i) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1)).getChildAt(i).performClick();
        idle();
    }
}
