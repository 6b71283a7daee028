/*
 * Covers StartActivity's first-launch flow: the consent dialog and the tick it needs, the ysxy
 * value stored on agree or decline, the config requests sent after agreeing, and the hand-off to
 * MainActivity. Before each test SPUtils storage is cleared, so every launch starts as a first
 * launch. waitForMain waits until MainActivity has been started and the filing switch has been
 * stored, then checks that the start screen is finishing. Tests that remove config entries or mark
 * the config endpoint down restore them in finally blocks.
 */
package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.runFor;
import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnozo.file.R;
import com.belnozo.file.data.InitUmConfig;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** The keys the start-up asks for that are stored under their own name as the config value. */
    private static final String[] KEYS = {"app.reward.num", "app.rewardorscreen.change", "app.contact.qq.url",
            "app.contact.url", "app.qq.group.switch", "app.wx.group.switch", "app.frequently.switch",
            "app.positive.reviews", "app.filing.switch", "app.ad.switch"};

    @Before
    public void firstLaunch() {
        // With ysxy and every stored config gone, the consent dialog shows and the empty-string
        // checks hold.
        SPUtils.getInstance().clear();
    }

    private static StartActivity launch() {
        server();
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String config(String key, String field) {
        // Reads a field of one entry straight from the server's config data, the source the stored
        // values are compared against.
        return server().data("config").getAsJsonObject(key).get(field).getAsString();
    }

    private static void waitForMain(StartActivity activity) {
        // Waiting for the stored filing switch as well as the start means at least that reply has
        // been handled before the checks.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && !SPUtils.getInstance().getString("app.filing.switch").isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeNeedsTheTickThenStoresTheConfigsAndOpensMain() {
        // The current size is the index of the first call this launch adds, checked at the end.
        int umeng = UMConfigure.calls.size();
        StartActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_close));
        // Without the tick, agree only shows a toast; the dialog stays open and ysxy stays empty.
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", SPUtils.getInstance().getString("ysxy"));

        click(dialog.findViewById(R.id.yszcBox));
        click(dialog.findViewById(R.id.tv_close));
        assertFalse(dialog.isShowing());
        assertEquals("1", SPUtils.getInstance().getString("ysxy"));
        waitForMain(activity);
        // Other config replies may still be pending after MainActivity starts, so the test waits
        // until every key is stored.
        waitFor(() -> Arrays.stream(KEYS).noneMatch(key -> SPUtils.getInstance().getString(key).isEmpty()));
        for (String key : KEYS) {
            // The key doubles as the message, so a mismatch names it.
            assertEquals(key, config(key, "configValue"), SPUtils.getInstance().getString(key));
        }
        // The reward number is stored twice, the second time under the key with .init added.
        assertEquals(config("app.reward.num", "configValue"), SPUtils.getInstance().getString("app.reward.num.init"));
        // Fields other than configValue are also copied under other names: this entry's remark,
        // and the ad switch's adType and payType below.
        assertEquals(config("app.frequently.switch", "remark"), SPUtils.getInstance().getString("frequently"));
        assertEquals(config("app.ad.switch", "adType"), SPUtils.getInstance().getString("app.ad.type"));
        assertEquals(config("app.ad.switch", "payType"), SPUtils.getInstance().getString("app.pay.switch"));
        // The Umeng call is a preInit with the app key.
        assertEquals("preInit " + InitUmConfig.appKey + " Umeng", UMConfigure.calls.get(umeng));

        // a later launch asks nothing; keys the server has no entry for are stored as "-1", and
        // an ad switch without one as "-1" with the type "csjad"
        JsonObject data = server().data("config");
        // The two entries are kept so the finally block can put them back for later tests.
        JsonObject adSwitch = data.remove("app.ad.switch").getAsJsonObject();
        JsonObject reviews = data.remove("app.positive.reviews").getAsJsonObject();
        try {
            // Only the filing switch is cleared, so waitForMain can see the second launch's reply
            // while ysxy still holds "1".
            SPUtils.getInstance().remove("app.filing.switch");
            StartActivity again = launch();
            // The count includes the first launch's dialog, so a total of one means the second
            // launch showed none.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            waitForMain(again);
            // A key the server has no entry for is stored as "-1" once its request ends.
            waitFor(() -> "-1".equals(SPUtils.getInstance().getString("app.positive.reviews")));
            assertEquals("-1", SPUtils.getInstance().getString("app.ad.switch"));
            assertEquals("csjad", SPUtils.getInstance().getString("app.ad.type"));
            assertEquals("-1", SPUtils.getInstance().getString("app.pay.switch"));
        } finally {
            data.add("app.ad.switch", adSwitch);
            data.add("app.positive.reviews", reviews);
        }
    }

    @Test
    public void offlineStartOpensMainOnce() {
        // Marking config as down makes every config request fail; the finally block removes the
        // mark.
        server().data("down").addProperty("config", true);
        try {
            int requests = server().received("config").size();
            StartActivity activity = launch();
            click(ShadowDialog.getLatestDialog().findViewById(R.id.yszcBox));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
            // Even with failing replies, every key in KEYS is still requested.
            waitFor(() -> server().received("config").size() >= requests + KEYS.length);
            // After the clock runs on, exactly one MainActivity start is found and then none, so
            // failed replies do not each open the main screen.
            runFor(1500);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server().data("down").remove("config");
        }
    }

    @Test
    public void declineStoresZeroAndExitsWithoutARequest() {
        int requests = server().received("config").size();
        StartActivity activity = launch();
        // Declining stores "0" and finishes the start screen at once.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("0", SPUtils.getInstance().getString("ysxy"));
        assertTrue(activity.isFinishing());
        // Advancing a further second shows that no later work starts a screen or sends a config
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(requests, server().received("config").size());
    }

    @Test
    public void theLinksOpenTheAgreementPages() {
        StartActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_yh));
        Intent protocol = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrequentlyActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("用户协议", protocol.getStringExtra("txtTitle"));
        assertEquals("app.protocol.url", protocol.getStringExtra("frequently"));
        // The privacy intent is taken and later used to start a real FrequentlyActivity; the links
        // leave the dialog open behind them.
        click(dialog.findViewById(R.id.tv_ys));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertTrue(dialog.isShowing());

        FrequentlyActivity page = Robolectric.buildActivity(FrequentlyActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
        WebView web = page.findViewById(R.id.web_common_view);
        // The page ends up loading the remark URL of the app.privacy.url entry.
        waitFor(() -> config("app.privacy.url", "remark").equals(shadowOf(web).getLastLoadedUrl()));
    }
}
