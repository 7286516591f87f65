package com.zb.shean;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

/**
 * Shared by the job tests: the server stand-in started once, its log read for SMS codes, a logged-in
 * user, waiting for answers on the main looper, and looking at what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ShopTestBase {
    protected static ShopServer server;
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static int nextPhone;
    private static final List<org.robolectric.android.controller.ActivityController<?>> STARTED = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    write(new byte[]{(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    synchronized (LOG) {
                        LOG.write(b, off, len);
                    }
                }
            }, true));
            server = ShopServer.start();
        }
    }

    /** Library singletons outlive a test: point them at this test's application and empty storage. */
    @Before
    public void freshApp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPStaticUtils.clear();
    }

    /** The last SMS code the server's gateway log shows for a phone. */
    protected static String smsCode(String phone) {
        String log;
        synchronized (LOG) {
            log = new String(LOG.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("code for " + phone + ": (\\d{6})").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", ++nextPhone + (int) (System.nanoTime() % 1000) * 10000);
    }

    /** Calls the server stand-in directly, as test set-up. */
    protected static JsonObject api(String method, String... params) throws Exception {
        HttpUrl.Builder url = HttpUrl.get("http://api.shop.example/api/index.aspx").newBuilder().addQueryParameter("method", method);
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs a user in at the server and stores it as the app's login does. */
    protected static String loginAs(String phone) throws Exception {
        api("send_verify_sms_code", "telphone", phone);
        JsonObject user = api("Login", "mobile", phone, "strcode", smsCode(phone), "openid", "")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        SPStaticUtils.put("USER_USER_ID", user.get("id").getAsString());
        SPStaticUtils.put("USER_NICK_NAME", user.get("nick_name").getAsString());
        SPStaticUtils.put("USER_AVATAR", user.get("avatar").getAsString());
        SPStaticUtils.put("USER_MOBILE", user.get("mobile").getAsString());
        return user.get("id").getAsString();
    }

    /** Idles the main looper until the condition holds (server answers arrive there). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the steps while every call to the server fails (an unreachable proxy stands in the way). */
    protected static void serverDown(Runnable steps) {
        String[] keys = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
        String[] values = {"127.0.0.1", "9", "127.0.0.1", "9"};
        for (int i = 0; i < keys.length; i++) {
            System.setProperty(keys[i], values[i]);
        }
        com.lzy.okgo.OkGo.CLIENT.connectionPool().evictAll();
        try {
            steps.run();
        } finally {
            for (String key : keys) {
                System.clearProperty(key);
            }
        }
    }

    /**
     * Runs the steps with a proxy in the way of every plain-http call: it answers the calls of the given
     * method (all of them where method is null) with the given status and body, and passes the rest on
     * to the server. https calls do not go through it.
     */
    protected static void serverAnswers(String method, int status, String body, Runnable steps) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer proxy = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            java.net.URI uri = exchange.getRequestURI();
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            int code = status;
            if (method != null && !("&" + uri.getRawQuery() + "&").contains("&method=" + method + "&")) {
                java.net.HttpURLConnection real = (java.net.HttpURLConnection) uri.toURL().openConnection(java.net.Proxy.NO_PROXY);
                code = real.getResponseCode();
                try (java.io.InputStream in = code < 400 ? real.getInputStream() : real.getErrorStream()) {
                    answer = in.readAllBytes();
                }
            }
            exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        proxy.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        com.lzy.okgo.OkGo.CLIENT.connectionPool().evictAll();
        try {
            steps.run();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            com.lzy.okgo.OkGo.CLIENT.connectionPool().evictAll();
            proxy.stop(0);
        }
    }

    /** Runs the steps while the device has no network connection. */
    protected static void offline(Runnable steps) {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            steps.run();
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }

    /**
     * Answers AndPermission's request as a user who refuses: its bridge service (in its own process on a
     * device) is bound here, and its bridge activity gets the refusal.
     */
    protected static void denyNextPermission(Runnable request) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.buildService(BridgeService.class).create().get().onBind(new Intent()));
        request.run();
        waitFor("permission request", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity bridge = Robolectric.buildActivity(BridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle();
    }

    /**
     * Refreshes as a pull would: the layout shows refreshing and tells its listener (the pull gesture
     * itself is SwipeRefreshLayout's); waits until the screen has finished refreshing.
     */
    protected static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        startRefresh(layout);
        waitFor("refreshed", () -> !layout.isRefreshing());
    }

    /** Pulls to refresh and comes back at once, before the answer is in. */
    protected static void startRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item at a position of a list. */
    protected static void clickItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        item(list, position).performClick();
        idle();
    }

    /** Taps a view as a finger would: down and up at its centre, given to the window, which finds the view. */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The row of a list at a position, scrolled into view. */
    protected static View item(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the next frame lay the screen out. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    protected static int count(View list) {
        return list == null ? -1 : ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount();
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(latestToast()));
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    protected static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null ? String.join("", texts(toast.getView())) : ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Screens that a test started are closed after it, so that none of them still takes the next test's events. */
    @After
    public void closeScreens() {
        try {
            for (org.robolectric.android.controller.ActivityController<?> controller : STARTED) {
                controller.pause().stop().destroy();
            }
        } finally {
            STARTED.clear();   // a screen that a failed test left broken is not closed again by the next test
        }
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " to start", intent != null
                && intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName()));
        return start(expected, intent);
    }

    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);   // none while a status layout stands in for the content
        return view == null ? "" : view.getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text the view tree shows, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown view whose text is exactly the given one. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static File render(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, name);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
