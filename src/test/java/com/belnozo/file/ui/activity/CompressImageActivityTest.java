/*
 * Robolectric tests of the image compression screen. Photos are written into the device's camera
 * folder, picked through the picture selector the screen starts, and then converted. The function
 * row a test adds on the api server decides how many uses the user has left, and the server's
 * received lists show what the screen sent. Counts of received requests are taken before a test
 * acts, since the server keeps them for the whole run.
 */
package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.dialogTexts;
import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.R;
import com.belnozo.file.util.ResponseUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CompressImageActivityTest {

    /** A photo of noise in the camera folder of the device's gallery. */
    private static File photo(String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seeding with the width makes the noise the same for photos of one size. Noise compresses
        // poorly, so a change of quality shows plainly in the file's size.
        Random random = new Random(width);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        // The camera folder may not exist yet, so it is made before the write.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The sum of a JPEG's first quantization table: the lower its quality, the larger. */
    private static int quantization(File file) throws IOException {
        byte[] b = Files.readAllBytes(file.toPath());
        int i = 2;
        // Scans from byte 2, past the start-of-image marker, for the first
        // define-quantization-table marker, FF DB.
        while ((b[i] & 0xFF) != 0xFF || (b[i + 1] & 0xFF) != 0xDB) {
            i++;
        }
        int sum = 0;
        // The table's 64 values start 5 bytes after the marker: two marker bytes, two length bytes
        // and one precision-and-id byte. Each is read as unsigned.
        for (int k = 0; k < 64; k++) {
            sum += b[i + 5 + k] & 0xFF;
        }
        return sum;
    }

    /**
     * Returns the first view under root whose text or content description, as the flags say,
     * contains text, or null when there is none.
     */
    private static View withText(View root, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flags);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Picks the named images in the picker the activity started. */
    private static void pick(CompressImageActivity activity, String... names) {
        // Takes the intent the screen's picker launch left with the shadow and builds the picker
        // from it, since Robolectric doesn't start activities by itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), intent.getComponent().getClassName());
        View picker = Robolectric.buildActivity(PictureSelectorActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        for (String name : names) {
            // A cell may appear only after some looper turns, so each is waited for by its content
            // description before the click.
            waitFor(() -> withText(picker, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) != null);
            click(withText(picker, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        }
        // The picker's done button ends the picking.
        click(withText(picker, "完成", View.FIND_VIEWS_WITH_TEXT));
    }

    /**
     * Gives token a function row with funcId, maxNum and useNum, so maxNum minus useNum uses
     * remain, and keeps token as the signed-in user's.
     */
    private static void user(String token, long funcId, long maxNum, long useNum) {
        JsonObject row = new JsonObject();
        row.addProperty("id", funcId);
        row.addProperty("maxNum", maxNum);
        row.addProperty("useNum", useNum);
        // The data is changed under the server object's lock, the one the tests also hold to keep
        // replies back, so no reply reads it mid-change.
        synchronized (server()) {
            server().data("function").getAsJsonObject("users").add(token, row);
        }
        ResponseUtils.setUserToken(token);
    }

    @Test
    public void convertsThePickedImageIntoASmallerLowerQualityCopy() throws IOException {
        File removed = photo("a.jpg", 320, 240);
        File kept = photo("b.jpg", 200, 300);
        // Three uses left: 3 minus 0.
        user("compress-user", 501, 3, 0);
        // editUseNum requests so far; the later wait and read look only past this count.
        int before = server().received("user/func/editUseNum").size();
        CompressImageActivity activity = Robolectric.buildActivity(CompressImageActivity.class).setup().get();
        pick(activity, removed.getName(), kept.getName());
        RecyclerView grid = activity.findViewById(R.id.pic_list);
        waitFor(() -> grid.getChildCount() == 2);
        // Tapping a cell removes its image. The 320 by 240 a.jpg goes, leaving the 200 by 300
        // b.jpg that the copy is checked against.
        click(grid.getChildAt(0));
        waitFor(() -> grid.getChildCount() == 1);

        // the object store is reached from worker threads only: a phone refuses it on the main one
        List<Thread> connecting = new CopyOnWriteArrayList<>();
        // Records each thread that connects to port 8089, the object store's port in UploadHelper.
        // checkPermission allows everything, including setting the manager back to null
        // afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkConnect(String host, int port) {
                if (port == 8089) {
                    connecting.add(Thread.currentThread());
                }
            }
        });
        try {
            click(activity.findViewById(R.id.btn_convert));
            // Done when the copy has been handed to the media scanner and the use has been counted
            // on the server.
            waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().size() == 1
                    && server().received("user/func/editUseNum").size() > before);
        } finally {
            System.setSecurityManager(null);
        }
        // The upload did connect, and never from the test's own thread, which is the one running
        // the main looper.
        assertFalse(connecting.isEmpty());
        assertFalse(connecting.contains(Thread.currentThread()));
        File copy = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertTrue(copy.getPath().startsWith(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
        BufferedImage image = ImageIO.read(copy);
        assertEquals(200, image.getWidth());
        assertEquals(300, image.getHeight());
        // A larger quantization sum than the original's means lower quality. The copy also has
        // fewer bytes, while its size in pixels stays 200 by 300.
        assertTrue(quantization(copy) > quantization(kept));
        assertTrue(copy.length() < kept.length());
        Map<String, String> used = server().received("user/func/editUseNum").get(before);
        // The used count goes to function 501, one use for the one image converted.
        assertEquals("501", used.get("func_id"));
        assertEquals("1", used.get("use_num"));
        // The upload log naming b.jpg may come after the other requests, so it is waited for.
        waitFor(() -> server().received("upload/saveLog").stream().anyMatch(log -> "b.jpg".equals(log.get("fileName"))));
    }

    @Test
    public void convertIsRefusedWithNothingPickedAndWithoutUses() throws IOException {
        // Two small photos, and a user with 1 minus 1 uses, which leaves none.
        photo("c.jpg", 64, 64);
        photo("d.jpg", 64, 64);
        user("used-up-user", 502, 1, 1);
        CompressImageActivity activity = Robolectric.buildActivity(CompressImageActivity.class).setup().get();
        // Converting with no images shows the dialog asking for images to be added.
        click(activity.findViewById(R.id.btn_convert));
        assertTrue(dialogTexts().contains("请添加需要压缩的图片"));

        pick(activity, "c.jpg", "d.jpg");
        RecyclerView grid = activity.findViewById(R.id.pic_list);
        waitFor(() -> grid.getChildCount() == 2);
        click(activity.findViewById(R.id.btn_add));
        // Picking two more on top of the two already there would make 4, over the limit of 3 the
        // dialog names, so none is added and the grid keeps 2.
        pick(activity, "c.jpg", "d.jpg");
        assertTrue(dialogTexts().contains("一次性最多只能压缩3张图片！"));
        assertEquals(2, grid.getAdapter().getItemCount());

        // With images but 0 uses left, the screen opens the membership center, and no copy reaches
        // the media scanner.
        click(activity.findViewById(R.id.btn_convert));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MembershipCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
