/*
 * Exercises the membership screen against the fake server: the product list, choosing a product
 * and payment box, the agreement tick, logging in through LoginBaseActivity, WeChat's H5 page,
 * Alipay, the VIP header and the agreement links. Before each test the config set-up that follows
 * consent is run and any stored login is cleared, so every test starts signed out.
 * openWithProducts waits for the three products and lays the list out so its rows can be clicked.
 * Server data is edited in place; the product list is put back in a finally block.
 */
package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.dialogTexts;
import static com.belnozo.file.TestSupport.runFor;
import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.util.ResponseUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembershipCenterActivityTest {

    @Before
    public void startUp() {
        server();
        // what the start-up does after consent
        App.initConfig();
        // Clearing the login makes the header start from the sign-in text whatever an earlier test
        // left stored.
        ResponseUtils.loginOut();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MembershipCenterActivity openWithProducts(ActivityController<MembershipCenterActivity> controller) {
        MembershipCenterActivity activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.rechage_rec_view);
        // The adapter fills from the product/list reply, which arrives later; three is the number
        // of products in the server's data.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no child views until measured and laid out, so fixed bounds of
        // 1080 by 600 are given to let findViewHolderForAdapterPosition return rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, 600);
        return activity;
    }

    @Test
    public void loginChooseProductAndActivateEndsUnpaid() {
        MembershipCenterActivity activity = openWithProducts(Robolectric.buildActivity(MembershipCenterActivity.class));
        assertEquals("登录/注册", text(activity, R.id.tv_user_name));
        // the first product renews monthly: Alipay only, with the renewal text
        assertEquals("连续包月", text(activity, R.id.textIdentification));
        // For the renewing product the WeChat box is hidden and only Alipay is offered.
        assertEquals(View.GONE, activity.findViewById(R.id.linBoxWixi).getVisibility());
        assertTrue(text(activity, R.id.txtRenewalContent).startsWith("体验结束后18元/月"));

        RecyclerView list = activity.findViewById(R.id.rechage_rec_view);
        // Tapping the second row makes the yearly product current, updates title and price, and
        // leaves the WeChat box checked.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("年度会员", text(activity, R.id.textIdentification));
        assertEquals("98.0", text(activity, R.id.textPrice));
        assertTrue(((CheckBox) activity.findViewById(R.id.cBoxWixi)).isChecked());

        // Without the agreement ticked, the activate button only shows a toast and starts nothing.
        click(activity.findViewById(R.id.linActivateNow));
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());

        // After the tick, a signed-out activate starts LoginBaseActivity for a result instead of
        // paying.
        click(activity.findViewById(R.id.linRenewBox));
        click(activity.findViewById(R.id.linActivateNow));
        Intent loginIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginBaseActivity.class.getName(), loginIntent.getComponent().getClassName());

        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, loginIntent).setup().get();
        // The login page is reached by child index under the content view: the first child takes
        // the phone number and a tap on the second submits it.
        LinearLayout page = (LinearLayout) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) page.getChildAt(0)).setText("13812345678");
        page.getChildAt(1).performClick();
        waitFor(login::isFinishing);
        // Robolectric does not deliver activity results by itself, so the login's result intent is
        // handed back to the membership screen here.
        shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // The header masks the middle of the phone number: 13812345678 is shown as 138****5678.
        waitFor(() -> text(activity, R.id.tv_user_name).equals("138****5678"));
        assertEquals("开通会员享更多特权", text(activity, R.id.tv_vip_desc));
        assertFalse(ResponseUtils.getUserToken().isEmpty());

        // WeChat pays on the H5 page, which ends unpaid
        click(activity.findViewById(R.id.linActivateNow));
        // The H5 pay page is started only after a server round trip, hence the wait before reading
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayWebBaseActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").startsWith("http://api.example:8088/pay/h5/"));
        // Building the pay page on that intent shows it finishes with RESULT_CANCELED, the unpaid
        // outcome.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(Robolectric.buildActivity(PayWebBaseActivity.class, pay).setup().get()).getResultCode());

        // Alipay answers unpaid
        click(activity.findViewById(R.id.linBoxZfb));
        click(activity.findViewById(R.id.linActivateNow));
        // With the Alipay box chosen the same button ends in the failure dialog, and the user is
        // still not a VIP.
        waitFor(() -> dialogTexts().contains("支付失败"));
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void headerShowsTheVipDateAndOnlyAnUnexpiredOneMakesAVip() {
        JsonObject user = new JsonObject();
        user.addProperty("userName", "会员甲");
        user.addProperty("avatar", "");
        user.addProperty("userType", "1");
        user.addProperty("endDate", "2099-12-31 00:00:00");
        // The record is stored under the token set next, so the screen's user request returns it;
        // the test keeps the reference and edits it later to change what the server answers.
        server().data("users").add("token-vip", user);
        ResponseUtils.setUserToken("token-vip");

        ActivityController<MembershipCenterActivity> controller = Robolectric.buildActivity(MembershipCenterActivity.class);
        MembershipCenterActivity activity = controller.setup().get();
        // The header shows only the date part of endDate, without the time.
        waitFor(() -> text(activity, R.id.tv_vip_desc).equals("会员到期日: 2099-12-31"));
        assertEquals("会员甲", text(activity, R.id.tv_user_name));
        assertTrue(ResponseUtils.isVipUser());

        // A past endDate still shows in the header but no longer makes the user a VIP; pause and
        // resume make the screen ask the server again.
        user.addProperty("endDate", "2001-01-31 00:00:00");
        controller.pause().resume();
        waitFor(() -> text(activity, R.id.tv_vip_desc).equals("会员到期日: 2001-01-31"));
        assertFalse(ResponseUtils.isVipUser());

        // no longer a member
        user.addProperty("userType", "0");
        controller.pause().resume();
        // With userType 0 the header drops the date for the offer text even though endDate is
        // still set.
        waitFor(() -> text(activity, R.id.tv_vip_desc).equals("开通会员享更多特权"));
    }

    @Test
    public void headerOffersTheSignInWaysAndTheLinksOpenTheirPages() {
        // an empty product list shows no product
        JsonObject products = server().data("products");
        // The real list is kept so the finally block can restore it for the other tests.
        JsonArray list = products.remove("list").getAsJsonArray();
        products.add("list", new JsonArray());
        MembershipCenterActivity activity;
        try {
            int asked = server().received("product/list").size();
            activity = Robolectric.buildActivity(MembershipCenterActivity.class).setup().get();
            // Waiting for the request and then running 1000 ms more means a zero count reflects
            // the empty reply being applied, not a reply still on its way.
            waitFor(() -> server().received("product/list").size() > asked);
            runFor(1000);
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rechage_rec_view)).getAdapter().getItemCount());
        } finally {
            products.add("list", list);
        }
        click(activity.findViewById(R.id.tv_user_name));
        // Tapping the name while signed out offers two sign-in ways; QQ is not installed here, so
        // picking it shows the install message.
        ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("手机号登录", choice.getItems()[0].toString());
        assertEquals("QQ登录", choice.getItems()[1].toString());
        choice.clickOnItem(1);
        assertTrue(dialogTexts().contains("请先安装QQ!"));

        click(activity.findViewById(R.id.tv_user_name));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(LoginBaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Both agreement links open FrequentlyActivity with a config key and a title, the same
        // extras that FrequentlyActivityTest drives.
        click(activity.findViewById(R.id.textPrivacy));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrequentlyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("app.privacy.url", privacy.getStringExtra("frequently"));
        assertEquals("隐私政策", privacy.getStringExtra("txtTitle"));
        click(activity.findViewById(R.id.textRenewal));
        Intent renewal = shadowOf(activity).getNextStartedActivity();
        assertEquals("app.renewal.agreement", renewal.getStringExtra("frequently"));
        assertEquals("自动续费协议", renewal.getStringExtra("txtTitle"));
    }
}
