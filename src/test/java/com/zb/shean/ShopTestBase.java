package com.zb.shean;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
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
        return Robolectric.buildActivity(activity, intent).setup().get();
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
        return ((TextView) activity.findViewById(id)).getText().toString();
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
