/*
 * Robolectric tests of the custom signature screen. Saving an empty pad is refused, and a stroke
 * drawn in a swatch colour is saved as a PNG row that the record list shows. The picker popup
 * applies its colour only on ok, and swatch taps and slider events follow fixed rules. The act
 * field holds the screen under test and is read by the item and selected helpers.
 */
package com.prilania.signaturedesign.ui.mime.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.TestSupport;
import com.prilania.signaturedesign.entity.SignatureEntity;
import com.prilania.signaturedesign.greendao.DaoManager;
import com.prilania.signaturedesign.ui.mime.signature.SignatureRecordActivity;
import com.prilania.signaturedesign.utils.FileUtils;
import com.prilania.signaturedesign.widget.colorpicker.BrightnessSliderView;
import com.prilania.signaturedesign.widget.colorpicker.ColorPickerView;
import com.prilania.signaturedesign.widget.view.SignaturePadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomSignatureTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CustomSignatureActivity act;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsAndSavesFromEmptyList() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignatureRecordActivity rec = Robolectric.buildActivity(SignatureRecordActivity.class).setup().get();
        idle();
        rec.findViewById(R.id.iv_add).performClick();
        // Launching with the add button's own intent passes along whatever extras it carries.
        act = Robolectric.buildActivity(CustomSignatureActivity.class, shadowOf(rec).getNextStartedActivity()).setup().get();
        File dir = new File(FileUtils.getExternalFilesDirectory(act, "signature"));
        act.findViewById(R.id.tv_save).performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertTrue(DaoManager.getInstance(app).getSignatureList().isEmpty());
        assertFalse(act.isFinishing());
        String[] files = dir.list();
        // list() returns null when the folder was never created, which also counts as empty.
        assertTrue(files == null || files.length == 0);
        item(3).performClick();
        SignaturePadView pad = act.findViewById(R.id.signature_pad);
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 120, 60);
        touch(pad, MotionEvent.ACTION_UP, 160, 60);
        act.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<SignatureEntity> list = DaoManager.getInstance(app).getSignatureList();
        assertEquals(1, list.size());
        File png = new File(list.get(0).getPath());
        assertEquals(dir, png.getParentFile());
        byte[] bytes = Files.readAllBytes(png.toPath());
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) == 0xFF1E88E5) n++;
        assertTrue(n > 50);
        assertTrue(act.isFinishing());
        // A new record screen reloads from the database and must list the saved row.
        rec = Robolectric.buildActivity(SignatureRecordActivity.class).setup().get();
        idle();
        assertEquals(1, ((RecyclerView) rec.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void pickerPopupOkAndCancel() {
        act = Robolectric.buildActivity(CustomSignatureActivity.class).setup().get();
        SignaturePadView pad = act.findViewById(R.id.signature_pad);
        Dialog d = pick();
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        assertEquals(Color.BLACK, pad.getPenColor());
        assertEquals(View.VISIBLE, selected(1));
        d = pick();
        int shown = ((ColorDrawable) d.findViewById(R.id.colorIndicator).getBackground()).getColor();
        String hex = ((TextView) d.findViewById(R.id.colorHex)).getText().toString();
        // The hex text shows the indicator colour's low 24 bits, with alpha dropped, as six
        // uppercase digits.
        assertEquals(String.format("#%06X", shown & 0xFFFFFF), hex);
        float[] hsv = new float[3];
        Color.colorToHSV(shown, hsv);
        // pick touches the wheel straight below its centre, so the hue is 90 degrees; 3 degrees
        // covers rounding.
        assertEquals(90, hsv[0], 3);
        // The slider touch lands about three quarters of the way along its range; the tolerance
        // covers the stroke-width inset in selectorRadius.
        assertEquals(0.75, hsv[2], 0.05);
        d.findViewById(R.id.ok).performClick();
        assertFalse(d.isShowing());
        assertEquals(Color.parseColor(hex), pad.getPenColor());
        assertEquals(View.INVISIBLE, selected(1));
    }

    @Test
    public void colourRules() {
        BrightnessSliderView s = new BrightnessSliderView(app);
        s.layout(0, 0, 200, 40);
        int[] got = {0};
        s.subscribe((c, u, p) -> got[0] = c);
        // With shouldPropagate false, red becomes the base and sets the value, but no observer is
        // told, so got stays 0.
        s.onColor(Color.RED, false, false);
        // At density 1 the selector radius is 18 and the range is 164. So x 0 clamps to value 0,
        // giving black, and x 200 clamps to 1, giving red.
        touch(s, MotionEvent.ACTION_DOWN, 0, 20);
        assertEquals(Color.BLACK, got[0]);
        touch(s, MotionEvent.ACTION_MOVE, 200, 20);
        assertEquals(Color.RED, got[0]);
        touch(s, MotionEvent.ACTION_UP, 0, 20);
        // A user colour keeps the value 0 left by the up event, so blue comes out black. The same
        // colour set by code moves the value to blue's own, giving blue.
        s.onColor(Color.BLUE, true, true);
        assertEquals(Color.BLACK, got[0]);
        s.onColor(Color.BLUE, false, true);
        assertEquals(Color.BLUE, got[0]);

        act = Robolectric.buildActivity(CustomSignatureActivity.class).setup().get();
        SignaturePadView pad = act.findViewById(R.id.signature_pad);
        pad.setPenColor(Color.CYAN);
        // Tapping swatch 1 leaves the cyan set by code, while swatch 2 sets its own colour and
        // moves the mark to itself.
        item(1).performClick();
        assertEquals(Color.CYAN, pad.getPenColor());
        item(2).performClick();
        assertEquals(0xFFE53935, pad.getPenColor());
        assertEquals(View.INVISIBLE, selected(1));
        assertEquals(View.VISIBLE, selected(2));
    }

    private Dialog pick() {
        item(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Idling lets the dialog lay out, so the views below have real sizes.
        idle();
        ColorPickerView p = d.findViewById(R.id.colorPickerView);
        View w = p.getChildAt(0), s = p.getChildAt(1);
        // Child 0 is the wheel and child 1 the slider. The wheel touch is straight below the
        // centre, 0.3 of the height away.
        touch(w, MotionEvent.ACTION_DOWN, w.getWidth() / 2f, w.getHeight() * 0.8f);
        // h/2 + 0.75(w - h) puts the touch about 75 % along the slider; the y value of 5 is not
        // read by the slider.
        touch(s, MotionEvent.ACTION_DOWN, s.getHeight() / 2f + (s.getWidth() - s.getHeight()) * 0.75f, 5);
        return d;
    }

    private int selected(int i) {
        return item(i).findViewById(R.id.iv_selected).getVisibility();
    }

    private View item(int i) {
        idle();
        // findViewHolderForAdapterPosition finds only laid-out rows, which is why idle runs first.
        return ((RecyclerView) act.findViewById(R.id.rv_color)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
