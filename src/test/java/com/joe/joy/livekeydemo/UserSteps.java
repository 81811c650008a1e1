package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
        // Every source is reported as 300 ms long and ready without delay.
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
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup runs create, start, resume and visible, as a real start does.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that {@code from} started last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A start of any other screen fails here, before it is opened.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(open(intent));
    }

    /** Opens Detail_Search from a list screen's btnsearch, runs it with a base title and hands its result back. */
    static void detailSearch(Activity from, String baseTitle) {
        from.findViewById(R.id.btnsearch).performClick();
        Intent asked = shadowOf(from).getNextStartedActivity();
        assertEquals(Detail_Search.class.getName(), asked.getComponent().getClassName());
        Activity search = open(asked);
        ((TextView) search.findViewById(R.id.baseTitleSearch)).setText(baseTitle);
        search.findViewById(R.id.btnStart).performClick();
        // Delivers the search's result back to the list screen, as onActivityResult would get it.
        shadowOf(from).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Stores a bookmark as Display's bookmarkSave does (key1 id, key2 "P" or "", group, title). */
    static void bookmark(String id, String password, String group, String title) {
        // Mode 0 is MODE_PRIVATE, as Display writes it.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreBookMark", 0).edit()
                .putString("key1", id).putString("key2", password).putString("key3", group)
                .putString("key4", title).commit();
    }

    /** The launcher, a tap on the logo: the main screen. */
    static LiveKeywordMainActivity mainScreen() {
        // Must run before launch, or MediaPlayer.create gives no player for the intro's sounds.
        soundsPlay();
        LiveKey_Intro intro = launch();
        intro.findViewById(R.id.livekey).performClick();
        return next(intro, LiveKeywordMainActivity.class);
    }
}
