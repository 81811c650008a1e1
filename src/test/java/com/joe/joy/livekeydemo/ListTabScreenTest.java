/*
 * Robolectric tests of the LiveKey_List_asTab screen, reached with the tab-list radio button and
 * login. Unlike the plain list, it orders rows by English title, and a tap shows the entry in a
 * panel on the same screen, while a long press opens LiveKey_Display. They cover search and
 * filters, the initial-letter buttons, panel toggling, which entry the panel keeps across a
 * restart, the content password, bookmarks, the add form, the call-state listener after destroy,
 * and both back buttons. The static LiveKey_List_asTab.mpLong_ContentID holds the panel entry and
 * outlives a single activity, so one test resets it first.
 */
package com.joe.joy.livekeydemo;

import static com.joe.joy.livekeydemo.ListSteps.click;
import static com.joe.joy.livekeydemo.ListSteps.count;
import static com.joe.joy.livekeydemo.ListSteps.displayed;
import static com.joe.joy.livekeydemo.ListSteps.ids;
import static com.joe.joy.livekeydemo.ListSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

/** Jobs 18 to 20 on the List-tab screen (LiveKey_List_asTab). */
@RunWith(RobolectricTestRunner.class)
public class ListTabScreenTest {

    /**
     * Only the English count tail is needed, because every count check here runs under the default
     * locale.
     */
    private static final String EN = " Search count :   ";

    private static ActivityController<LiveKey_List_asTab> screen() {
        return ListSteps.login(R.id.rb_TabViewList, LiveKey_List_asTab.class);
    }

    @Test
    public void firstFillQuickSearchAndShowAll() {
        LiveKey_List_asTab tab = screen().get();
        assertEquals("Quick" + EN + "|5", count(tab));
        // The five seeded entries come back sorted by English title, not by id.
        assertEquals(Arrays.asList(3L, 1L, 4L, 5L, 2L), ids(tab)); // by English title

        // The important checkbox narrows the list to entries 1 and 2.
        click(tab, R.id.chImportantL);
        assertEquals(Arrays.asList(1L, 2L), ids(tab));
        ((EditText) tab.findViewById(R.id.baseTitleL)).setText("가족");
        click(tab, R.id.findGo);
        assertEquals("Quick" + EN + "|1", count(tab));

        click(tab, R.id.clearL);
        assertEquals("Quick" + EN + "|5", count(tab));
    }

    @Test
    public void initialLetterButtonsSearchWithLabelAndCount() {
        LiveKey_List_asTab tab = screen().get();
        // An English letter button searches at once and shows S in the label. The Korean panel
        // must be shown with chkKf before btnKor2 can be clicked.
        click(tab, R.id.btnEngS);
        assertEquals("S" + EN + "|1", count(tab));
        assertEquals(Arrays.asList(5L), ids(tab));
        click(tab, R.id.chkKf);
        click(tab, R.id.btnKor2);
        assertEquals("ㄴ" + EN + "|1", count(tab));
        assertEquals(Arrays.asList(2L), ids(tab));
    }

