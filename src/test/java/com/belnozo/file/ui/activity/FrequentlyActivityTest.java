/*
 * Checks FrequentlyActivity, which takes a title and a config key as extras, fetches that key from
 * the server and shows either its remark URL in a WebView or a text view. open builds the intent
 * and runs setup. It also asserts that the title extra is shown. The help key's entry leads to the
 * web page, while another entry and a key the server lacks both lead to the text.
 */
package com.belnozo.file.ui.activity;

import static com.belnozo.file.TestSupport.server;
import static com.belnozo.file.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnozo.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrequentlyActivityTest {

    private FrequentlyActivity open(String keyword) {
        // Called only for its effect, so the shared fake server is in place before the activity
        // sends its config request.
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrequentlyActivity.class)
                .putExtra("txtTitle", "常见问题")
                .putExtra("frequently", keyword);
        FrequentlyActivity activity = Robolectric.buildActivity(FrequentlyActivity.class, intent).setup().get();
        assertEquals("常见问题", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        return activity;
    }

    @Test
    public void configZeroShowsTheRemarkPage() {
        FrequentlyActivity activity = open("app.frequently.help");
        WebView web = activity.findViewById(R.id.web_common_view);

        // The web view turns visible only once the reply is handled, so the test waits rather than
        // asserting straight after setup.
        waitFor(() -> web.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.txtFrequently).getVisibility());
        // The expected URL is read from the server's own config data, so the test follows whatever
        // remark that entry holds.
        assertEquals(server().data("config").getAsJsonObject("app.frequently.help").get("remark").getAsString(),
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void otherConfigOrNoneShowsTheText() {
        for (String keyword : new String[] {"app.frequently.text", "app.no.such.key"}) {
            FrequentlyActivity activity;
            View web;
            View text;
            // the server's replies wait on its lock while the views are turned the other way
            // round, so that the reply's effect can be seen
            synchronized (server()) {
                activity = open(keyword);
                web = activity.findViewById(R.id.web_common_view);
                text = activity.findViewById(R.id.txtFrequently);
                // Setting the opposite of the expected state means waitFor can only pass once the
                // reply's handling has flipped both views.
                web.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
            }
            waitFor(() -> text.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, web.getVisibility());
            // A null last URL shows the text branch never loads anything into the web view.
            assertEquals(null, shadowOf((WebView) web).getLastLoadedUrl());
        }
    }
}
