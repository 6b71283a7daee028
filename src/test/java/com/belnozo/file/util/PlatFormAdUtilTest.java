/*
 * Checks that getNewScreenAd, with ads on, asks the server for the screen slot's interstitial and
 * ends in success alone, once on each of two new activities. The listener appends the name of each
 * callback it gets, so an error or close before the check changes the text from "success".
 */
package com.belnozo.file.util;

import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlatFormAdUtilTest {

    @Test
    public void eachScreenAdReachesItsOwnSuccessThroughTheInterstitial() {
        SPUtils.getInstance().put("app.ad.switch", "0");
        // Each call has its own activity and listener, and each must reach its own success.
        for (int i = 0; i < 2; i++) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            screenAd(activity);
        }
    }

    private void screenAd(Activity activity) {
        int before = server().received("adsense").size();
        StringBuilder ended = new StringBuilder();
        PlatFormAdUtil.getNewScreenAd(activity, "", false, new PlatFormAdUtil.AdListener() {
            @Override
            public void success() {
                ended.append("success");
            }

            @Override
            public void error() {
                ended.append("error");
            }

            @Override
            public void close() {
                ended.append("close");
            }
        });

        waitFor(() -> ended.length() > 0);
        assertEquals("success", ended.toString());
        // The request at index before is the one this call made; it must name SCREEN_CODE as an
        // inscreen ad.
        Map<String, String> sent = server().received("adsense").get(before);
        assertEquals(MineUtil.SCREEN_CODE, sent.get("adsenseCode"));
        assertEquals("inscreen", sent.get("adType"));
    }
}
