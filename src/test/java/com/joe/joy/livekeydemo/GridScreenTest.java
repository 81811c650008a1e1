/*
 * Drives LiveKey_GridList as a user does: login from the main screen, each tap followed by a main
 * looper idle, and cells read by asking the grid's adapter for their views. count joins the label
 * and number of the result count line, whose label names the search mode (an initial letter, Quick
 * or Detail), so one assertion checks both the mode and the count. The tests cover the first fill,
 * quick search, initial-letter buttons, panel boxes, opening entries with or without the content
 * password, refusal above id 200, add, detail search, back, the bookmark, the long-press menu,
 * English titles and a refreshed count. Most helpers are static and package-visible because
 * GridTabScreenTest runs the same flows on the tab screen with them.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18 to 20 on the Grid screen, LiveKey_GridList, reached as the user reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class GridScreenTest {

    /** Main screen, Grid (checked by default), login. */
    private static LiveKey_GridList grid() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        // Grid is the default radio, so no choice is tapped before login.
        main.findViewById(R.id.login).performClick();
        LiveKey_GridList grid = UserSteps.next(main, LiveKey_GridList.class);
        // Lets the first fill run before the test reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    static String count(Activity a) {
        // The bar keeps label and number apart, so one string comparison checks the mode and the
        // count.
        return text(a, R.id.txtSearchCountLabel) + "|" + text(a, R.id.txtSearchCount);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cell the grid shows at a position. */
    static View cell(Activity a, int i) {
        GridView g = a.findViewById(R.id.gridViewList);
        // A null convertView makes the adapter build a fresh cell each time, so cells can be read
        // even when the grid has not laid them out.
        return g.getAdapter().getView(i, null, g);
    }

    /** The titles the grid shows, in order. */
    static String titles(Activity a) {
        GridView g = a.findViewById(R.id.gridViewList);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // Every title, the last included, ends in ';', so "가족;" means exactly one cell.
            s.append(((TextView) cell(a, i).findViewById(R.id.gridBaseTitleV)).getText()).append(';');
        }
        return s.toString();
    }

    /** Taps the grid cell that shows the title. */
    static void tapCell(Activity a, String title) {
        GridView g = a.findViewById(R.id.gridViewList);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            View cell = cell(a, i);
            if (title.equals(((TextView) cell.findViewById(R.id.gridBaseTitleV)).getText().toString())) {
                // Passes the real cell and the grid's item id, as a user's tap would.
                g.performItemClick(cell, i, g.getItemIdAtPosition(i));
                return;
            }
        }
        // The message lists the titles shown, to make a failure readable.
        throw new AssertionError("no cell " + title + " in " + titles(a));
    }

    static void pickGroup(Activity a, int position) {
        ((Spinner) a.findViewById(R.id.spGroupNameL)).setSelection(position);
        // The spinner's selection listener runs the search only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds, with SQL on the app's database, an entry with a fixed id. */
    static void insert(Context c, int id, String title, int password) {
        // Writes the app's database file directly, behind the screen's back; flags 0 open it
        // read-write.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(c.getDatabasePath("livekey.db").getPath(), null, 0);
        // Group 1 (기본), not important, content "x", and the title used as both the base and the
        // English title.
        db.execSQL("insert into livekey_content (_id, groupkey_id, important_chk, password_chk, base_title,"
                + " base_content, english_title) values (?, 1, 0, ?, ?, 'x', ?)",
                new Object[] {id, password, title, title});
        db.close();
    }

    static String startedId(Activity from, Class<?> type) {
        // get takes the intent off the queue, so each call checks the next screen that was
        // started.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // The entry id travels as the STR_CONTENT_ID string.
        return i.getStringExtra("STR_CONTENT_ID");
    }

    /** Answers the content password check that {@code from} started last, as the user does. */
    static void passwordCheck(Activity from, String password) {
        Intent asked = shadowOf(from).getNextStartedActivity();
        // Fails unless the last screen started was the password check.
        assertEquals(Content_PasswordCheck.class.getName(), asked.getComponent().getClassName());
        Activity check = UserSteps.open(asked);
        ((TextView) check.findViewById(R.id.pPassword)).setText(password);
        check.findViewById(R.id.btnConfirm).performClick();
        // The check's code and intent go back to the grid, which then decides whether to start the
        // display.
        shadowOf(from).receiveResult(asked, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
    }

    @Test
    public void firstFillIsTheFirstKoreanInitialAndAllShowsEveryEntry() {
        LiveKey_GridList g = grid();
        // The first fill uses the initial ㄱ and shows the single entry 가족.
        assertEquals("ㄱ 검색 갯수 :   |1", count(g));
        assertEquals("가족;", titles(g));
        // clearL lists every entry in title order, and the mode becomes Quick.
        tap(g, R.id.clearL);
        assertEquals("Quick 검색 갯수 :   |5", count(g));
        assertEquals("가족;나무;비밀 금고;사랑;하늘;", titles(g));
    }

    @Test
    public void quickSearchTakesGroupBoxesAndTitle() {
        LiveKey_GridList g = grid();
        // Picking a group alone runs a quick search: Work holds three entries.
        pickGroup(g, 1); // Work: the names come in name order, blank first
        assertEquals("Quick 검색 갯수 :   |3", count(g));
        // The password box keeps only protected entries; the second tap below unticks it.
        tap(g, R.id.chPasswordL);
        assertEquals("비밀 금고;", titles(g));
        tap(g, R.id.chPasswordL);
        pickGroup(g, 2); // 기본
        tap(g, R.id.chImportantL);
        ((TextView) g.findViewById(R.id.baseTitleL)).setText("나");
        // A typed title applies only on findGo, narrowing 기본 and important entries to 나무.
        tap(g, R.id.findGo);
        assertEquals("Quick 검색 갯수 :   |1", count(g));
        assertEquals("나무;", titles(g));
    }

    @Test
    public void initialLettersSearchKoreanRangesAndEnglishPrefixes() {
        LiveKey_GridList g = grid();
        // btnKor7 searches the ㅅ range and finds 사랑.
        tap(g, R.id.btnKor7);
        assertEquals("ㅅ 검색 갯수 :   |1", count(g));
        assertEquals("사랑;", titles(g));
        tap(g, R.id.btnKor14);
        assertEquals("ㅎ 검색 갯수 :   |1", count(g));
        // An English letter matches the English title's first letter, so S finds Sky.
        tap(g, R.id.btnEngS);
        assertEquals("S 검색 갯수 :   |1", count(g));
        assertEquals("Sky;", titles(g));
    }

    @Test
    public void panelsFollowTheirBoxes() {
        LiveKey_GridList g = grid();
        View quick = g.findViewById(R.id.LiLayoutQuickSearch);
        View han = g.findViewById(R.id.LiLayoutHan);
        View eng = g.findViewById(R.id.LiLayoutEng);
        assertEquals(View.GONE, quick.getVisibility());
        assertEquals(View.VISIBLE, han.getVisibility());
        assertEquals(View.GONE, eng.getVisibility());
        // chkSer shows the quick search panel, chkKf hides the Korean buttons and chkEf shows the
        // English ones.
        tap(g, R.id.chkSer);
        tap(g, R.id.chkKf);
        tap(g, R.id.chkEf);
        assertEquals(View.VISIBLE, quick.getVisibility());
        assertEquals(View.GONE, han.getVisibility());
        assertEquals(View.VISIBLE, eng.getVisibility());
        // A second tap hides the panel again.
        tap(g, R.id.chkSer);
        assertEquals(View.GONE, quick.getVisibility());
    }

    @Test
    public void aTapOpensTheEntryThroughThePasswordWhenProtectedAndNotAbove200() {
        LiveKey_GridList g = grid();
        // Entry 201 is unprotected but above 200.
        insert(g, 201, "가방", 0);
        tap(g, R.id.clearL);
        tapCell(g, "나무");
        // An unprotected entry opens the display with no password step.
        assertEquals("2", startedId(g, LiveKey_Display.class));
        tapCell(g, "비밀 금고");
        // The protected entry opens only after the password is answered.
        passwordCheck(g, "1111");
        assertEquals("3", startedId(g, LiveKey_Display.class));
        tapCell(g, "가방");
        assertEquals(g.getString(R.string.pay_msg), ShadowToast.getTextOfLatestToast());
        // Entry 201 shows the pay_msg toast and starts nothing.
        assertNull(shadowOf(g).getNextStartedActivity());
    }

    @Test
    public void addDetailSearchAndBack() {
        LiveKey_GridList g = grid();
        tap(g, R.id.livekey_add);
        assertEquals(LiveKey_Add.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        // After a detail search for 나 the mode becomes Detail and one entry is left.
        UserSteps.detailSearch(g, "나");
        assertEquals("Detail 검색 갯수 :   |1", count(g));
        assertEquals("나무;", titles(g));
        // preGo closes the grid; a second grid checks that preGo2 does the same.
        tap(g, R.id.preGo);
        assertTrue(g.isFinishing());
        LiveKey_GridList again = grid();
        tap(again, R.id.preGo2);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theBookmarkOpensThroughTheContentPasswordWhenProtected() {
        LiveKey_GridList g = grid();
        // The values match those DisplayTest reads from PreBookMark key1 to key4.
        UserSteps.bookmark("4", "", "Work", "사랑");
        // An unprotected bookmark opens the display straight away.
        tap(g, R.id.keepOnGo);
        assertEquals("4", startedId(g, LiveKey_Display.class));
        UserSteps.bookmark("3", "P", "Work", "비밀 금고");
        tap(g, R.id.keepOnGo);
        passwordCheck(g, "1111");
        assertEquals("3", startedId(g, LiveKey_Display.class));
    }

    @Test
    public void aLongPressOffersTheLoginAndContentPasswords() {
        LiveKey_GridList g = grid();
        // Choosing item 0 or 1 of the menu sets mContextMenuPosition to "1" or "2".
        String[] modes = {"1", "2"};
        for (int item = 0; item < 2; item++) {
            GridView grid = g.findViewById(R.id.gridViewList);
            // A long press on the first laid-out cell opens a dialog menu whose first item edits
            // the login password.
            assertTrue(grid.showContextMenuForChild(grid.getChildAt(0)));
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("로그인 Password 수정", menu.getListView().getAdapter().getItem(0).toString());
            shadowOf(menu).clickOnItem(item);
            assertEquals(modes[item], LiveKeywordMainActivity.mContextMenuPosition);
            // Each choice starts LiveKey_Password; next consumes it, so the loop's second pass
            // starts clean.
            UserSteps.next(g, LiveKey_Password.class);
        }
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void anEnglishDeviceListsEnglishTitles() {
        LiveKey_GridList g = grid();
        // The label follows the device language, but the first fill still uses ㄱ.
        assertEquals("ㄱ Search count :   |1", count(g));
        tap(g, R.id.clearL);
        assertEquals("Quick Search count :   |5", count(g));
        // The English titles, sorted by English title.
        assertEquals("Bank safe;Family;Love;Sky;Tree;", titles(g));
        tap(g, R.id.chImportantL);
        // The important box keeps Family and Tree, entries 1 and 2.
        assertEquals("Family;Tree;", titles(g));
        // A Korean term 하 still finds Sky, so the detail search matches the Korean title while the
        // grid shows the English one.
        UserSteps.detailSearch(g, "하");
        assertEquals("Detail Search count :   |1", count(g));
        assertEquals("Sky;", titles(g));
    }

    @Test
    public void theCountFollowsAnEntryDeletedOnTheDisplay() {
        LiveKey_GridList g = grid();
        tap(g, R.id.clearL);
        tapCell(g, "사랑");
        // Taking the display intent here lets the test answer it after deleting row 4 directly.
        Intent display = shadowOf(g).getNextStartedActivity();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(g.getDatabasePath("livekey.db").getPath(), null, 0);
        db.execSQL("delete from livekey_content where _id = 4");
        db.close();
        shadowOf(g).receiveResult(display, Activity.RESULT_OK, new Intent());
        // A RESULT_OK answer makes the grid query again, so the count drops from 5 to 4.
        assertEquals("Quick 검색 갯수 :   |4", count(g));
    }
}
