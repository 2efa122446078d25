package com.melmerex.ksrtcbusinquirykarnataka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melmerex.ksrtcbusinquirykarnataka.Bean.Bean_depot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does the phone launcher's part under Robolectric, the app's host here. It starts the
 * activity that the manifest names as launcher, lets the splash run until it starts the next screen,
 * starts that screen, prints the depot rows and saves a picture of each screen under target/.
 * Not a test: run it with the command the README gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(intent);
        save(splash, "target/screen-1-splash.png");

        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity inquiry = start(next);
        save(inquiry, "target/screen-2-inquiry.png");

        ListAdapter rows = ((ListView) inquiry.findViewById(R.id.dashboard_lv)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Bean_depot depot = (Bean_depot) rows.getItem(i);
            System.out.println(depot.getDepotName() + "  " + depot.getDepotContact());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<Activity> activityClass = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started " + activityClass.getSimpleName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    private static void save(Activity activity, String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
