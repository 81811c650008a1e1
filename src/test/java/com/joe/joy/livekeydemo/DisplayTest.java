/*
 * Exercises the entry display screen, reached from the main screen through the list screen, and
 * provides the navigation and reading helpers that other test classes reuse. The tests check the
 * fields the display fills for one entry and the SMS and email intents built from its group, title
 * and ticked sections. They also cover a bookmark saved into the PreBookMark preferences and
 * echoed on the main and list screens, deletion that a remark blocks and a dialog confirms, and
 * the login password switch stored in LoginPasswordUse. Preferences and the database are read back
 * directly to see what the screen wrote.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class DisplayTest {

    /** Main screen, login with the List radio: the list screen, all entries found by findGo. */
    static LiveKey_List listScreen() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        ((RadioButton) main.findViewById(R.id.rb_ListView)).performClick();
        main.findViewById(R.id.login).performClick();
        // The List radio picked above is what makes the login tap start LiveKey_List rather than
        // another screen.
        LiveKey_List list = UserSteps.next(main, LiveKey_List.class);
        list.findViewById(R.id.findGo).performClick();
        return list;
    }

    /** Taps the row of the entry with the given id on the list screen. */
    static void tapRow(LiveKey_List list, long id) {
        ListView lv = list.getListView();
        // Lets the adapter get its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < lv.getCount(); i++) {
            if (lv.getItemIdAtPosition(i) == id) {
                // The view is null, so the listener can rely only on position and id.
                lv.performItemClick(null, i, id);
                return;
            }
        }
        // Fails loudly when the id is not shown, instead of silently tapping nothing.
        throw new AssertionError("no row " + id);
    }

    /** The display of an entry, reached from the main screen through the list. */
    static LiveKey_Display display(long id) {
        LiveKey_List list = listScreen();
        tapRow(list, id);
        return UserSteps.next(list, LiveKey_Display.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDisplayShowsAllFieldsOfAnEntryAndBackReturnsOk() {
        // Entry 2 is not protected, so a row tap opens the display with no password step.
        LiveKey_Display d = display(2);
        assertEquals("기본", text(d, R.id.spGroupV));
        assertTrue(((CheckBox) d.findViewById(R.id.chImportantV)).isChecked());
        assertEquals(false, ((CheckBox) d.findViewById(R.id.chPasswordV)).isChecked());
        // preGo2 shows the title and also acts as the back button tapped below.
        assertEquals("나무", text(d, R.id.preGo2));
        assertEquals("나무", text(d, R.id.baseTitleV));
        assertEquals("봄에 사과나무 심기", text(d, R.id.baseContentV));
        assertEquals("Tree", text(d, R.id.englishTitleV));
        assertEquals("Plant an apple tree in spring", text(d, R.id.englishContentV));
        assertEquals("Baum", text(d, R.id.gitaTitleV));
        assertEquals("Im Frühling einen Apfelbaum pflanzen", text(d, R.id.gitaContentV));
        assertEquals("Deutsch", text(d, R.id.spGitaV));
        assertEquals("2026-01-03 10:00:00", text(d, R.id.txtCreDateV));
        assertEquals("2026-02-01 12:00:00", text(d, R.id.txtModiDateV));

        d.findViewById(R.id.preGo2).performClick();
        assertTrue(d.isFinishing());
        // The caller gets RESULT_OK even though nothing was changed.
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
    }

    static SharedPreferences prefs(Activity a, String name) {
        // Mode 0 is MODE_PRIVATE; the name must match the file the app writes.
        return a.getSharedPreferences(name, 0);
    }

    static void yes() {
        // Presses the latest dialog's positive button, then idles so work posted by the click runs
        // before the test checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsAndEmailCarryGroupTitleAndTheTickedSections() {
        LiveKey_Display d = display(2);
        ((CheckBox) d.findViewById(R.id.chkEContent)).setChecked(false);
        d.findViewById(R.id.btnSNS).performClick();
        Intent sms = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // smsto: with no number leaves the recipient for the user to choose.
        assertEquals("smsto:", sms.getDataString());
        // Header group:title, then one line per ticked section, each ending in a newline: base
        // content, then the foreign-language content.
        assertEquals("기본:나무\n봄에 사과나무 심기\nIm Frühling einen Apfelbaum pflanzen\n",
                sms.getStringExtra("sms_body"));

        d.findViewById(R.id.btnEmail).performClick();
        Intent mail = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("기본:나무", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The email splits the same text: the header goes into the subject and only the sections
        // into the body.
        assertEquals("봄에 사과나무 심기\nIm Frühling einen Apfelbaum pflanzen\n",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aBookmarkOfAProtectedEntryIsSavedWithPAndShownOnTheMainScreen() {
        LiveKey_List list = listScreen();
        // Entry 3 is protected, so the tap starts Content_PasswordCheck instead of the display.
        tapRow(list, 3);
        Intent check = shadowOf(list).peekNextStartedActivity();
        Content_PasswordCheck pc = UserSteps.next(list, Content_PasswordCheck.class);
        ((TextView) pc.findViewById(R.id.pPassword)).setText("1111");
        pc.findViewById(R.id.btnConfirm).performClick();
        // The check screen's result is forwarded to the list, which only then starts the display.
        shadowOf(list).receiveResult(check, shadowOf(pc).getResultCode(), shadowOf(pc).getResultIntent());
        LiveKey_Display d = UserSteps.next(list, LiveKey_Display.class);

        d.findViewById(R.id.bookmarkSave).performClick();
        SharedPreferences bm = prefs(d, "PreBookMark");
        // key1 holds the id as a string, key2 P marks a protected entry, key3 the group and key4
        // the title.
        assertEquals("3", bm.getString("key1", null));
        assertEquals("P", bm.getString("key2", null));
        assertEquals("Work", bm.getString("key3", null));
        assertEquals("비밀 금고", bm.getString("key4", null));
        assertEquals(d.getString(R.string.bookmark_message), ShadowToast.getTextOfLatestToast());

        LiveKeywordMainActivity main = UserSteps.mainScreen();
        // The main screen joins group and title with " , ".
        assertEquals("Work , 비밀 금고", text(main, R.id.bookMarkInfoV));
        // A newly built list screen reads the same preferences.
        assertEquals("Work , 비밀 금고", text(listScreen(), R.id.bookMarkInfoV));
    }

    @Test
    public void deleteIsRefusedWhileARemarkIsSetElseYesDeletesAndResetsTheBookmark() {
        LiveKey_Display kept = display(4);
        kept.findViewById(R.id.btnDelete).performClick();
        // Entry 4 carries a remark, so delete only shows a toast and opens no dialog.
        assertEquals(kept.getString(R.string.deletecheck), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        LiveKey_Display d = display(5);
        // Bookmarking entry 5 first gives the delete a bookmark to reset.
        d.findViewById(R.id.bookmarkSave).performClick();
        d.findViewById(R.id.btnDelete).performClick();
        yes();
        assertTrue(d.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        // After the bookmarked entry is deleted, key1 falls back to "1" and key3 to an empty
        // group.
        assertEquals("1", prefs(d, "PreBookMark").getString("key1", null));
        assertEquals("", prefs(d, "PreBookMark").getString("key3", null));
        NotesDbAdapter db = new NotesDbAdapter(d).open();
        assertEquals(0, db.fetchSelKeyContent(5).getCount());
        // Only row 5 is gone; row 4 is untouched.
        assertEquals(1, db.fetchSelKeyContent(4).getCount());
    }

    @Test
    public void loginUseCheckMakesTheMainScreenAskForThePassword() {
        LiveKeywordMainActivity first = UserSteps.mainScreen();
        // Before the switch is set, a fresh main screen hides the password group.
        assertEquals(View.GONE, first.findViewById(R.id.gPass).getVisibility());
        LiveKey_Display d = display(1);
        // The menu item with id 6 asks for confirmation; yes stores the switch and closes the
        // display.
        shadowOf(d).clickMenuItem(6);
        yes();
        assertEquals("1", prefs(d, "LoginPasswordUse").getString("key1", null));
        assertTrue(d.isFinishing());
        // A newly created main screen reads the stored "1" and shows the password group.
        assertEquals(View.VISIBLE, UserSteps.mainScreen().findViewById(R.id.gPass).getVisibility());
    }
}
