/*
 * Covers the screens that change and check the two passwords, reached from the main screen's menu
 * or from the grid's bookmark button, reading stored values back from shared preferences. Each
 * edit fills current, new and confirm fields and saves; success closes the screen and stores only
 * the edited password, while a mismatched confirm or a wrong current password saves nothing. The
 * content check is started for a result, so its tests read the result code after confirm or
 * cancel.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    /**
     * Returns null when key1 was never written, which is how the tests tell that a save did not
     * happen.
     */
    private static String stored(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
                .getString("key1", null);
    }

    /**
     * Consumes the intent the menu item started and opens the Password screen it names.
     */
    private static LiveKey_Password passwordScreen(LiveKeywordMainActivity main, String item) {
        MainScreenTest.menu(main, item);
        return UserSteps.next(main, LiveKey_Password.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * All three fields are set before the save tap, since the screen reads them when the button is
     * clicked.
     */
    private static void fill(LiveKey_Password screen, String current, String next, String confirm) {
        type(screen, R.id.pPassword, current);
        type(screen, R.id.mPassword, next);
        type(screen, R.id.cPassword, confirm);
        screen.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void theMenuChangesTheLoginAndTheContentPassword() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        LiveKey_Password login = passwordScreen(main, "Login password");
        // 1111 is accepted as the current password while nothing is stored, and saving closes the
        // screen.
        fill(login, "1111", "2468", "2468");
        assertTrue(login.isFinishing());
        assertEquals("2468", stored("PreLoginPassword"));
        // Editing the login password leaves the content password unwritten.
        assertNull(stored("PreContentPassword"));

        LiveKey_Password content = passwordScreen(main, "Content password");
        fill(content, "1111", "1357", "1357");
        assertTrue(content.isFinishing());
        assertEquals("1357", stored("PreContentPassword"));
        assertEquals("2468", stored("PreLoginPassword"));
    }

    @Test
    public void aMismatchedConfirmOrAWrongCurrentPasswordSavesNothing() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        LiveKey_Password screen = passwordScreen(main, "Login password");
        // A confirm that differs from the new password keeps the current field but empties new and
        // confirm.
        fill(screen, "1111", "2468", "2469");
        assertFalse(screen.isFinishing());
        assertEquals("1111", MainScreenTest.text(screen, R.id.pPassword));
        assertEquals("", MainScreenTest.text(screen, R.id.mPassword));
        assertEquals("", MainScreenTest.text(screen, R.id.cPassword));

        // With nothing saved, 1112 is a wrong current password: the current field is emptied and
        // still nothing is stored.
        fill(screen, "1112", "2468", "2468");
        assertFalse(screen.isFinishing());
        assertEquals("", MainScreenTest.text(screen, R.id.pPassword));
        assertNull(stored("PreLoginPassword"));

        LiveKey_Password content = passwordScreen(main, "Content password");
        fill(content, "1112", "2468", "2468");
        assertFalse(content.isFinishing());
        assertNull(stored("PreContentPassword"));
    }

    /** The list screen's bookmark button on a protected ("P") bookmark asks for the content password. */
    private static Content_PasswordCheck checkFromTheBookmark() {
        // Written before the launch, so the grid finds a bookmark to entry 3 marked P.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreBookMark", Context.MODE_PRIVATE).edit()
                .putString("key1", "3").putString("key2", "P").putString("key3", "Work")
                .putString("key4", "비밀 금고").commit();
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        // No radio was clicked, so login opens the grid.
        main.findViewById(R.id.login).performClick();
        LiveKey_GridList grid = UserSteps.next(main, LiveKey_GridList.class);
        grid.findViewById(R.id.keepOnGo).performClick();
        return UserSteps.next(grid, Content_PasswordCheck.class);
    }

    @Test
    public void theContentPasswordCheckClearsAWrongPasswordAndAnswersOkOnTheRightOne() {
        Content_PasswordCheck check = checkFromTheBookmark();
        type(check, R.id.pPassword, "1112");
        check.findViewById(R.id.btnConfirm).performClick();
        // A wrong password empties the field and leaves the check open.
        assertFalse(check.isFinishing());
        assertEquals("", MainScreenTest.text(check, R.id.pPassword));

        type(check, R.id.pPassword, "1111");
        check.findViewById(R.id.btnConfirm).performClick();
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    @Test
    public void cancellingTheContentPasswordCheckAnswersCanceled() {
        Content_PasswordCheck check = checkFromTheBookmark();
        type(check, R.id.pPassword, "1111");
        // Cancel answers RESULT_CANCELED even with the right password typed.
        check.findViewById(R.id.btnCancel).performClick();
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(check).getResultCode());
    }
}
