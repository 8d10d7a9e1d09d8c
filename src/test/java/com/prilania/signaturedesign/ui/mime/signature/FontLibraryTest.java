/*
 * Robolectric tests of the font library screen, run against a local HTTP server. Bundled fonts are
 * listed first and catalogue fonts follow. A missing font downloads on tap into a file named by 32
 * hex digits, and failures of the catalogue or the download are checked. Each test gets a fresh
 * app, a new server and storage permissions.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.TestSupport;
import com.prilania.signaturedesign.utils.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FontLibraryTest {
    private static final String URL = "https://cdn.example/moban/fonts/DejaVuSerif-Italic.ttf";
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private SignatureLibActivity a;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        // Also points cdn.base at the new server, which undoes any /gone suffix an earlier test
        // set.
        server = TestSupport.startFontServer();
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void open(int count) throws Exception {
        a = Robolectric.buildActivity(SignatureLibActivity.class).setup().get();
        rv = a.findViewById(R.id.rv);
        // Waits for the rows and for the loading dialog to close. idleUntil gives up after 500
        // rounds, and the assert below then reports the timeout.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == count && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(count, rv.getAdapter().getItemCount());
    }

    private View row(int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private boolean missing(int i) {
        // A visible state label marks a font that is not on disk yet.
        return row(i).findViewById(R.id.tv_state).getVisibility() == View.VISIBLE;
    }

    private Intent tap(int i) {
        row(i).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Intent it, boolean asset, String path, int index) {
        assertEquals(SignatureDesignActivity.class.getName(), it.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(asset, it.getBooleanExtra("isAsset", !asset));
        assertEquals(path, it.getStringExtra("path"));
        assertEquals(index, it.getIntExtra("index", -1));
    }

    private String toastAfter(Runnable r) throws Exception {
        // After the reset, the latest toast stays null until the action shows a new one.
        ShadowToast.reset();
        r.run();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsBundledThenFetchedFontsAndOpensBundledOne() throws Exception {
        // Three bundled rows plus two from the catalogue; when the catalogue fails, only the three
        // remain.
        open(5);
        String names = "";
        for (int i = 0; i < 5; i++) names += ((TextView) row(i).findViewById(R.id.tv_name)).getText() + " ";
        assertEquals("当草体 堂明行体 经典个性签名字体 衬线斜体 等宽粗体 ", names);
        assertFalse(missing(2));
        assertTrue(missing(3));
        assertOpens(tap(1), true, "ZKTMXT.ttf", 1);
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fetchedFontDownloadsToMd5FileThenOpens() throws Exception {
        open(5);
        File file = new File(FileUtils.getTypefacePath(app, URL));
        assertTrue(file.getName().matches("[0-9A-F]{32}"));
        // Tapping a missing font starts no activity; it starts the download instead.
        assertNull(tap(3));
        TestSupport.idleUntil(() -> !missing(3));
        assertFalse(missing(3));
        assertArrayEquals(Files.readAllBytes(new File("stubs/cdn/www/moban/fonts/DejaVuSerif-Italic.ttf").toPath()),
                Files.readAllBytes(file.toPath()));
        // A downloaded font opens by its file path rather than as an asset.
        assertOpens(tap(3), false, file.getPath(), 3);
    }

    @Test
    public void catalogueFailureToasts() throws Exception {
        System.setProperty("cdn.base", System.getProperty("cdn.base") + "/gone");
        open(3);
        assertEquals("查询字体失败", ShadowToast.getTextOfLatestToast());
    }

    /** Only a failed write toasts 下载字体失败; an HTTP error only ends the loading. */
    @Test
    public void downloadFailures() throws Exception {
        open(5);
        File dir = new File(FileUtils.getTypefaceBasePath(app));
        // Putting a plain file where the font folder should be makes the download's write fail.
        assertTrue(dir.delete() && dir.createNewFile());
        assertEquals("下载字体失败", toastAfter(() -> tap(3)));
        assertTrue(dir.delete());
        System.setProperty("cdn.base", System.getProperty("cdn.base") + "/gone");
        // If no toast comes, toastAfter's wait runs out and returns null, which also passes.
        assertNotEquals("下载字体失败", toastAfter(() -> assertNull(tap(3))));
        assertFalse(new File(FileUtils.getTypefacePath(app, URL)).exists());
        assertTrue(missing(3));
    }
}
