/*
 * Drives the main screen through Robolectric as a user would: each test reaches it from the
 * launcher via UserSteps, taps views or picks options menu items, then checks started intents,
 * toasts, dialogs, view text and shared preferences. The helpers at the top seed the preference
 * that shows the password field, fire menu items and read view text, and PasswordScreensTest
 * reuses them. The dog game tests rely on the win/miss label being a streak counter: a win shows
 * Mistake : 0 and a loss shows Match : 0, so the text alone tells the last outcome. Preferences
 * last for one test only, because Robolectric resets the application between tests.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The user chose to type the login password (Display's "Login Use Check"), then starts the app. */
    static LiveKeywordMainActivity mainScreenWithPasswordField() {
        // Written before the launch so the main screen reads it as it opens; without this value
        // gPass stays GONE, as the first test asserts.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPasswordUse", Context.MODE_PRIVATE)
                .edit().putString("key1", "1").commit();
        return UserSteps.mainScreen();
    }

    /** Picks the options menu item with this title, as the overflow menu does. */
    static void menu(Activity activity, CharSequence title) {
        // RoboMenu lets the activity fill its real menu without a window, and findMenuItem matches
        // by title, so callers pass the visible text, either literal or read from resources.
        RoboMenu menu = new RoboMenu(activity);
        // onCreateOptionsMenu must run first, otherwise the menu holds no items for findMenuItem
        // to match.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findMenuItem(title));
    }

    static String text(Activity a, int id) {
        // Works for EditText too, since it extends TextView; the password tests use it to read
        // fields that should have been cleared.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Activity from) {
        // Pops the next intent from the shadow's queue of started activities, so each call
        // consumes one start; if nothing was started the call throws instead of failing an
        // assertion.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginWithTheHiddenFieldOpensTheScreenTheRadioChose() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        // Without the LoginPasswordUse preference the password field is hidden and login needs no
        // password.
        assertEquals(View.GONE, main.findViewById(R.id.gPass).getVisibility());
        // The two arrays are paired by index: radio i must open screens[i]. All radios are clicked
        // in turn on the same main screen, and started consumes each login's intent before the
        // next radio.
        int[] radios = {R.id.rb_GridView, R.id.rb_ListView, R.id.rb_TabViewGrid, R.id.rb_TabViewList};
        Class<?>[] screens = {LiveKey_GridList.class, LiveKey_List.class,
                LiveKey_GridList_asTab.class, LiveKey_List_asTab.class};
        for (int i = 0; i < radios.length; i++) {
            main.findViewById(radios[i]).performClick();
            main.findViewById(R.id.login).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void aWrongLoginPasswordToastsAndClearsTheField() {
        LiveKeywordMainActivity main = mainScreenWithPasswordField();
        EditText gPass = main.findViewById(R.id.gPass);
        // A wrong password shows a toast naming it, empties the field and starts nothing; the same
        // screen then accepts 1111 and opens the grid, which is the screen chosen when no radio
        // was clicked.
        gPass.setText("9999");
        main.findViewById(R.id.login).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("9999 mistake"));
        assertEquals("", gPass.getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        gPass.setText("1111");
        main.findViewById(R.id.login).performClick();
        assertEquals(LiveKey_GridList.class.getName(), started(main));
    }

    /** Taps the dog until the game's counts say it won (true) or lost (false). */
    private static void tapDogUntil(LiveKeywordMainActivity main, boolean win) {
        // Capped at 200 taps so a game that never gives the wanted outcome fails instead of
        // looping forever.
        for (int i = 0; i < 200; i++) {
            String before = text(main, R.id.winMissInfo);
            main.findViewById(R.id.dog).performClick();
            String after = text(main, R.id.winMissInfo);
            // A win shows Mistake : 0 and a loss shows Match : 0, so the label alone tells the
            // last tap's outcome.
            boolean won = after.contains("Mistake : 0");
            if (won == win) {
                return;
            }
            // A tap that misses the wanted outcome must still change the label, e.g. Mistake : 1
            // becoming Mistake : 2; an unchanged label means the tap was not counted.
            assertFalse(after.equals(before));
        }
        throw new AssertionError("the dog never " + (win ? "won" : "lost"));
    }

    @Test
    public void theDogGameCountsWinsShowsAnEntryWithTheLoginPasswordAndBarksOnALoss() {
        LiveKeywordMainActivity main = mainScreenWithPasswordField();
        // The red radio switches the picture to the gongo drawable.
        main.findViewById(R.id.rb_Red).performClick();
        ImageView gong = main.findViewById(R.id.picGong);
        assertEquals(R.drawable.gongo, shadowOf(gong.getDrawable()).getCreatedFromResId());

        tapDogUntil(main, false);
        // A loss plays the bark sound, which soundsPlay made creatable.
        assertTrue(main.bark.isPlaying());
        assertEquals(" Match : 0,   Mistake : 1", text(main, R.id.winMissInfo));

        tapDogUntil(main, true);
        assertEquals(" Match : 1,   Mistake : 0", text(main, R.id.winMissInfo));
        // A win while gPass is empty shows no entry title.
        assertEquals("", text(main, R.id.baseTitleMv));

        ((EditText) main.findViewById(R.id.gPass)).setText("1111");
        // With the right password in gPass a win fills the title with one of the important
        // unprotected entries, here either Family or Tree, and the streak label still restarts.
        tapDogUntil(main, true);
        String title = text(main, R.id.baseTitleMv);
        assertTrue(title, title.equals("□ 기본 : Family") || title.equals("□ 기본 : Tree"));
        assertTrue(text(main, R.id.winMissInfo).startsWith(" Match : "));
    }

    @Test
    public void withNoImportantUnprotectedEntryLeftTheScreenOpensLogsInAndCountsAWin() {
        // Deleting entries 1 and 2 through their display screens, each confirmed by yes, leaves no
        // important unprotected entry, so a win with the right password shows an empty title while
        // login still works.
        for (long id = 1; id <= 2; id++) {
            DisplayTest.display(id).findViewById(R.id.btnDelete).performClick();
            DisplayTest.yes();
        }
        LiveKeywordMainActivity main = mainScreenWithPasswordField();
        ((EditText) main.findViewById(R.id.gPass)).setText("1111");
        tapDogUntil(main, true);
        assertEquals(" Match : 1,   Mistake : 0", text(main, R.id.winMissInfo));
        assertEquals("", text(main, R.id.baseTitleMv));
        main.findViewById(R.id.login).performClick();
        assertEquals(LiveKey_GridList.class.getName(), started(main));
    }

    @Test
    public void theFifthLossInARowClosesTheScreen() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        // Fifty thousand taps bound the loop; it stops once five losses in a row are shown, which
        // any win in between would reset.
        for (int i = 0; i < 50000 && !text(main, R.id.winMissInfo).endsWith("Mistake : 5"); i++) {
            main.findViewById(R.id.dog).performClick();
        }
        assertEquals(" Match : 0,   Mistake : 5", text(main, R.id.winMissInfo));
        // The content view reports the same mistake count.
        assertTrue(text(main, R.id.baseContentMv).startsWith("Mistake Count= 5"));
        assertFalse(main.isFinishing());
        // The close is delayed: the activity is not finishing right after the fifth loss, only
        // after the main looper has run five seconds of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSeventhStarTapWithTheDayCodeShowsBothPasswords() {
        // A stored login password of 2468 is what the star must reveal instead of the default.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreLoginPassword", Context.MODE_PRIVATE)
                .edit().putString("key1", "2468").commit();
        LiveKeywordMainActivity main = mainScreenWithPasswordField();
        Calendar today = Calendar.getInstance();
        // The day code sums year, month and day, with +1 because Calendar.MONTH counts from zero,
        // then drops the first two digits; e.g. a sum of 2041 gives 41.
        String code = Integer.toString(today.get(Calendar.YEAR) + today.get(Calendar.MONTH) + 1
                + today.get(Calendar.DATE)).substring(2);
        View star = main.findViewById(R.id.sevenstar);
        star.performClick();
        star.performClick();
        // The code toast appears on the third tap, not before it.
        assertFalse(ShadowToast.showedToast(code));
        star.performClick();
        assertTrue(ShadowToast.showedToast(code));

        ((EditText) main.findViewById(R.id.gPass)).setText("LiveKey" + code);
        // Taps four to seven with LiveKey plus the day code typed in gPass; the check before each
        // tap proves taps four to six show nothing, and the check after the loop that the seventh
        // shows the stored login password with content password 1111.
        for (int i = 4; i <= 7; i++) {
            assertFalse(ShadowToast.showedToast("LoginPass=2468\nContentPass=1111"));
            star.performClick();
        }
        assertTrue(ShadowToast.showedToast("LoginPass=2468\nContentPass=1111"));
    }

    @Test
    public void theOptionsMenuOpensItsScreensAndDialogs() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        // Each menu call is followed by exactly one read of the started intent, so the queue stays
        // in step with the items.
        menu(main, "Add");
        assertEquals(LiveKey_Add.class.getName(), started(main));
        menu(main, "Login password");
        // One Password screen serves both items; its preGo2 label tells which password it edits.
        assertEquals("Login", text(UserSteps.next(main, LiveKey_Password.class), R.id.preGo2));
        menu(main, "Content password");
        assertEquals("Content", text(UserSteps.next(main, LiveKey_Password.class), R.id.preGo2));
        menu(main, main.getString(R.string.groupadd_mod_del));
        assertEquals(Group_Add.class.getName(), started(main));

        menu(main, main.getString(R.string.livekey_manual));
        AlertDialog manual = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.livekey_spec), shadowOf(manual).getMessage().toString());

        menu(main, main.getString(R.string.word_size_control));
        AlertDialog font = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the item at index 7 and confirms; idling lets the click handler run, after which
        // that index itself is stored under PreFontsize.
        shadowOf(font).clickOnItem(7);
        font.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, main.getSharedPreferences("PreFontsize", Context.MODE_PRIVATE).getInt("key1", -1));

        // Both database items only toast the pay message.
        String pay = main.getString(R.string.pay_msg);
        menu(main, "LiveKey DB BackUp");
        assertEquals(pay, ShadowToast.getTextOfLatestToast());
        // Resetting makes sure the next latest toast comes from the restore item, not from the
        // backup one.
        ShadowToast.reset();
        menu(main, "LiveKey DB Restore(복구)");
        assertEquals(pay, ShadowToast.getTextOfLatestToast());
    }
}
