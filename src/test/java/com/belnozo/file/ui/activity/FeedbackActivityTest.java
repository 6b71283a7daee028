/*
 * Drives the feedback form under Robolectric against the shared fake server, checking what a
 * submit posts, which message blocks an invalid form, and what happens after a success, a failed
 * send and the extra button. Each test first records how many feedback requests the server already
 * holds. The server's received list is shared across tests, so only entries from that index on
 * belong to the current test. fill builds a fresh activity through its whole lifecycle and types
 * into both fields before any click.
 */
package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.click;
import static com.belnozo.file.TestSupport.dialogTexts;
import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belnozo.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * setup() runs the activity up to resumed, so the views exist before the two fields are
     * filled; each call returns a separate activity instance.
     */
    private FeedbackActivity fill(String description, String contact) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(description);
        ((EditText) activity.findViewById(R.id.et_contact)).setText(contact);
        return activity;
    }

    @Test
    public void goodFormIsPostedClearedAndOpensTheResult() {
        int before = server().received("feedback").size();
        FeedbackActivity activity = fill("图片扫描太慢", "13812345678");
        click(activity.findViewById(R.id.tv_submit));

        // The started result screen is the last effect of a successful post, so waiting on it
        // means the request, the dialog and the clearing are all done before the assertions run;
        // peek leaves the intent in place for the later check.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Indexing by the earlier count picks the request this submit made, not one left by
        // another test.
        Map<String, String> sent = server().received("feedback").get(before);
        assertEquals("图片扫描太慢", sent.get("feed_back"));
        assertEquals("13812345678", sent.get("phone_num"));
        // app_id is not typed by the user, so the form adds it to every post.
        assertEquals("manage", sent.get("app_id"));
        assertTrue(dialogTexts().contains("反馈成功"));
        assertEquals("", activity.commentEdit.getText().toString());
        assertEquals("", activity.eTcontact.getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachBadFieldShowsItsErrorAndSendsNothing() {
        int before = server().received("feedback").size();
        // Each row is description, contact and expected message; the last row shows that a
        // non-empty contact such as five digits still fails the format check.
        String[][] cases = {
                {"", "13812345678", "意见描述不能为空"},
                {"打不开", "", "联系方式不能为空"},
                {"打不开", "12345", "请输入正确的联系方式"},
        };
        for (String[] form : cases) {
            FeedbackActivity activity = fill(form[0], form[1]);
            click(activity.findViewById(R.id.tv_submit));
            // The main looper is paused under Robolectric, so advancing it 600 ms lets the queued
            // message dialog be shown before it is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The expected text doubles as the assertion message, so a failure names the case.
            assertTrue(form[2], dialogTexts().contains(form[2]));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // An unchanged count proves none of the three invalid forms reached the server.
        assertEquals(before, server().received("feedback").size());

        // a send that fails shows it, and keeps the form
        server().data("down").addProperty("feedback", true);
        // With feedback marked under the server's down data the post fails; the finally block
        // removes the mark so later tests see a working endpoint.
        try {
            FeedbackActivity activity = fill("图片扫描太慢", "13812345678");
            click(activity.findViewById(R.id.tv_submit));
            waitFor(() -> dialogTexts().contains("反馈失败"));
            // Unlike the success path, a failed send leaves the typed description in place and
            // opens no result screen.
            assertEquals("图片扫描太慢", activity.commentEdit.getText().toString());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server().data("down").remove("feedback");
        }
    }

    @Test
    public void emailIsAGoodContactAndMoreOpensTheResult() {
        int before = server().received("feedback").size();
        FeedbackActivity activity = fill("建议增加压缩比例", "user@example.com");
        click(activity.findViewById(R.id.tv_submit));
        // The count growing shows that an address with @ passes the contact check and is posted.
        waitFor(() -> server().received("feedback").size() > before);

        // An empty second form shows that the more button opens the result screen with no
        // validation and no post.
        FeedbackActivity other = fill("", "");
        click(other.findViewById(R.id.feedback_more_btn));
        assertEquals(FeedBackResultActivity.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
