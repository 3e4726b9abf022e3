package com.example.swp.suiyiliao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import com.example.swp.suiyiliao.utils.AuthMessageUtil;
import com.example.swp.suiyiliao.utils.MonitorUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the app's tests: the backend stand-in is up (and the app's hosts point at it) before the app's classes
 * make a request; helpers drive the real screens and wait for the HTTP answers to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Backend backend = Backend.start();
    private static int phones = 13800000;

    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // an installed app is signed (LoginActivity prints its key hash); Robolectric's package has no signature
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        // each test is a new process: the IM monitor and log-out singletons are bound to this test's application
        try {
            MonitorUtils.getInstance(app).out();
            for (Class<?> singleton : new Class<?>[]{MonitorUtils.class, AuthMessageUtil.class}) {
                Field instance = singleton.getDeclaredField("sInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            // FileProvider keeps the paths of the application it first served
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MonitorUtils.getInstance(app).init();
    }

    /** A phone number no other test uses. */
    protected static synchronized String newPhone() {
        return "139" + (phones++);
    }

    /** Runs the main looper until no HTTP call is left and every answer has reached the screens. */
    protected static void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("HTTP calls still running after 10 s");
    }

    /** Lets the screen draw its frames for a second, as a device does: a page swipe moves only while drawn. */
    protected static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
        settle();
    }

    /** Builds, shows and settles the activity an intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T show(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T show(Class<T> type) {
        return show(new Intent(app, type));
    }

    /** The next screen this activity started (fails when it started none). */
    protected static Intent nextIntent(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen; it shows:" + texts(from));
        }
        return next;
    }

    /** Shows the next screen this activity started. */
    protected static <T extends Activity> T next(Activity from) {
        return show(nextIntent(from));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view as a user would: it must be shown, on the screen (scrolled to) and laid out with a size. */
    protected static void tap(View view) {
        if (!tappable(view).performClick() && !(view instanceof Checkable)) {
            throw new AssertionError("nothing handles a click on " + name(view));
        }
        settle();
    }

    /** Fails unless a user can see this view to tap it; answers it. */
    protected static View tappable(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name(view) + " cannot be tapped: " + (view.isShown() ? "" : "hidden, ")
                    + view.getWidth() + " x " + view.getHeight() + " px");
        }
        return view;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The row at this position of a list as it shows on the screen (scrolled to it). */
    protected static View row(AdapterView<?> list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " of " + name(list) + " is not on the screen");
        }
        return row;
    }

    /** Taps the row at this position of a list. */
    protected static void tapRow(AdapterView<?> list, int position) {
        View row = tappable(row(list, position));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Every text the screen shows now (HUD and dialogs added to its window included). */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                out.append("\n  ").append(text);
            } else if (hint != null && hint.length() > 0) {
                out.append("\n  [").append(hint).append("]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Sends a request to the backend stand-in as another phone would, and answers its JSON. */
    protected static Map<String, Object> http(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(backend.baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the launcher and LoginActivity; answers the screen the log-in opened. */
    protected <T extends Activity> T logIn(String phone, String password) {
        return next(sendLogIn(phone, password));
    }

    /** The log-in screen (from the launcher) once it has sent this phone and password. */
    protected Activity sendLogIn(String phone, String password) {
        Activity login = next(show(com.example.swp.suiyiliao.view.activity.SplashActivity.class));
        type(login, R.id.cet_phone, phone);
        type(login, R.id.cet_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    /** Registers an account through the backend's own endpoints (as another phone would) and answers its id. */
    protected static int registerUser(String phone, String password) {
        http("mob/user/_sendCode", "phoneNum", phone, "tempCode", "SMS_TMP_REGIST");
        http("mob/user/_checkCode", "phoneNum", phone, "code", backend.lastSmsCode(phone));
        http("mob/user/_regist", "account", phone, "password", com.example.swp.suiyiliao.utils.Md5Utils.md5(password), "areaCode", "86");
        return ((Number) backend.userBy("account", phone).get("id")).intValue();
    }
}
