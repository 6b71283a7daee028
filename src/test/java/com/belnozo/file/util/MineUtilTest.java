/*
 * Checks MineUtil's reward count and ad gate against SPUtils settings and the server's record of
 * adsense requests. The first test walks the count, kept as a string under APP_REWARD_NUM, through
 * reduce and check. The second calls getVideoAd with a listener that counts allow calls. It then
 * reads the adsense request this call added to learn which ad type and slot were asked for.
 */
package com.belnozo.file.util;

import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.waitFor;
import static com.belnozo.file.util.MineUtil.APP_REWARDORSCREEN_CHANGE;
import static com.belnozo.file.util.MineUtil.APP_REWARD_NUM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineUtilTest {

    private final SPUtils sp = SPUtils.getInstance();

    @Test
    public void helperCallsKeepTheFunctionAndCountRewardsDown() {
        MusicBeanUtils.setUserFunction(2);
        // A value beyond the int range shows the id is kept as a long.
        MusicBeanUtils.setUserFuncId(9000000001L);
        assertEquals(2, MusicBeanUtils.getUserFunction());
        assertEquals(9000000001L, MusicBeanUtils.getUserFuncId());

        sp.remove(APP_REWARD_NUM);
        // With no count stored, check is expected to be true, as for "0".
        assertTrue(MineUtil.check());
        // Each row is {stored count, count after reduce}: one is taken from a positive count, 0
        // and -1 stay as they are, and check must be true only when the result is exactly "0".
        String[][] steps = {{"3", "2"}, {"1", "0"}, {"0", "0"}, {"-1", "-1"}};
        for (String[] step : steps) {
            sp.put(APP_REWARD_NUM, step[0]);
            MineUtil.reduce();
            assertEquals(step[1], sp.getString(APP_REWARD_NUM));
            assertEquals("0".equals(step[1]), MineUtil.check());
        }
        // "00" must not count as zero for check.
        sp.put(APP_REWARD_NUM, "00");
        assertFalse(MineUtil.check());
        sp.put(APP_REWARD_NUM, "x");
        assertThrows(NumberFormatException.class, MineUtil::reduce);
    }

    @Test
    public void adGateShowsTheAdOrLetsTheUserOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // checkAd must be true only with app.ad.switch "0" and ip_66 false.
        sp.put("ip_66", false);
        sp.put("app.ad.switch", "1");
        assertFalse(MineUtil.checkAd());
        sp.put("app.ad.switch", "0");
        assertTrue(MineUtil.checkAd());
        sp.put("ip_66", true);
        assertFalse(MineUtil.checkAd());

        // "0": the rewarded video of the reward slot; any other value: the interstitial of the
        // slot given as position; a slot the server lacks, one with no ad set up, or one whose ad
        // doesn't fill: no ad. Each lets the user on once and takes one from the count.
        server().data("ads").add("off.slot", JsonNull.INSTANCE);
        JsonObject noFill = server().data("ads").getAsJsonObject(MineUtil.SCREEN_CODE).deepCopy();
        noFill.addProperty("adCodeId", "");
        server().data("ads").add("no.fill.slot", noFill);
        // Each row is {APP_REWARDORSCREEN_CHANGE value, expected adType, slot passed as position};
        // the last three rows are the missing, null and empty-adCodeId slots.
        String[][] cases = {{"0", "video", MineUtil.REWARD_CODE}, {"1", "inscreen", MineUtil.SCREEN_CODE},
                {"1", "inscreen", "no.such.slot"}, {"1", "inscreen", "off.slot"}, {"1", "inscreen", "no.fill.slot"}};
        // One count per case, so five cases must bring it to "0" by the end.
        sp.put(APP_REWARD_NUM, String.valueOf(cases.length));
        for (String[] c : cases) {
            sp.put(APP_REWARDORSCREEN_CHANGE, c[0]);
            // Marks where this case's request sits in the server's list of adsense requests.
            int before = server().received("adsense").size();
            int[] allowed = {0};
            MineUtil.getVideoAd(MineUtil.REWARD_CODE, c[2], activity, listener(allowed));
            waitFor(() -> allowed[0] > 0);
            // A further second of looper time would let a second allow arrive; the count must
            // still be one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, allowed[0]);
            Map<String, String> sent = server().received("adsense").get(before);
            assertEquals(c[1], sent.get("adType"));
            assertEquals(c[2], sent.get("adsenseCode"));
        }
        assertEquals("0", sp.getString(APP_REWARD_NUM));

        // a rewarded video that can't play on the screen lets the user on too
        sp.put(APP_REWARDORSCREEN_CHANGE, "0");
        // A finished activity is the screen the video can't play on.
        Activity leaving = Robolectric.buildActivity(Activity.class).setup().get();
        leaving.finish();
        int[] allowed = {0};
        MineUtil.getVideoAd(MineUtil.REWARD_CODE, MineUtil.SCREEN_CODE, leaving, listener(allowed));
        waitFor(() -> allowed[0] == 1);

        // a VIP is let on at once, with nothing asked and nothing counted
        sp.put(APP_REWARD_NUM, "3");
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2999-01-01 00:00:00");
        int before = server().received("adsense").size();
        allowed[0] = 0;
        MineUtil.getVideoAd(MineUtil.REWARD_CODE, MineUtil.SCREEN_CODE, activity, listener(allowed));
        // Checked without waiting: for a VIP, allow must come before getVideoAd returns.
        assertEquals(1, allowed[0]);
        assertEquals(before, server().received("adsense").size());
        assertEquals("3", sp.getString(APP_REWARD_NUM));
        // Clears the VIP user set above.
        ResponseUtils.loginOut();
    }

    /**
     * Each allow adds one to allowed[0]; skipped and e66 do nothing, so only allow is counted.
     */
    private static MineUtil.MineListener listener(int[] allowed) {
        return new MineUtil.MineListener() {
            @Override
            public void allow() {
                allowed[0]++;
            }

            @Override
            public void skipped() {
            }

            @Override
            public void e66() {
            }
        };
    }
}
