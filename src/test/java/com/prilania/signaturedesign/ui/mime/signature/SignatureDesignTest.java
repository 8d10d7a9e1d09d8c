/*
 * Robolectric tests drive the signature design screen, which is opened with extras that pick an
 * asset font and a grid row, through typing, font choice, preview, save and share. setUp resets
 * app state with TestSupport.freshApp, starts a local font server, builds the activity and waits
 * until the font grid holds five items, and tearDown stops the server. The helpers idle the main
 * looper before each click or check, so that queued main-thread work has run before a view is
 * looked up. A font is identified by the measured width of a sample string, and a saved image by
 * its pixels.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.TestSupport;
import com.prilania.signaturedesign.greendao.DaoManager;
import com.prilania.signaturedesign.utils.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;

/**
 * Native graphics mode gives real text measurement and real bitmap pixels, and the width and pixel
 * checks below depend on both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureDesignTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server is started for each test and stopped in tearDown with no delay, so no test
     * reuses another's server.
     */
    private HttpServer server;
    private SignatureDesignActivity a;
    private EditText et;
    private TextView sig;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        server = TestSupport.startFontServer();
        // isAsset plus path name an asset font, and index 2 names the grid row;
        // fontFromExtrasThenGridTapAppliesTappedFont expects exactly that font and row 2 selected
        // at start.
        Intent i = new Intent(app, SignatureDesignActivity.class)
                .putExtra("isAsset", true).putExtra("path", "gexingqianming.ttf").putExtra("index", 2);
        a = Robolectric.buildActivity(SignatureDesignActivity.class, i).setup().get();
        et = a.findViewById(R.id.et_content);
        sig = a.findViewById(R.id.tv_signature);
        rv = a.findViewById(R.id.rv);
        // The tests tap rows 0 to 2, so the grid must be loaded first; the wait ends once the
        // adapter reports five items.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 5);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static float width(Typeface t) {
        Paint p = new Paint();
        p.setTypeface(t);
        return p.measureText("Anna Smith");
    }

    private void assertFont(String asset, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        // A delta of 0 demands exactly equal widths, and the next line also requires the row's
        // item view to be selected.
        assertEquals(width(Typeface.createFromAsset(app.getAssets(), asset)), width(sig.getTypeface()), 0);
        assertTrue(rv.findViewHolderForAdapterPosition(row).itemView.isSelected());
    }

    private void tap(int row) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Fails unless the folder holds exactly one file. listFiles gives null for a missing folder,
     * so that case also fails, with a NullPointerException.
     */
    private static File only(File dir) {
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * The corner pixel must equal the background, and at least one pixel must differ from it. For
     * example, the own copy passes only with a transparent corner plus some ink, and an image that
     * is all background fails as blank.
     */
    private static void assertInked(File f, int background) {
        Bitmap b = BitmapFactory.decodeFile(f.getPath());
        assertEquals(background, b.getPixel(0, 0));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        for (int p : px) if (p != background) return;
        fail("blank " + f);
    }

    @Test
    public void typedTextShowsAndEmptyFieldFallsBackWithoutSaving() {
        et.setText("Anna");
        assertEquals("Anna", sig.getText().toString());
        et.setText("");
        assertEquals("张小明", sig.getText().toString());
        click(R.id.tv_create);
        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_share);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(DaoManager.getInstance(app).getSignatureList().isEmpty());
        assertEquals(0, new File(FileUtils.getExternalFilesDirectory(a, "signature")).list().length);
        click(R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void fontFromExtrasThenGridTapAppliesTappedFont() {
        assertFont("gexingqianming.ttf", 2);
        tap(1);
        assertFont("ZKTMXT.ttf", 1);
        float zk = width(sig.getTypeface());
        tap(0);
        assertFont("Tensentype-BoDanCaoShu.ttf", 0);
        assertNotEquals(zk, width(sig.getTypeface()), 0);
    }

    @Test
    public void previewShowsTextInTypeface() {
        et.setText("Anna");
        click(R.id.tv_preview);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SignaturePreviewDialog && d.isShowing());
        TextView t = d.findViewById(R.id.tv_signature);
        assertEquals("Anna", t.getText().toString());
        assertSame(sig.getTypeface(), t.getTypeface());
    }

    @Test
    public void saveWritesTwoPngsOneRowAndUpdatesGallery() {
        et.setText("Anna");
        click(R.id.tv_create);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        var rows = DaoManager.getInstance(app).getSignatureList();
        assertEquals(1, rows.size());
        assertEquals("Anna", rows.get(0).getContent());
        File own = only(new File(FileUtils.getExternalFilesDirectory(a, "signature")));
        assertEquals(own.getPath(), rows.get(0).getPath());
        assertInked(own, Color.TRANSPARENT);
        File gallery = only(new File(Environment.getExternalStorageDirectory(), "signature"));
        assertInked(gallery, 0xFF060606);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(gallery.getPath()));
    }

    @Test
    public void shareSendsPngThroughFileProvider() {
        et.setText("Anna");
        click(R.id.tv_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.llyty.qmsjzj.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + only(new File(a.getExternalCacheDir(), "signature")).getName()));
    }
}
