/*
 * Runs the grid flows again on LiveKey_GridList_asTab, which differs from the plain grid by a
 * panel (baseTitleMv, baseContentMv) that shows a tapped entry in place, a long press that opens
 * the full display, and a box that hides the grid. It reuses the GridScreenTest helpers. tabScreen
 * keeps the ActivityController, so tests can pause, stop, restart and resume the screen around the
 * password check and other screens. The static mpLong_ContentID outlives one screen instance, and
 * the last tests pin which entry the panel shows after such a return: only one the user was
 * actually allowed to see.
 */
package com.joe.joy.livekeydemo;

import static com.joe.joy.livekeydemo.GridScreenTest.count;
import static com.joe.joy.livekeydemo.GridScreenTest.insert;
import static com.joe.joy.livekeydemo.GridScreenTest.passwordCheck;
import static com.joe.joy.livekeydemo.GridScreenTest.pickGroup;
import static com.joe.joy.livekeydemo.GridScreenTest.startedId;
import static com.joe.joy.livekeydemo.GridScreenTest.tap;
import static com.joe.joy.livekeydemo.GridScreenTest.tapCell;
import static com.joe.joy.livekeydemo.GridScreenTest.text;
import static com.joe.joy.livekeydemo.GridScreenTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18 to 20 on the Grid-tab screen, LiveKey_GridList_asTab, reached as the user reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class GridTabScreenTest {

    /** Main screen, Grid-tab, login; the controller lets a test pause and resume the screen. */
    private static ActivityController<LiveKey_GridList_asTab> tabScreen() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        main.findViewById(R.id.rb_TabViewGrid).performClick();
        main.findViewById(R.id.login).performClick();
        // Consumes the login's intent and checks that the Grid-tab radio led to the tab screen.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveKey_GridList_asTab.class.getName(), opened.getComponent().getClassName());
        // Building from that intent hands the screen the same extras; setup runs create, start and
        // resume.
        ActivityController<LiveKey_GridList_asTab> c =
                Robolectric.buildActivity(LiveKey_GridList_asTab.class, opened).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static LiveKey_GridList_asTab tab() {
        return tabScreen().get();
    }

    private static String panel(Activity a) {
        // Title and content of the panel, joined so that an empty panel reads "|".
        return text(a, R.id.baseTitleMv) + "|" + text(a, R.id.baseContentMv);
    }

    /** A long press on the grid cell that shows the title. */
    private static void longPress(Activity a, String title) {
        GridView g = a.findViewById(R.id.gridViewList);
        // Only laid-out children are searched, since showContextMenuForChild needs a view that is
        // really in the grid; tapCell uses fresh adapter views instead.
        for (int i = 0; i < g.getChildCount(); i++) {
            View cell = g.getChildAt(i);
            if (title.equals(((TextView) cell.findViewById(R.id.gridBaseTitleV)).getText().toString())) {
                assertTrue(g.showContextMenuForChild(cell));
                return;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    @Test
    public void firstFillIsTheFirstKoreanInitialAndAllShowsEveryEntry() {
        LiveKey_GridList_asTab t = tab();
        assertEquals("ㄱ 검색 갯수 :   |1", count(t));
        assertEquals("가족;", titles(t));
        tap(t, R.id.clearL);
        assertEquals("Quick 검색 갯수 :   |5", count(t));
        assertEquals("가족;나무;비밀 금고;사랑;하늘;", titles(t));
    }

    @Test
    public void quickSearchTakesGroupBoxesAndTitle() {
        LiveKey_GridList_asTab t = tab();
        // Work plus the password box leaves the one protected Work entry.
        pickGroup(t, 1); // Work
        tap(t, R.id.chPasswordL);
        assertEquals("Quick 검색 갯수 :   |1", count(t));
        assertEquals("비밀 금고;", titles(t));
        tap(t, R.id.chPasswordL);
        ((TextView) t.findViewById(R.id.baseTitleL)).setText("늘");
        // With the box unticked again, 늘 within Work titles finds only 하늘.
        tap(t, R.id.findGo);
        assertEquals("하늘;", titles(t));
    }

    @Test
    public void initialLettersSearchKoreanRangesAndEnglishPrefixes() {
        LiveKey_GridList_asTab t = tab();
        // btnKor2 searches the ㄴ range; btnEngT then matches Tree by its English title.
        tap(t, R.id.btnKor2);
        assertEquals("ㄴ 검색 갯수 :   |1", count(t));
        assertEquals("나무;", titles(t));
        tap(t, R.id.btnEngT);
        assertEquals("T 검색 갯수 :   |1", count(t));
        assertEquals("Tree;", titles(t));
    }

    @Test
    public void panelsFollowTheirBoxes() {
        LiveKey_GridList_asTab t = tab();
        View quick = t.findViewById(R.id.LiLayoutQuickSearch);
        View han = t.findViewById(R.id.LiLayoutHan);
        View eng = t.findViewById(R.id.LiLayoutEng);
        View list = t.findViewById(R.id.linearGridList);
        assertEquals(View.VISIBLE, han.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        tap(t, R.id.chkSer);
        tap(t, R.id.chkKf);
        tap(t, R.id.chkEf);
        // chkListView hides the grid itself, and a second tap brings it back.
        tap(t, R.id.chkListView);
        assertEquals(View.VISIBLE, quick.getVisibility());
        assertEquals(View.GONE, han.getVisibility());
        assertEquals(View.VISIBLE, eng.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        tap(t, R.id.chkListView);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aTapShowsTheEntryInThePanelThroughThePasswordWhenProtected() {
        LiveKey_GridList_asTab t = tab();
        insert(t, 201, "가방", 0);
        tap(t, R.id.clearL);
        tapCell(t, "나무");
        // The panel title reads "□ group : title", with the entry's content after the bar.
        assertTrue(panel(t), panel(t).startsWith("□ 기본 : 나무|"));
        tapCell(t, "비밀 금고");
        passwordCheck(t, "1111");
        // After the password the protected entry shows in the panel instead of opening a new
        // screen.
        assertTrue(panel(t), panel(t).startsWith("□ Work : 비밀 금고|"));
        tapCell(t, "가방");
        assertEquals(t.getString(R.string.pay_msg), ShadowToast.getTextOfLatestToast());
        // A refused entry 201 leaves the previous entry in the panel.
        assertTrue(panel(t).startsWith("□ Work : 비밀 금고|"));
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    @Test
    public void aLongPressOpensTheFullDisplayThroughThePasswordWhenProtected() {
        LiveKey_GridList_asTab t = tab();
        // A long press opens the full display, and for entry 1 needs no password.
        longPress(t, "가족");
        assertEquals("1", startedId(t, LiveKey_Display.class));
        // longPress sees only laid-out cells, so an initial-letter button first puts 비밀 금고 into
        // the grid.
        tap(t, R.id.btnKor6);
        longPress(t, "비밀 금고");
        passwordCheck(t, "1111");
        assertEquals("3", startedId(t, LiveKey_Display.class));
    }

    @Test
    public void addDetailSearchAndBack() {
        LiveKey_GridList_asTab t = tab();
        tap(t, R.id.livekey_add);
        assertEquals(LiveKey_Add.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        UserSteps.detailSearch(t, "사");
        assertEquals("Detail 검색 갯수 :   |1", count(t));
        assertEquals("사랑;", titles(t));
        tap(t, R.id.preGo);
        assertTrue(t.isFinishing());
        LiveKey_GridList_asTab again = tab();
        tap(again, R.id.preGo2);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aProtectedBookmarkShowsTheBookmarkedEntryAfterThePassword() {
        ActivityController<LiveKey_GridList_asTab> c = tabScreen();
        LiveKey_GridList_asTab t = c.get();
        UserSteps.bookmark("4", "", "Work", "사랑");
        tap(t, R.id.keepOnGo);
        // An unprotected bookmark on the tab screen still opens the full display.
        assertEquals("4", startedId(t, LiveKey_Display.class));
        // before any tap on the grid
        UserSteps.bookmark("3", "P", "Work", "비밀 금고");
        tap(t, R.id.keepOnGo);
        passwordCheck(t, "1111");
        // A protected bookmark lands in the panel once the password is given.
        assertTrue(panel(t), panel(t).startsWith("□ Work : 비밀 금고|"));
        // after a tap on another cell, and through the resume that follows the password screen
        tap(t, R.id.clearL);
        tapCell(t, "나무");
        tap(t, R.id.keepOnGo);
        // Stops the screen before the check, as opening the password screen would, so the resume
        // runs after the answer.
        c.pause().stop();
        passwordCheck(t, "1111");
        c.restart().resume();
        // The resume after the password must not put 나무, the last tapped cell, back in the panel.
        assertTrue(panel(t), panel(t).startsWith("□ Work : 비밀 금고|"));
    }

    @Test
    public void onlyAnEntryShownToTheUserStaysInThePanelAfterAReturn() {
        // The static field survives between tests, so it is cleared to start as a fresh app.
        LiveKey_GridList_asTab.mpLong_ContentID = null; // the app starts anew
        UserSteps.bookmark("3", "P", "Work", "비밀 금고");
        ActivityController<LiveKey_GridList_asTab> c = tabScreen();
        LiveKey_GridList_asTab t = c.get();
        // A protected bookmark is not shown before its password, so the panel starts empty.
        assertEquals("|", panel(t)); // not the protected bookmark
        insert(t, 201, "가방", 0);
        tap(t, R.id.clearL);
        tapCell(t, "나무");
        // 나무 is the last entry the user was shown; each return below must restore it.
        String before = panel(t);
        tapCell(t, "비밀 금고"); // a tap
        // A cancelled password must not leave the protected entry behind as the one to restore.
        cancelPassword(c);
        // A refused tap and a long press on 201, then a trip to the add form, must all leave the
        // panel on 나무 after coming back.
        tapCell(t, "가방");
        longPress(t, "가방");
        tap(t, R.id.livekey_add);
        startedId(t, LiveKey_Add.class);
        comeBack(c);
        assertEquals(before, panel(t));
        tap(t, R.id.btnKor6);
        longPress(t, "비밀 금고");
        // A cancelled password after a long press must not change the entry restored either.
        cancelPassword(c);
        comeBack(c);
        assertEquals(before, panel(t));

        tapCell(t, "비밀 금고");
        passwordCheck(t, "1111");
        comeBack(c);
        // A password given after a tap makes the protected entry the one restored after a return.
        assertTrue(panel(t), panel(t).startsWith("□ Work : 비밀 금고|"));
    }

    /** The screen goes to another (Add, a display) and comes back. */
    private static void comeBack(ActivityController<LiveKey_GridList_asTab> c) {
        // Mimics leaving for another screen and coming back, with an idle so the resume's work
        // runs.
        c.pause().stop();
        c.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The password screen the tab screen started last is cancelled; the tab screen comes back. */
    private static void cancelPassword(ActivityController<LiveKey_GridList_asTab> c) {
        Intent asked = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Content_PasswordCheck.class.getName(), asked.getComponent().getClassName());
        // Stops the tab screen before the check opens, matching the order when a user goes to the
        // password screen.
        c.pause().stop();
        Activity check = UserSteps.open(asked);
        check.findViewById(R.id.btnCancel).performClick();
        shadowOf(c.get()).receiveResult(asked, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        // Resumes only after the cancel result is delivered, as on a device.
        c.restart().resume();
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void anEnglishDeviceListsAndShowsEnglishTitles() {
        LiveKey_GridList_asTab t = tab();
        assertEquals("ㄱ Search count :   |1", count(t));
        tap(t, R.id.clearL);
        assertEquals("Quick Search count :   |5", count(t));
        assertEquals("Bank safe;Family;Love;Sky;Tree;", titles(t));
        tapCell(t, "Tree");
        // The panel title shows the English title but keeps the Korean group name 기본.
        assertTrue(panel(t), panel(t).startsWith("□ 기본 : Tree|"));
        tap(t, R.id.chImportantL);
        assertEquals("Family;Tree;", titles(t));
        // Detail search on an English device finds Sky from the Korean term 하.
        UserSteps.detailSearch(t, "하");
        assertEquals("Detail Search count :   |1", count(t));
        assertEquals("Sky;", titles(t));
    }
}
