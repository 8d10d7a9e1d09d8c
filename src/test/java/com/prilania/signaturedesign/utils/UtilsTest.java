/*
 * Robolectric unit tests check the utility classes one by one: file path helpers and copying
 * assets and zips, FontManager caching, torch control through a shadow CameraManager, GPSUtils
 * with a shadowed Geocoder and location permissions, RateUtils loan figures, keyboard helpers and
 * two generated view bindings. Each test starts from TestSupport.freshApp and uses the default
 * application. The location test changes permissions step by step, so its steps depend on order,
 * and the rates test restores the default locale it changes.
 */
package com.prilania.signaturedesign.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.location.*;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.TestSupport;
import com.prilania.signaturedesign.databinding.PoiDetailBottomBinding;
import com.prilania.signaturedesign.databinding.PopSelectBinding;
import com.prilania.signaturedesign.ui.mime.signature.FontManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.*;
import java.math.BigInteger;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    private static void write(File f, String s) throws Exception {
        Files.write(f.toPath(), s.getBytes());
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void fileUtils() throws Exception {
        // The name is joined with "/", while an empty name gives the cache folder itself with no
        // trailing slash.
        assertEquals(app.getExternalCacheDir() + "/a.zip", FileUtils.getExternalCacheDirectory(app, "a.zip"));
        assertEquals(app.getExternalCacheDir().getPath(), FileUtils.getExternalCacheDirectory(app, ""));
        assertEquals(app.getExternalFilesDir("theme").getPath(), FileUtils.getThemeBasePath(app));
        assertEquals(app.getExternalFilesDir("font").getPath(), FileUtils.getFontBasePath(app));
        String url = "https://cdn.example/f.ttf";
        // The typeface file is named by the URL's MD5 as 32 uppercase hex digits; %032X zero-pads
        // the value, so leading zero bytes are kept.
        String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes())));
        assertEquals(app.getExternalFilesDir("typeface") + "/" + md5, FileUtils.getTypefacePath(app, url));

        String dir = FileUtils.getExternalFilesDirectory(app, "t");
        // The copy lands at dir/z.ttf and is byte-identical to the source asset (a mismatch result
        // of -1 means no differing byte).
        File copy = new File(FileUtils.copyThemeFromAssets(app, "ZKTMXT.ttf", dir, "z.ttf"));
        assertEquals(new File(dir, "z.ttf"), copy);
        assertEquals(-1, Files.mismatch(Paths.get("src/main/assets/ZKTMXT.ttf"), copy.toPath()));
        // After the copy is overwritten with "x", a second copy returns the same path but keeps
        // "x", so an existing target is not replaced.
        write(copy, "x");
        assertEquals(copy.getPath(), FileUtils.copyThemeFromAssets(app, "ZKTMXT.ttf", dir, "z.ttf"));
        assertEquals("x", read(copy));

        // A zip holding only f.txt unpacks into a folder named after the zip without its
        // extension, next to it (a/f.txt). A second unpack leaves the changed f.txt alone.
        File zip = new File(dir, "a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("f.txt"));
            out.write("hi".getBytes());
        }
        FileUtils.unpackZip(zip.getPath());
        File f = new File(dir, "a/f.txt");
        assertEquals("hi", read(f));
        write(f, "x");
        FileUtils.unpackZip(zip.getPath());
        assertEquals("x", read(f));
    }

    @Test
    public void fontManagerCaches() {
        // An asset name (flag true) and a file path (flag false) both give a non-null typeface,
        // and repeated requests return the same instance.
        FontManager fm = FontManager.getInstance(app);
        assertNotNull(fm.getTypeface("ZKTMXT.ttf", true));
        assertSame(fm.getTypeface("ZKTMXT.ttf", true), fm.getTypeface("ZKTMXT.ttf", true));
        String path = FileUtils.copyThemeFromAssets(app, "ZKTMXT.ttf", FileUtils.getFontBasePath(app), "z.ttf");
        assertNotNull(fm.getTypeface(path, false));
        assertSame(fm.getTypeface(path, false), fm.getTypeface(path, false));
    }

    @Test
    public void flashSwitchesTorch() {
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" must be registered first, or there is no camera to switch. converse flips the
        // torch from its current state.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        FlashUtils flash = new FlashUtils(app);
        flash.open();
        assertTrue(shadowOf(cm).getTorchMode("0"));
        flash.close();
        assertFalse(shadowOf(cm).getTorchMode("0"));
        flash.converse();
        assertTrue(shadowOf(cm).getTorchMode("0"));
        flash.converse();
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }

    /**
     * Replaces Geocoder.getFromLocation so that it returns the static list whatever the
     * coordinates; the test sets that list before use.
     */
    @Implements(Geocoder.class)
    public static class Geo {
        static List<Address> list;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return list;
        }
    }

    @Test
    @Config(shadows = Geo.class)
    public void gpsProvince() {
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, "广东省深圳市南山路1号");
        a.setLocality("深圳市");
        Geo.list = Arrays.asList(a);
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(22.5);
        l.setLongitude(114.0);
        lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
        String[] want = {"22.5", "114.0", "广东省深圳市南山路1号", "深圳市"};

        // With coarse permission only, the answer comes at once from the network provider's last
        // known location, and no GPS listener is left registered.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        assertArrayEquals(want, GPSUtils.getInstance(app).getProvince());
        assertTrue(lm.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        // With no location permission the result is four nulls.
        shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION);
        assertArrayEquals(new String[4], GPSUtils.getInstance(app).getProvince());
        assertTrue(lm.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        // With fine permission, four nulls come back at once and one GPS listener is registered.
        // When that listener fires, it fills the same returned array in place and then unregisters
        // itself.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        String[] pos = GPSUtils.getInstance(app).getProvince();
        assertArrayEquals(new String[4], pos);
        List<LocationListener> ls = lm.getLocationUpdateListeners(LocationManager.GPS_PROVIDER);
        assertEquals(1, ls.size());
        ls.get(0).onLocationChanged(l);
        assertArrayEquals(want, pos);
        assertTrue(lm.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void rates() {
        // With all three arguments 12, the expected figures fit a principal of 120000 at 1% a
        // month for 12 months. Equal instalments give 120000*0.01*1.01^12/(1.01^12-1) = 10661.85 a
        // month, with interest of 1200 in the first month and 1105.3815 on the 110538.15 left
        // after it. Equal principal repays 10000 a month, so the payments are 11200 at first and
        // 10100 once 110000 has been repaid.
        RateUtils r = new RateUtils();
        assertEquals(10661.85, r.perDEBXMonthMoney(12, 12, 12), 0);
        assertEquals(127942.2, r.perDEBXTotal(12, 12, 12), 0);
        assertEquals(7942.2, r.perDEBXZLX(12, 12, 12), 0);
        List<Double> lx = r.perDEBXMonthMoneyLx(12, 12, 12);
        assertEquals(12, lx.size());
        assertEquals(1200.0, lx.get(0), 0);
        assertEquals(1105.3815, lx.get(1), 1e-9);
        assertEquals(105.5635, lx.get(11), 1e-4);
        assertEquals(11200, r.perDHBJMonthMoney(12, 12, 12, 0), 0);
        assertEquals(10100, r.perDHBJMonthMoney(12, 12, 12, 110000), 0);
        assertEquals(127800, r.perDHBJTotal(12, 12, 12), 0);
        assertEquals(7800, r.perDHBJZLX(12, 12, 12), 0);
        assertEquals(Arrays.asList(1200.0, 1100.0, 1000.0, 900.0, 800.0, 700.0, 600.0, 500.0, 400.0, 300.0, 200.0, 100.0),
                r.perDHBJMothlyLX(12, 12, 12));
        // A German default locale writes decimals with a comma, and the same result is still
        // required. The finally block restores the locale for the tests that follow.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(10661.85, new RateUtils().perDEBXMonthMoney(12, 12, 12), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void keyboard() {
        // hideSoftInput turns off showing the keyboard on focus, and showSoftInput makes the
        // shadow input manager report it visible.
        EditText ed = new EditText(app);
        JokerKeyboardUtil.hideSoftInput(ed);
        assertFalse(ed.getShowSoftInputOnFocus());
        JokerKeyboardUtil.showSoftInput(ed);
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void bindingsInflate() {
        LayoutInflater inf = LayoutInflater.from(app);
        PopSelectBinding p = PopSelectBinding.inflate(inf);
        assertSame(p.getRoot(), p.textView9.getParent());
        PoiDetailBottomBinding d = PoiDetailBottomBinding.inflate(inf);
        assertEquals(R.id.chou_ti_id, d.chouTiId.getId());
        assertSame(d.getRoot(), d.recyclerView.getParent());
        assertSame(d.getRoot(), d.tvTishi.getParent());
    }
}
