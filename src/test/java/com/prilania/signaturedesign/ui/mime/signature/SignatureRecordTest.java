/*
 * Robolectric tests cover the list of saved signatures. Each test puts rows with solid-colour 8x8
 * PNGs straight into the database, then starts the activity and checks the order, the preview,
 * selection and deletion in edit mode, select-all, the empty state and the storage-permission
 * check on the add button. Rows must be saved before start(), because the activity reads the list
 * when it is built. The click helper idles the main looper before and after each click, so posted
 * work has finished before anything is asserted.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.TestSupport;
import com.prilania.signaturedesign.entity.SignatureEntity;
import com.prilania.signaturedesign.greendao.DaoManager;
import com.prilania.signaturedesign.ui.mime.custom.CustomSignatureActivity;
import com.prilania.signaturedesign.widget.dialog.DeleteDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureRecordTest {
    /**
     * Both storage permissions are granted or denied together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private SignatureRecordActivity act;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void listsPreviewsAndDeletes() throws Exception {
        // "b" is saved second and is expected at position 0 (blue), with "a" (red) at position 1.
        save("a", 0xFFFF0000);
        save("b", 0xFF0000FF);
        start();
        assertEquals(2, rv().getAdapter().getItemCount());
        assertEquals(0xFF0000FF, pixel(item(0).findViewById(R.id.iv)));
        assertEquals(0xFFFF0000, pixel(item(1).findViewById(R.id.iv)));
        // Outside edit mode, tapping a row opens a preview of that row's image.
        item(0).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof SignaturePreviewDialog);
        assertEquals(0xFF0000FF, pixel(preview.findViewById(R.id.iv)));
        preview.dismiss();
        // The title's right button switches to edit mode. A tap then selects the row instead of
        // previewing it, and the delete label shows the count, here 1.
        click(R.id.iv_title_right);
        assertEquals(View.VISIBLE, v(R.id.ll_edit).getVisibility());
        item(1).performClick();
        assertEquals("删除(1)", ((TextView) v(R.id.tv_delete)).getText().toString());
        click(R.id.tv_delete);
        Dialog del = ShadowDialog.getLatestDialog();
        assertTrue(del instanceof DeleteDialog);
        // Confirming deletes only the selected row "a", leaves "b" in the database and the list,
        // and hides the edit bar.
        del.findViewById(R.id.tv_confirm).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("b", DaoManager.getInstance(app).getSignatureList().get(0).getContent());
        assertEquals(1, DaoManager.getInstance(app).getSignatureList().size());
        assertEquals(1, rv().getAdapter().getItemCount());
        assertEquals(0xFF0000FF, pixel(item(0).findViewById(R.id.iv)));
        assertEquals(View.GONE, v(R.id.ll_edit).getVisibility());
    }

    @Test
    public void editBranches() throws Exception {
        save("a", 0xFFFF0000);
        save("b", 0xFF0000FF);
        start();
        click(R.id.iv_title_right);
        click(R.id.tv_delete);
        assertEquals("请选择签名", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.tv_check_all);
        assertTrue(icon(R.drawable.item_check));
        assertEquals(2, adapterSelected());
        click(R.id.tv_check_all);
        assertTrue(icon(R.drawable.item_uncheck));
        assertEquals(0, adapterSelected());
        click(R.id.tv_check_all);
        click(R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Idles before the checks, so any work the deletion posted to the main looper has run.
        idle();
        assertTrue(DaoManager.getInstance(app).getSignatureList().isEmpty());
        assertEquals(0, rv().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, v(R.id.tv_empty).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.iv_add).getVisibility());
    }

    @Test
    public void addAsksForStorage() {
        shadowOf(app).grantPermissions(STORAGE);
        start();
        assertEquals(View.VISIBLE, v(R.id.iv_add).getVisibility());
        click(R.id.iv_add);
        assertEquals(CustomSignatureActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app).denyPermissions(STORAGE);
        click(R.id.iv_add);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前功能需要使用部分权限,点击确定获取", shadowOf(popup).getMessage().toString());
        popup.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("请授予存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    /**
     * Writes an 8x8 PNG of one colour to the internal files folder, named after the content, then
     * inserts an entity holding that text, the file path and the current time.
     */
    private void save(String content, int color) throws Exception {
        File f = new File(app.getFilesDir(), content + ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        SignatureEntity e = new SignatureEntity(content, f.getPath());
        e.setDate(System.currentTimeMillis());
        DaoManager.getInstance(app).insertSignature(e);
    }

    /**
     * setup() takes the activity through creation to a visible state, and the idle lets the list
     * load.
     */
    private void start() {
        act = Robolectric.buildActivity(SignatureRecordActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View v(int id) {
        return act.findViewById(id);
    }

    private RecyclerView rv() {
        return act.findViewById(R.id.rv);
    }

    private void click(int id) {
        idle();
        v(id).performClick();
        idle();
    }

    private View item(int i) {
        idle();
        return rv().findViewHolderForAdapterPosition(i).itemView;
    }

    private int adapterSelected() {
        return ((com.prilania.signaturedesign.ui.adapter.SignatureRecordAdapter) rv().getAdapter()).getSelectedData().size();
    }

    /**
     * Reads pixel (1,1). Every pixel of a saved image has the same colour, so this one pixel
     * identifies which row is shown.
     */
    private static int pixel(ImageView iv) {
        return ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(1, 1);
    }

    /**
     * The icon is compared with the resource bitmap by pixels through sameAs, because the two
     * drawables are separate instances.
     */
    private boolean icon(int res) {
        Drawable d = ((TextView) v(R.id.tv_check_all)).getCompoundDrawables()[0];
        return ((BitmapDrawable) d).getBitmap().sameAs(((BitmapDrawable) act.getDrawable(res)).getBitmap());
    }
}
