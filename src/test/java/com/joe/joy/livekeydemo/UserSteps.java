package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs the app as its user does: from the manifest's launcher, by taps. */
final class UserSteps {

    private UserSteps() {
    }

    /** Gives the bundled sounds media info, so that MediaPlayer.create returns a player. */
    static void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Starts the activity that the manifest names as launcher. */
    static LiveKey_Intro launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.joe.joy.livekeydemo");
        return (LiveKey_Intro) open(launcher);
    }

    /** Starts, through its lifecycle, the activity an intent names. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that {@code from} started last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(open(intent));
    }

    /** The launcher, a tap on the logo: the main screen. */
    static LiveKeywordMainActivity mainScreen() {
        soundsPlay();
        LiveKey_Intro intro = launch();
        intro.findViewById(R.id.livekey).performClick();
        return next(intro, LiveKeywordMainActivity.class);
    }
}
