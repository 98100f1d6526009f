/*
 * Drives HomeActivity under Robolectric by typing area and rate, pressing calculate, and reading
 * back the totals, the twelve material rows, toasts and started intents. Field initializers give
 * each test a fresh activity, and the helpers find views by id or by visible text. WebMy is built
 * from the intent the Website button starts, and the static bitmap helper is tried on a plain
 * coloured view.
 */
package com.aldevex.kamlesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevex.kamlesh.adapter.ListAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * JUnit builds a new instance per test, so every test starts from a freshly created and
     * resumed activity with no earlier results.
     */
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    View home = activity.findViewById(R.id.scroll);

    void calculate(String area, String rate) {
        ((EditText) activity.findViewById(R.id.et_area)).setText(area);
        ((EditText) activity.findViewById(R.id.et_rate)).setText(rate);
        activity.findViewById(R.id.btn_cal).performClick();
        // Runs tasks queued on the main looper so that toasts and view changes from the click
        // exist before the asserts run.
        ShadowLooper.idleMainLooper();
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first view under the scroll root whose text contains the label, ignoring case;
     * with no match, get(0) throws and the test fails.
     */
    void click(String label) {
        ArrayList<View> found = new ArrayList<>();
        home.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void startsWithListAndAdsAndNoResult() {
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter() instanceof ListAdapter);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(View.GONE, activity.findViewById(R.id.data).getVisibility());
    }

    @Test
    public void estimateShowsTotalsAndTwelveRowsAndReplacesTheLast() {
        // 10.5 × 3 is 31.5, but the expected text is Rs 31, so the fraction is dropped rather than
        // rounded.
        calculate("10.5", "3");
        assertEquals("Rs 31", text(home, R.id.tvTotalConstructionCost));
        // 1000 × 1500 gives 1500000, which the asserts below expect split into 65% material, 25%
        // labour and 10% engineers.
        calculate("1000", "1500");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data).getVisibility());
        assertEquals("Rs 1500000", text(home, R.id.tvTotalConstructionCost));
        assertEquals("Rs 975000", text(home, R.id.tvMaterialCost));
        assertEquals("Rs 375000", text(home, R.id.TvLabourCost));
        assertEquals("Rs 150000", text(home, R.id.tvEngineersarchitect));
        // Each row is a fixed share of the total: for example, cement at 11% is 165000 and
        // sanitary at 2.5% is 37500. The twelve shares add up to the 65% material cost.
        String[] rows = {"Cement Rs 165000", "Steel Rs 225000", "Sand Rs 60000", "Gravel Rs 75000", "Bricks Rs 105000", "Tiles Rs 60000",
                "Plumbing Rs 45000", "Electrical Rs 45000", "Sanitary Rs 37500", "Windows & Doors Rs 45000", "Painting Rs 67500", "Others Rs 45000"};
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Twelve children after two calculations means the second run replaced the rows instead of
        // appending to them.
        assertEquals(rows.length, rv.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = rv.getChildAt(i);
            assertEquals((i + 1) + " " + rows[i], text(row, R.id.tv_sno) + " " + text(row, R.id.tv_material) + " " + text(row, R.id.tv_amount));
        }
    }

    @Test
    public void emptyFieldsAskForAreaThenRateAndComputeNothing() {
        calculate("", "1500");
        assertEquals("Area Required!", ShadowToast.getTextOfLatestToast());
        calculate("1000", "");
        assertEquals("Rate Required!", ShadowToast.getTextOfLatestToast());
        // A lone dot is not empty, so it passes both required checks and fails only at number
        // parsing.
        calculate(".", "1500");
        assertEquals("Invalid Number!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.data).getVisibility());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        click("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual SEND intent as its EXTRA_INTENT extra, and that inner
        // intent carries the type, subject and text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.aldevex.app"));
    }

    @Test
    public void webButtonOpensWebMyOnTheStorePage() {
        click("Website");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebMy.class.getName(), started.getComponent().getClassName());
        WebMy web = Robolectric.buildActivity(WebMy.class, started).setup().get();
        // WebMy sets its WebView directly as the content view, so it is the only child of the
        // content frame.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://play.google.com/store/apps/details?id=com.aldevex.app", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void loadBitmapFromViewDrawsTheViewAtItsSize() {
        View view = new View(activity);
        view.setBackgroundColor(Color.RED);
        // Manual layout sets a 40 by 30 size with no parent, and the asserts below expect the
        // bitmap to match it.
        view.layout(0, 0, 40, 30);
        Bitmap bitmap = HomeActivity.loadBitmapFromView(view);
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        assertEquals(Color.RED, bitmap.getPixel(20, 15));
    }
}
