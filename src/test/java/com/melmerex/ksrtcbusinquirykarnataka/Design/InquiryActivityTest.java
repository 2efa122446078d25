/*
 * Exercises the depot list screen under Robolectric. Each test gets a freshly set-up activity,
 * drives its search box, rows, the call button inside a row or the options menu, and checks the
 * resulting adapter contents, permission requests, intents and toasts. Adapter counts are read
 * straight after each text change, while child row views are reached only after idling the main
 * looper.
 */
package com.melmerex.ksrtcbusinquirykarnataka.Design;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.melmerex.ksrtcbusinquirykarnataka.Bean.Bean_depot;
import com.melmerex.ksrtcbusinquirykarnataka.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InquiryActivityTest {
    private InquiryActivity activity;
    private ListView list;
    private EditText search;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so the views exist and the
        // list adapter is attached before any test reads them.
        activity = Robolectric.buildActivity(InquiryActivity.class).setup().get();
        list = activity.findViewById(R.id.dashboard_lv);
        search = activity.findViewById(R.id.dashboard_et_Searchbox);
    }

    /**
     * Reads from the adapter, which holds only the rows matching the current search, so position 0
     * is the first match and not the first depot.
     */
    private String nameAt(int position) {
        return ((Bean_depot) list.getAdapter().getItem(position)).getDepotName();
    }

    private View callButtonOfFirstRow() {
        // Runs pending main-looper work, such as the layout pass after a search replaces the rows;
        // without it, child 0 may be missing or may be a row from before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(0).findViewById(R.id.list_ibtn_call);
    }

    @Test
    public void showsTheBannerAndEveryDepotWithItsContact() {
        assertTrue(activity.findViewById(R.id.adView_booking) instanceof AdView);
        String[] names = activity.getResources().getStringArray(R.array.depot_name);
        String[] contacts = activity.getResources().getStringArray(R.array.contact_no);
        // One row is expected per name, and the last row pairs the name and contact at the same
        // index, so the two arrays must keep the same length and order.
        assertEquals(names.length, list.getAdapter().getCount());
        Bean_depot last = (Bean_depot) list.getAdapter().getItem(names.length - 1);
        assertEquals(names[names.length - 1], last.getDepotName());
        assertEquals(contacts[names.length - 1], last.getDepotContact());
    }

    @Test
    public void searchMatchesPartOfTheNameInAnyCaseAndEmptyTextShowsAllAgain() {
        search.setText("alURu");
        // The count is read with no looper idle, so the filter must apply as the text changes;
        // "alURu" matches both names as a case-insensitive substring.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bengaluru Central", nameAt(0));
        assertEquals("Mangaluru", nameAt(1));

        search.setText("no such depot");
        assertEquals(0, list.getAdapter().getCount());

        search.setText("");
        assertEquals(activity.getResources().getStringArray(R.array.depot_name).length, list.getAdapter().getCount());
    }

    @Test
    public void callWithoutThePermissionAsksForItAndPlacesNoCall() {
        callButtonOfFirstRow().performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        Intent started;
        // Drains the whole started-intent queue, so a call started after any other intent is still
        // caught; the loop ends when the queue returns null.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
    }

    @Test
    public void callWithThePermissionDialsTheContactOfTheRowShownAfterASearch() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After this filter the first visible row is the Hassan depot, so the dialled number must
        // come from that row and not from the first depot overall.
        search.setText("hassan");
        callButtonOfFirstRow().performClick();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000000010", call.getDataString());
    }

    @Test
    public void callThatNothingHandlesShowsAToast() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so this checks that the activity catches it and shows a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        callButtonOfFirstRow().performClick();

        assertEquals("yourActivity is not founded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pressingGreysTheCallButtonAndCancelClearsIt() {
        View button = callButtonOfFirstRow();
        // Arguments are downTime, eventTime, action, x, y and metaState; a press must put a colour
        // filter on the background, and a cancel must remove it again.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNotNull(button.getBackground().getColorFilter());

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertNull(button.getBackground().getColorFilter());
    }

    @Test
    public void menuItemsOpenTheDeveloperAndPrivacyPages() {
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en", moreApps.getDataString());

        shadowOf(activity).clickMenuItem(R.id.privacy_policy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy", privacy.getDataString());
    }

    @Test
    public void tappingARowAfterASearchOpensThatDepotsDetail() {
        search.setText("udupi");
        // Position 0 of the filtered list is Udupi, so the click listener must read the row from
        // the filtered adapter to send this depot's extras.
        shadowOf(list).performItemClick(0);

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleItemViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Udupi", detail.getStringExtra("depot_name"));
        assertEquals("0000000009", detail.getStringExtra("depot_contact"));
    }
}
