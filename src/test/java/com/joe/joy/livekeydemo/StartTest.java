/*
 * Checks that the intro opens the main screen exactly once, whether by a logo tap or by its own
 * timer, and never once it has been left. Each case idles the main looper eight seconds to run any
 * pending start, then drains the intro's started intents.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aTapOnTheLogoOrTheTimerAloneOpensTheMainScreenOnceAndLeavingEarlyOpensNothing() {
        // So MediaPlayer.create returns a player for the intro's sounds.
        UserSteps.soundsPlay();
        LiveKey_Intro intro = UserSteps.launch();
        intro.findViewById(R.id.livekey).performClick();

        LiveKeywordMainActivity main = UserSteps.next(intro, LiveKeywordMainActivity.class);
        TextView bookmark = main.findViewById(R.id.bookMarkInfoV);
        // With no bookmark stored, the bookmark line shows only its separators.
        assertEquals(" , ", bookmark.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // next already consumed the tap's start, so any intent left here would come from the
        // timer.
        assertNull(shadowOf(intro).getNextStartedActivity());

        LiveKey_Intro untouched = UserSteps.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent byTimer = shadowOf(untouched).getNextStartedActivity();
        assertEquals(LiveKeywordMainActivity.class.getName(), byTimer.getComponent().getClassName());
        // The timer starts the main screen only once.
        assertNull(shadowOf(untouched).getNextStartedActivity());

        Intent launcher = untouched.getPackageManager().getLaunchIntentForPackage("com.joe.joy.livekeydemo");
        // Built as its own controller so the test can step the lifecycle by hand.
        ActivityController<LiveKey_Intro> left = Robolectric.buildActivity(LiveKey_Intro.class, launcher).setup();
        left.pause().stop().destroy(); // back before the 7 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