    @Test
    public void panelsFollowTheirBoxes() {
        LiveKey_List_asTab tab = screen().get();
        // chkListView toggles the grid/list area itself, while the other boxes toggle their search
        // panels.
        click(tab, R.id.chkListView);
        assertEquals(View.GONE, tab.findViewById(R.id.linearGridList).getVisibility());
        click(tab, R.id.chkListView);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linearGridList).getVisibility());
        click(tab, R.id.chkSer);
        assertEquals(View.GONE, tab.findViewById(R.id.LiLayoutQuickSearch).getVisibility());
        click(tab, R.id.chkKf);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.LiLayoutHan).getVisibility());
        click(tab, R.id.chkEf);
        assertEquals(View.GONE, tab.findViewById(R.id.LiLayoutEng).getVisibility());
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void aTapShowsTheEntryInThePanelAndALongPressOpensTheDisplay() {
        // Entry 150 is put in group 2, which the panel shows as Work, with no password.
        ListSteps.insert(150, 2, 0, 0, "별", "Star");
        ActivityController<LiveKey_List_asTab> screen = screen();
        LiveKey_List_asTab tab = screen.get();

        // A tap fills the panel with "□ group : title" and with base text, a blank line and
        // English text, and starts no activity.
        ListSteps.tap(tab, 150);
        assertEquals("□ Work : 별", text(tab, R.id.baseTitleMv));
        assertEquals("별 text\n\nStar text", text(tab, R.id.baseContentMv));
        assertNull(shadowOf(tab).getNextStartedActivity());

        assertTrue(ListSteps.press(tab, 150));
        assertEquals("150", displayed(tab));

        // A protected entry reaches the panel only after the content password is accepted.
        ListSteps.tap(tab, 3);
        ListSteps.contentPassword(screen, "1111");
        assertEquals("□ Work : 비밀 금고", text(tab, R.id.baseTitleMv));
    }

    @Test
    public void onlyAnEntryShownToTheUserStaysInThePanelAfterAReturn() {
        // Clears the static panel id, so a value left by an earlier test does not show up here.
        LiveKey_List_asTab.mpLong_ContentID = null; // the app starts anew
        UserSteps.bookmark("3", "P", "Work", "Bank safe");
        ListSteps.insert(201, 1, 0, 0, "이백일", "Two hundred one");
        ActivityController<LiveKey_List_asTab> screen = screen();
        LiveKey_List_asTab tab = screen.get();
        // The protected bookmark to entry 3 is not put in the panel when the screen opens.
        assertEquals("", text(tab, R.id.baseTitleMv)); // not the protected bookmark
        ListSteps.tap(tab, 2);
        assertEquals("□ 기본 : Tree", text(tab, R.id.baseTitleMv));

        // A refused password, a cancelled check, a cancelled long press, the demo-limited entry
        // 201 and opening the add form all leave entry 2 (Tree) as the kept panel entry. The
        // restart at 586 proves it.
        ListSteps.tap(tab, 3);
        ListSteps.contentPassword(screen, "0000"); // refused: the check stays open, the user goes back
        ListSteps.tap(tab, 3);
        ListSteps.contentPassword(screen, null);
        ListSteps.press(tab, 3);
        ListSteps.contentPassword(screen, null);
        ListSteps.tap(tab, 201);
        ListSteps.press(tab, 201);
        click(tab, R.id.livekey_add);
        screen.pause().stop().restart().resume();
        assertEquals("□ 기본 : Tree", text(tab, R.id.baseTitleMv));

        // Only an accepted password makes entry 3 the entry the panel shows again after a restart.
        ListSteps.tap(tab, 3);
        ListSteps.contentPassword(screen, "1111");
        screen.pause().stop().restart().resume();
        assertEquals("□ Work : Bank safe", text(tab, R.id.baseTitleMv));
    }

    @Test
    public void addOpensTheFormAndASavedEntryIsCounted() {
        LiveKey_List_asTab tab = screen().get();
        click(tab, R.id.livekey_add);
        IntentForResult add = ListSteps.startedForResult(tab, LiveKey_Add.class);

        // Written straight to the database in group 1 before RESULT_OK comes back, so the list's
        // new search counts six.
        new NotesDbAdapter(tab).open().createContent(1, 1, 0, "바다", "", "Sea", "", "", "", "", 0);
        shadowOf(tab).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Quick" + EN + "|6", count(tab));
    }

    @Test
    public void detailSearchShowsItsResult() {
        LiveKey_List_asTab tab = screen().get();
        // Detail search for 나무 matches entry 2 alone and labels the count "Detail".
        UserSteps.detailSearch(tab, "나무");
        assertEquals("Detail" + EN + "|1", count(tab));
        assertEquals(Arrays.asList(2L), ids(tab));
    }

    @Test
    public void aProtectedBookmarkShowsInThePanelAfterTheContentPassword() {
        // Entry 160 has its password flag set and is bookmarked with "P". keepOnGo asks for the
        // content password even before any row is tapped, and after "1111" the panel shows the
        // entry.
        ListSteps.insert(160, 1, 0, 1, "달", "Moon");
        UserSteps.bookmark("160", "P", "기본", "Moon");
        ActivityController<LiveKey_List_asTab> screen = screen();
        LiveKey_List_asTab tab = screen.get();
        assertEquals("기본 , Moon", text(tab, R.id.bookMarkInfoV));

        click(tab, R.id.keepOnGo); // before any row is tapped
        ListSteps.contentPassword(screen, "1111");
        assertEquals("□ 기본 : Moon", text(tab, R.id.baseTitleMv));
        assertEquals("달 text\n\nMoon text", text(tab, R.id.baseContentMv));

        // A bookmark without "P" skips the check and long-opens entry 4 in LiveKey_Display.
        UserSteps.bookmark("4", "", "Work", "Love");
        click(tab, R.id.keepOnGo);
        assertEquals("4", displayed(tab));
    }

    @Test
    public void aCallStateChangeAfterTheScreenIsClosedReachesItNoMore() {
        ActivityController<LiveKey_List_asTab> screen = screen();
        TelephonyManager phone = screen.get().getSystemService(TelephonyManager.class);
        screen.pause().stop().destroy();
        // As on the plain list, the ringing state after destroy must not bring a new TextToSpeech
        // instance.
        TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertSame(last, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void backLeavesTheScreen() {
        LiveKey_List_asTab tab = screen().get();
        // Each back button finishes its own screen, so the second is clicked on a newly logged-in
        // one.
        click(tab, R.id.preGo);
        assertTrue(tab.isFinishing());
        LiveKey_List_asTab again = screen().get();
        click(again, R.id.preGo2);
        assertTrue(again.isFinishing());
    }
}
