/*
 * Drives the app through Robolectric as a user would: each test starts the launcher activity,
 * clicks rows of its lists, starts the activities those clicks asked for, and checks the views,
 * extras, result codes and ad state that follow. Static helpers chain into these steps: launch,
 * openCategory, follow and openKnot open screens, while row, text and drawableId read them. The
 * preloaded interstitial lives in a static field shared across tests, so it is cleared after each
 * one. One test replaces the banner view's loading with a shadow that always reports no fill.
 */
package com.nk.knot3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nk.knot3d.Activity.KnotDetailsActivity;
import com.nk.knot3d.Activity.KnotSubDetailsActivity;
import com.nk.knot3d.Fragment.MainFragment;
import com.nk.knot3d.adManager.AdmobAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/** What the app does, each run from its launcher the way the system starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class KnotAppTest {

    @After
    public void dropPreloadedAd() {
        // Without this, an ad preloaded by one test would still sit in the static slot when the
        // next test starts, and would change which path a click takes.
        AdmobAdManager.preInterstitialAd = null;
    }

    /** Starts the manifest's launcher activity, as the system does once Controller is created. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Taking the class from the package's launch intent keeps the test on whichever activity
        // the app really starts with.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume, so its lists are laid out
        // before any row is read.
        return Robolectric.buildActivity(cls, launcher).setup().get();
    }

    /** Starts the activity that {@code from} asked for last. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out; the class's
        // h2000dp screen height lets every row of these lists be laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int drawableId(View view, int id) {
        // The drawable's shadow records the resource id it was created from, which lets a test
        // compare pictures by id.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static Activity openCategory(int position) throws ClassNotFoundException {
        Activity main = launch();
        // The position counts adapter rows, ad rows included, so position 2 is the second
        // category, not the third.
        row(main, R.id.rvlist, position).performClick();
        return main;
    }

    static KnotSubDetailsActivity openKnot(int category, int knotRow) throws ClassNotFoundException {
        KnotDetailsActivity details = follow(openCategory(category), KnotDetailsActivity.class);
        row(details, R.id.rvDetails, knotRow).performClick();
        return follow(details, KnotSubDetailsActivity.class);
    }

    /** The README's start: prints what the main screen lists, row by row. */
    @Test
    public void startsWithControllerAndListsTheCategories() throws Exception {
        Activity main = launch();
        assertTrue(main.getApplication() instanceof Controller);
        assertSame(main.getApplication(), Controller.instance);
        assertNotNull(AdmobAdManager.getInstance(main));
        RecyclerView list = main.findViewById(R.id.rvlist);
        int categories = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows without a name view, such as the ad row, are skipped, so only category rows
            // count toward the 12.
            if (row.findViewById(R.id.txtName) != null) {
                System.out.println(text(row, R.id.txtName) + " " + text(row, R.id.txtCount));
                categories++;
            }
        }
        assertEquals(12, categories);
    }

    @Test
    public void mainListShowsEachCategoryWithItsIconAndCountAndHidesTheAdRow() throws Exception {
        Activity main = launch();
        View first = row(main, R.id.rvlist, 0);
        assertEquals("Loops", text(first, R.id.txtName));
        assertEquals("(3)", text(first, R.id.txtCount));
        assertEquals(R.drawable.loops, drawableId(first, R.id.ivIcon));
        // Position 1 holds the ad row, and its ad layout stays hidden.
        assertEquals(View.GONE, row(main, R.id.rvlist, 1).findViewById(R.id.layout_ads).getVisibility());
        View second = row(main, R.id.rvlist, 2);
        assertEquals("Hitches", text(second, R.id.txtName));
        assertEquals("(2)", text(second, R.id.txtCount));
        assertEquals(R.drawable.hitches, drawableId(second, R.id.ivIcon));
        View last = row(main, R.id.rvlist, 12);
        assertEquals("Other", text(last, R.id.txtName));
        assertEquals(R.drawable.other, drawableId(last, R.id.ivIcon));
    }

    @Test
    public void aCategoryListsItsKnotsAndTheBackArrowReturns() throws Exception {
        KnotDetailsActivity hitches = follow(openCategory(2), KnotDetailsActivity.class);
        assertEquals("Hitches", text(hitches.getWindow().getDecorView(), R.id.txtName));
        assertEquals("Round Turn and Two Half Hitches", text(row(hitches, R.id.rvDetails, 2), R.id.txtName));

        KnotDetailsActivity loops = follow(openCategory(0), KnotDetailsActivity.class);
        View bowline = row(loops, R.id.rvDetails, 0);
        assertEquals("Bowline", text(bowline, R.id.txtName));
        assertEquals(R.drawable.bowline_3, drawableId(bowline, R.id.ivIcon));
        assertEquals(View.GONE, row(loops, R.id.rvDetails, 1).findViewById(R.id.layout_ads).getVisibility());
        // With the ad row at 1, adapter row 3 maps to knot index 2, which the details activity
        // passes on as the "position" extra.
        row(loops, R.id.rvDetails, 3).performClick();
        assertEquals("2", shadowOf(loops).getNextStartedActivity().getStringExtra("position"));

        loops.findViewById(R.id.ivBack).performClick();
        assertTrue(loops.isFinishing());
        // The back arrow ends the screen with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(loops).getResultCode());
    }

    @Test
    public void backWithoutAnAdPreloadsOneThatThenShowsBeforeAKnotAndBeforeLeaving() throws Exception {
        Activity main = openCategory(0);
        // peekNextStartedActivity leaves the intent queued, so follow can still take it while the
        // request stays at hand for receiveResult.
        Intent request = shadowOf(main).peekNextStartedActivity();
        KnotDetailsActivity details = follow(main, KnotDetailsActivity.class);
        details.onBackPressed();
        // Hands the details screen's result back to the main screen as though returning from it;
        // the next assertion expects that return to leave an ad preloaded.
        shadowOf(main).receiveResult(request, shadowOf(details).getResultCode(), null);
        InterstitialAd ad = AdmobAdManager.preInterstitialAd;
        assertNotNull(ad);

        details = follow(openCategory(0), KnotDetailsActivity.class);
        row(details, R.id.rvDetails, 0).performClick();
        // Opening a knot while an ad is waiting takes the ad out of the slot, and the knot still
        // opens at position 0.
        assertNull(AdmobAdManager.preInterstitialAd);
        assertEquals("0", shadowOf(details).getNextStartedActivity().getStringExtra("position"));

        // the same interstitial again fails to show: the knot still opens
        AdmobAdManager.preInterstitialAd = ad;
        // Row 2 is knot index 1 because the ad row sits at 1.
        row(details, R.id.rvDetails, 2).performClick();
        assertEquals("1", shadowOf(details).getNextStartedActivity().getStringExtra("position"));

        // Preloads directly through the app-wide manager so that back has an ad to use.
        AdmobAdManager.getInstance(details).preLoadInterstitialAd(details);
        details.onBackPressed();
        // Back with an ad waiting uses the ad up and then leaves with RESULT_CANCELED, unlike the
        // back arrow's RESULT_OK.
        assertNull(AdmobAdManager.preInterstitialAd);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(details).getResultCode());
    }

    @Test
    public void aKnotShowsItsTextsPagesItsPicturesAndHoldsABanner() throws Exception {
        // Category 0, row 0 is the Bowline, whose three pictures are paged below.
        KnotSubDetailsActivity knot = openKnot(0, 0);
        View screen = knot.getWindow().getDecorView();
        assertEquals("Bowline", text(screen, R.id.txtCategory));
        assertEquals("Bowling knot", text(screen, R.id.txtOtherName));
        assertEquals("Mooring a boat, tying a line around a post, rescue work.", text(screen, R.id.txtUse));
        assertEquals("A fixed loop at the end of a line that does not slip or jam.", text(screen, R.id.txtShortDesctiprion));
        assertTrue(text(screen, R.id.txtDesctiprion).startsWith("Make a small overhand loop"));
        View next = knot.findViewById(R.id.ivNext);
        View previous = knot.findViewById(R.id.ivPrevious);
        assertEquals(R.drawable.bowline_1, drawableId(screen, R.id.ivSubCategory));
        // The previous arrow is hidden on the first picture and the next arrow on the last; each
        // click moves one picture.
        assertEquals(View.INVISIBLE, previous.getVisibility());
        next.performClick();
        assertEquals(R.drawable.bowline_2, drawableId(screen, R.id.ivSubCategory));
        assertEquals(View.VISIBLE, previous.getVisibility());
        next.performClick();
        assertEquals(R.drawable.bowline_3, drawableId(screen, R.id.ivSubCategory));
        assertEquals(View.INVISIBLE, next.getVisibility());
        previous.performClick();
        previous.performClick();
        assertEquals(R.drawable.bowline_1, drawableId(screen, R.id.ivSubCategory));
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        FrameLayout banner = knot.findViewById(R.id.frameBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // A positive height shows the banner loaded and was measured inside its frame.
        assertTrue(banner.getChildAt(0).getHeight() > 0);

        knot.findViewById(R.id.ivBack).performClick();
        assertTrue(knot.isFinishing());
    }

    @Test
    public void aKnotWithOnePictureOnlyTogglesTheArrows() throws Exception {
        // Row 2 of the first category opens the knot whose first next click shows
        // figure_eight_loop and hides the next arrow at once.
        KnotSubDetailsActivity knot = openKnot(0, 2);
        View screen = knot.getWindow().getDecorView();
        View next = knot.findViewById(R.id.ivNext);
        View previous = knot.findViewById(R.id.ivPrevious);
        next.performClick();
        assertEquals(R.drawable.figure_eight_loop, drawableId(screen, R.id.ivSubCategory));
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        previous.performClick();
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    /** A banner that the ad service can't fill. */
    @Implements(AdView.class)
    public static class ShadowUnfilledAdView extends ShadowView {
        /**
         * Keeps the listener the app sets so that loadAd can report to it; loadBanner sets it
         * before loading.
         */
        private AdListener listener;

        @Implementation
        protected void setAdListener(AdListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void loadAd(AdRequest request) {
            // Every load fails at once with no fill, whatever the ad unit id.
            listener.onAdFailedToLoad(new LoadAdError("No fill"));
        }
    }

    @Test
    @Config(shadows = ShadowUnfilledAdView.class)
    public void aBannerThatFailsToLoadHidesItsFrame() throws Exception {
        // Position 12 is the last category row.
        KnotSubDetailsActivity knot = openKnot(12, 0);
        assertEquals("Monkey's Fist", text(knot.getWindow().getDecorView(), R.id.txtCategory));
        // A failed banner load leaves the frame gone.
        assertEquals(View.GONE, knot.findViewById(R.id.frameBanner).getVisibility());
    }

    @Test
    public void theCurrentActivityIsTheOneLastStartedOrResumed() throws Exception {
        Activity main = openCategory(4);
        Controller controller = (Controller) main.getApplication();
        // The controller tracks the activity, and after follow it points to the newly resumed
        // details screen.
        assertSame(main, controller.getCurrentActivity());
        KnotDetailsActivity details = follow(main, KnotDetailsActivity.class);
        assertSame(details, controller.getCurrentActivity());
    }
}
