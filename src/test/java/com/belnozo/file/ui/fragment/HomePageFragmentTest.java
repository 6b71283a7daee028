/*
 * Drives the home page inside MainActivity. The file-type rows open a list dialog, a file browser
 * or the sign-in page, and their results come back to the page. Each test signs out and then sets
 * a token or leaves it out. It creates empty files under external storage with make, and calls
 * open, which grants the app's permissions before building MainActivity and takes its first
 * fragment as the home page. Ad and reward behaviour is set through SPUtils keys before open.
 */
package com.belnozo.file.ui.fragment;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.runFor;
import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.texts;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belnozo.file.R;
import com.belnozo.file.ui.activity.MainActivity;
import com.belnozo.file.util.PermissionUtilss;
import com.belnozo.file.util.ResponseUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.content.ZFileContent;
import com.kathline.library.ui.ZFileListActivity;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    private MainActivity activity;
    private HomePageFragment fragment;

    @Before
    public void adsOffAndAFreshFileConfiguration() {
        // Here "1" on app.ad.switch means ads off; the first test sets "0" to turn them on for its
        // first row.
        SPUtils.getInstance().put("app.ad.switch", "1");
        // the helper is one for the whole run, and a row's path stays in its configuration
        ZFileContent.getZFileHelp().setConfiguration(new ZFileConfiguration());
    }

    private void open() {
        server();
        // Granted before the activity is built, so its start already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtilss.permissions);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Relies on the home page being the first fragment MainActivity holds; the cast fails
        // otherwise.
        fragment = (HomePageFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void make(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parents are made first. createNewFile returns false for an existing file, so each path
        // can be made only once per test.
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    @Test
    public void picturesRowListsTheImagesInStorageAndAnEmptyTypeToasts() throws IOException {
        // Signing out, then setting a token, gives a signed-in user without going through the
        // sign-in page.
        ResponseUtils.loginOut();
        ResponseUtils.setUserToken("token");
        make("DCIM/Camera/a.jpg");
        make("Pictures/b.PNG");
        // A non-image file that the pictures row must leave out.
        make("Download/c.txt");
        // ads on: the banner fills; the rewarded video takes one from the count, then the count
        // starts again
        SPUtils.getInstance().put("app.ad.switch", "0");
        // ip_66 false and rewardorscreen "0" choose the rewarded video, with a count of 2 and a
        // restart value of 5.
        SPUtils.getInstance().put("ip_66", false);
        SPUtils.getInstance().put("app.rewardorscreen.change", "0");
        SPUtils.getInstance().put("app.reward.num", "2");
        SPUtils.getInstance().put("app.reward.num.init", "5");
        open();
        ViewGroup banner = activity.findViewById(R.id.ad_banner);
        waitFor(() -> banner.getChildCount() > 0);

        click(activity.findViewById(R.id.linDrawableFile));
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("SuperDialog") != null);
        // The expected 5 is the app.reward.num.init value, not 2 minus one.
        assertEquals("5", SPUtils.getInstance().getString("app.reward.num"));
        // The pictures row records its type under FILE_TYPE as "1".
        assertEquals("1", SPUtils.getInstance().getString("FILE_TYPE"));
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("SuperDialog");
        // The dialog has its own window, so its texts are read from that window's decor view
        // rather than the activity's.
        View list = dialog.getDialog().getWindow().getDecorView();
        // The .jpg in DCIM/Camera and the upper-case .PNG in Pictures must both show, so the scan
        // covers several folders and either case of extension; the .txt in Download must not.
        waitFor(() -> texts(list).containsAll(List.of("a.jpg", "b.PNG")));
        assertFalse(texts(list).contains("c.txt"));

        SPUtils.getInstance().put("app.ad.switch", "1");
        // With ads off and no APK file made in storage, the APK row must end in this toast.
        click(activity.findViewById(R.id.linAPKFile));
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));

        // a scan that ends after the page has gone shows nothing
        activity.findViewById(R.id.linDrawableFile).performClick();
        // The page is removed right after the click, before the scan has had time to end.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        runFor(1000);
        // Any exception thrown on the looper during runFor would fail the test, so this also shows
        // a late result did no harm.
        assertFalse(fragment.isAdded());
    }

    @Test
    public void signedOutRowOpensSignInAndKeepsItsToken() {
        ResponseUtils.loginOut();
        open();
        // With no token, the video row starts the sign-in activity for a result.
        click(activity.findViewById(R.id.linVideoFile));

        Intent loginIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginBaseActivity.class.getName(), loginIntent.getComponent().getClassName());
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, loginIntent).setup().get();
        // The sign-in page's first child is read as a layout whose first child takes the phone
        // number and whose second child submits it.
        LinearLayout page = (LinearLayout) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) page.getChildAt(0)).setText("13800138000");
        click(page.getChildAt(1));
        waitFor(login::isFinishing);
        Intent result = shadowOf(login).getResultIntent();
        // Robolectric does not pass results between activities by itself, so the sign-in result is
        // handed to MainActivity here.
        shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, result);

        assertTrue(ResponseUtils.isLogin());
        // The saved token is the one the sign-in page returned under resultKey, and the server
        // holds a user for it.
        assertEquals(result.getStringExtra("resultKey"), ResponseUtils.getUserToken());
        assertTrue(server().data("users").has(ResponseUtils.getUserToken()));
    }

    @Test
    public void internalStorageRowHandsBackThePickedFolderAfterAWeChatRow() throws IOException {
        ResponseUtils.loginOut();
        ResponseUtils.setUserToken("token");
        make("Music/song.mp3");
        make("Movies/clip.mp4");
        make("readme.txt");
        open();
        // The WeChat row's started intent is consumed, so the next one read belongs to the
        // internal-storage row.
        click(activity.findViewById(R.id.linWeChatFile));
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        click(activity.findViewById(R.id.linInternalStorageFile));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ZFileListActivity browser = Robolectric.buildActivity(ZFileListActivity.class, started.intent).setup().get();
        View root = browser.getWindow().getDecorView();
        // This browser lists folders only, so readme.txt at the storage root must not appear.
        assertFalse(texts(root).toString().contains("readme.txt"));
        ((CheckBox) ((ViewGroup) find(root, "Music\n").getParent()).getChildAt(0)).setChecked(true);
        // Confirms the pick with the button whose text starts with 确定; the browser must then be
        // finishing.
        click(find(root, "确定"));
        assertTrue(browser.isFinishing());

        // Hands the browser's result code and intent back to MainActivity, as Robolectric does not
        // do this itself.
        shadowOf(activity).receiveResult(started.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        // super_resultTxt must hold the full Music path and nothing of the unticked Movies folder.
        String result = ((TextView) activity.findViewById(R.id.super_resultTxt)).getText().toString();
        assertTrue(result, result.contains(new File(Environment.getExternalStorageDirectory(), "Music").getPath()));
        assertFalse(result, result.contains("Movies"));
    }

    @Test
    public void qqRowOpensTheDiyFoldersOnlyWhileThatRadioIsCheckedFilesIncluded() throws IOException {
        ResponseUtils.loginOut();
        ResponseUtils.setUserToken("token");
        make("tencent/QQfile_recv/received/a.doc");
        make("tencent/QQfile_recv/q_doc.doc");
        make("tencent/QQ_Images/album/b.jpg");
        open();
        // the internal-storage row before it leaves folders only in the shared configuration
        click(activity.findViewById(R.id.linInternalStorageFile));
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        // The diy radio is tried first, then the default one, each followed by a click on the QQ
        // row and a fresh browser.
        for (int radio : new int[] {R.id.super_diyRadio, R.id.super_defaultRadio}) {
            click(activity.findViewById(radio));
            click(activity.findViewById(R.id.linQQFile));
            Intent browse = shadowOf(activity).getNextStartedActivityForResult().intent;
            View root = Robolectric.buildActivity(ZFileListActivity.class, browse).setup().get().getWindow().getDecorView();
            // The doubled backslash gives the regex \n, which matches the same line break as the
            // literal newline used in the other test.
            assertNotNull(find(root, "received\\n"));
            assertNotNull(find(root, "q_doc.doc\\n"));
            // The album folder under tencent/QQ_Images is listed only with the diy radio checked.
            // The received folder and the file q_doc.doc under QQfile_recv are listed either way.
            assertEquals(radio == R.id.super_diyRadio, find(root, "album\\n") != null);
        }
    }

    /** The first text view whose text starts as the pattern says. */
    private static View find(View view, String start) {
        // start is a regex, not plain text, and "(?s)" lets "." match line breaks, so a text
        // running on past its first line still matches as a whole.
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("(?s)" + start + ".*")) {
            return view;
        }
        // Searches depth-first in child order, so the first match in layout order wins; a view
        // that is not a group skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), start);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
