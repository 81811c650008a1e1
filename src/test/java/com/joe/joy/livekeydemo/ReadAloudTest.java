/*
 * Tests that Display reads aloud the right text for the language picked in spLang, at the seek
 * bar's speed, and that stop, a missing voice or empty text end without speech. Robolectric's
 * text-to-speech shadow replaces the engine: each hear call picks a language, taps hear and fires
 * the new engine's init callback by hand, since the shadow does not. Voices are declared per test
 * with addLanguageAvailability, and the class runs as a Korean device unless a test overrides it.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class ReadAloudTest {

    /** Picks spLang's position, taps btnHear and lets the new engine start; returns it. */
    static ShadowTextToSpeech hear(LiveKey_Display d, int position) {
        ((Spinner) d.findViewById(R.id.spLang)).setSelection(position);
        // Lets the selection listener run before the tap, so the tap uses the new language.
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the latest toast afterwards belongs to this tap.
        ShadowToast.reset();
        d.findViewById(R.id.btnHear).performClick();
        // Each tap creates a new engine, and the shadow keeps the last one created.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Speaking begins only after a successful init, which the test delivers itself.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    static LiveKey_Display open(long id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveKey_Display.class);
        // The id travels as a string extra.
        i.putExtra("STR_CONTENT_ID", Long.toString(id));
        return (LiveKey_Display) UserSteps.open(i);
    }

    @Test
    public void hearSpeaksTheEnglishContentAtTheSeekBarSpeedAndStopStops() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        LiveKey_Display d = DisplayTest.display(2);
        ((SeekBar) d.findViewById(R.id.speedRate)).setProgress(5);
        // Position 7 reads entry 2's English content.
        ShadowTextToSpeech engine = hear(d, 7);
        assertEquals("Plant an apple tree in spring", engine.getLastSpokenText());
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        // Seek bar progress 5 arrives in the engine's parameters as rate 50.
        assertEquals(50, params.getInt("rate"));

        d.findViewById(R.id.btnStop).performClick();
        // Stop both stops the engine and shuts it down.
        assertTrue(engine.isStopped());
        assertTrue(engine.isShutdown());
    }

    @Test
    public void onAKoreanDeviceTheSpinnerPicksBaseEnglishOrOtherLanguageText() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREA);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        LiveKey_Display d = open(2);
        // On a Korean device positions 8 and 21 both read the base text, position 1 reads the
        // other-language text, and position 0 creates an engine that speaks nothing and is shut
        // down.
        assertEquals("봄에 사과나무 심기", hear(d, 8).getLastSpokenText());
        assertEquals("봄에 사과나무 심기", hear(d, 21).getLastSpokenText());
        assertEquals("Im Frühling einen Apfelbaum pflanzen", hear(d, 1).getLastSpokenText());
        ShadowTextToSpeech off = hear(d, 0);
        assertNull(off.getLastSpokenText());
        assertTrue(off.isShutdown());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void onAnEnglishDeviceEnglishReadsTheEnglishTextAndKoreanTheOtherLanguage() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREA);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        LiveKey_Display d = open(2);
        // An English device shows the English title in preGo2.
        assertEquals("Tree", DisplayTest.text(d, R.id.preGo2));
        assertEquals("Plant an apple tree in spring", hear(d, 7).getLastSpokenText());
        // Here position 8 reads the other-language text instead of the base text.
        assertEquals("Im Frühling einen Apfelbaum pflanzen", hear(d, 8).getLastSpokenText());
    }

    @Test
    public void aMissingVoiceOrEmptyTextToastsAndSpeaksNothing() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        LiveKey_Display d = open(1);
        // Only a German voice exists, so position 8 finds no voice: a toast, no speech and a
        // shut-down engine.
        ShadowTextToSpeech noVoice = hear(d, 8);
        assertEquals(d.getString(R.string.tts_lang_uninstall), ShadowToast.getTextOfLatestToast());
        assertNull(noVoice.getLastSpokenText());
        assertTrue(noVoice.isShutdown());

        // Position 1 has its voice, but entry 1 has no text for it, giving the empty-text toast.
        ShadowTextToSpeech empty = hear(d, 1);
        assertEquals(d.getString(R.string.tts_text_empty), ShadowToast.getTextOfLatestToast());
        assertNull(empty.getLastSpokenText());
    }
}
