/*
 * Intro screen that plays an entry animation on one view and opens LiveKeywordMainActivity, either
 * when the user taps the livekey view or automatically after seven seconds. The static flag
 * mPassCheck keeps a tap and the timer from both launching the main activity. Each tap on the
 * animated view plays the other of two animations.
 */
package com.joe.joy.livekeydemo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class LiveKey_Intro extends AppCompatActivity {

    /**
     * "0" means the timed launch may still run and "1" means a tap has already opened the main
     * activity. Because the field is static, it outlives this activity instance.
     */
    public static String mPassCheck = "0";
    public static String mDataCheck;
    /**
     * Created as a field initializer on the thread that builds the activity, so its posts run on
     * the main thread.
     */
    final Handler mHandler = new Handler();
    /**
     * Picks the next tap's animation: true plays the right animation, false the left.
     */
    Boolean mRotate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livekey_intro);

        // Reset on each creation, because a "1" left over from an earlier visit in the same
        // process would suppress the timed launch.
        mPassCheck = "0";

        final View okButton = findViewById(R.id.livekeyword2);


        Thread t = new Thread() {

            public void run() {
                // The worker thread only schedules the post; update itself runs on the main thread
                // 7000 ms later.
                mHandler.postDelayed(update, 7000);

            }
        };
        t.start();


        View livekey = findViewById(R.id.livekey);
        livekey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent();
                i.setClass(getApplicationContext(), LiveKeywordMainActivity.class);
                // The tap opens the main activity, so the delayed auto-advance must not.
                mPassCheck = "1";
                startActivity(i);

            }

        });

        Animation an = AnimationUtils.loadAnimation(this,
              R.anim.snazzyintroright);
        okButton.startAnimation(an);
        // The right animation has just played, so the first tap plays left. Tapping then
        // alternates: left, right, left.
        mRotate=false;

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                View GodButton = findViewById(R.id.livekeyword2);
                Animation anr;
                if (mRotate) {
                    anr = AnimationUtils.loadAnimation(LiveKey_Intro.this,
                            R.anim.snazzyintroright);
                    mRotate = false;
                } else {
                    anr = AnimationUtils.loadAnimation(LiveKey_Intro.this,
                            R.anim.snazzyintroleft);
                    mRotate = true;
                }
                GodButton.startAnimation(anr);
            }
        });

    }

    /**
     * Delivered through mHandler, and removed in onDestroy if the activity ends first.
     */
    final Runnable update = new Runnable() {
        public void run() {

            // If the flag is still "0" after the delay, the main activity opens. Tapping livekey
            // sets it to "1", so a tap is not followed by a second launch.
            if (LiveKey_Intro.mPassCheck.equals("0")) {
                    Intent i = new Intent();
                    i.setClass(getApplicationContext(), LiveKeywordMainActivity.class);
                    startActivity(i);


        }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the intro before the delay ends cancels the auto-advance.
        mHandler.removeCallbacks(update);
    }
}
