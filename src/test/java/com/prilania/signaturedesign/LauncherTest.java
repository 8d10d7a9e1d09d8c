/*
 * Robolectric tests of the launcher screen. Its two entries must start the library and record
 * activities, and a rendered run checks the visible texts and writes a PNG screenshot.
 */
package com.prilania.signaturedesign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilania.signaturedesign.ui.mime.main.MainActivity;
import com.prilania.signaturedesign.ui.mime.signature.SignatureLibActivity;
import com.prilania.signaturedesign.ui.mime.signature.SignatureRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void opensBothScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_lib).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next call sees only the
        // second click's intent.
        assertEquals(SignatureLibActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_record).performClick();
        assertEquals(SignatureRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The README's start command: prints the launcher's texts and writes a screenshot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        // visible() attaches and lays out the window, giving the decor view the nonzero size that
        // createBitmap needs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.print(texts);
        // collectTexts walks the tree depth-first in child order, so this checks both the texts
        // and their order, one per line.
        assertEquals("签名设计\n字体库\n我的签名\n", texts.toString());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the test's working directory; mkdirs creates the folders on the
        // first run.
        File file = new File("target/screenshots/launcher.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // isShown skips views that are hidden themselves or that sit under a hidden parent.
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
