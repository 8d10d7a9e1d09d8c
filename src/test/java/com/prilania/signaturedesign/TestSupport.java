package com.prilania.signaturedesign;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.prilania.signaturedesign.greendao.DaoManager;
import com.prilania.signaturedesign.ui.mime.signature.FontManager;
import com.prilania.signaturedesign.widget.color.ColorManager;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared set-up of the Robolectric tests. */
public final class TestSupport {

    /**
     * Each test runs in a new application with mounted external storage, so the singletons that
     * keep the previous test's context are dropped.
     */
    public static void freshApp() throws Exception {
        // Code under test that checks the external storage state sees it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        clear(DaoManager.class, "manager");
        clear(FontManager.class, "instance");
        clear(ColorManager.class, "instance");
    }

    private static void clear(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // This clears a static field by name. Renaming the field makes getDeclaredField throw and
        // every test that calls this fail.
        f.set(null, null);
    }

    /** Serves stubs/cdn/www on a free port and points the app's cdn requests at it. */
    public static HttpServer startFontServer() throws Exception {
        // Port 0 lets the system choose a free port. The actual port is read back from the
        // server's address.
        HttpServer server = cdn.FontServer.start(0, new File("stubs/cdn/www"));
        // This is a JVM-wide system property, so later tests keep it until they set it again.
        System.setProperty("cdn.base", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Runs the main looper until the condition holds (requests finish on a background thread). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // This gives up silently after about 500 rounds of 10 ms, roughly 5 s. Callers assert the
        // condition afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // The sleep gives background threads time. The idle then runs whatever they posted to
            // the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
