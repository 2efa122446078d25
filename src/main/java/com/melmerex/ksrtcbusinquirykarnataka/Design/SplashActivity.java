/*
 * Splash screen that fills a progress bar from a background Timer ticking every 20 ms, then opens
 * InquiryActivity and finishes itself, so Back does not return here. The counter i lives on the
 * activity and is advanced on the timer thread. onDestroy cancels the timer, so ticking stops if
 * the screen closes early.
 */
package com.melmerex.ksrtcbusinquirykarnataka.Design;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.melmerex.ksrtcbusinquirykarnataka.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    ProgressBar progress;
    Timer timer;
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progress=findViewById(R.id.simpleprogress);
        progress.setProgress(0);   // Main Progress

        timer = new Timer();
        // Advance the progress every 20 ms, then open the inquiry screen
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The first tick runs at once, so the ticks at 0 to 1980 ms set progress 0 to 99,
                // and the tick at about 2000 ms, with i at 100, cancels the timer and launches the
                // next screen.
                if(i<100){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    progress.setProgress(i);

                    i++;

                }
                else {
                    timer.cancel();
                    Intent intent = new Intent(SplashActivity.this, InquiryActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 0, 20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
