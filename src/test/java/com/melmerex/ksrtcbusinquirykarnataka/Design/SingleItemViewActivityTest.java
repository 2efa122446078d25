/*
 * Checks that the detail screen shows the name and contact passed as intent extras, and empty text
 * when the contact extra is absent.
 */
package com.melmerex.ksrtcbusinquirykarnataka.Design;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.melmerex.ksrtcbusinquirykarnataka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleItemViewActivityTest {

    private static String shown(Intent intent, int id) {
        // A new activity is built for each lookup, so each read reflects the intent as it stands,
        // including after an extra is removed.
        SingleItemViewActivity activity = Robolectric.buildActivity(SingleItemViewActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDepotOfTheExtrasAndEmptyForAMissingOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleItemViewActivity.class)
                .putExtra("depot_name", "Udupi").putExtra("depot_contact", "0000000009");
        assertEquals("Udupi", shown(intent, R.id.list_tv_cityname));
        assertEquals("0000000009", shown(intent, R.id.list_tv_contactno));

        intent.removeExtra("depot_contact");
        assertEquals("", shown(intent, R.id.list_tv_contactno));
    }
}
