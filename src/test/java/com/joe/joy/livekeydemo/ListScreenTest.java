/*
 * Robolectric tests of the LiveKey_List screen, reached by choosing the list-view radio button on
 * the main screen and logging in through ListSteps.login. They cover the first quick search, the
 * group and title filters, the initial-letter buttons, panel toggling, the demo limit and the
 * content password on opening an entry, the add form, detail search, bookmarks, the call-state
 * listener after the screen is destroyed, both back buttons, and the long-press menu. Results are
 * read as the count label joined to the count with "|", and as the ids of the rows in display
 * order.
 */
package com.joe.joy.livekeydemo;

import static com.joe.joy.livekeydemo.ListSteps.click;
import static com.joe.joy.livekeydemo.ListSteps.count;
import static com.joe.joy.livekeydemo.ListSteps.displayed;
import static com.joe.joy.livekeydemo.ListSteps.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 18 to 20 on the List screen (LiveKey_List). */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    /**
     * Korean and English tails of the count label. The label begins with the search kind ("Quick",
     * "Detail") or with the initial letter pressed.
     */
    private static final String KO = " 검색 갯수 :   ";
    private static final String EN = " Search count :   ";

    private static ActivityController<LiveKey_List> screen() {
        return ListSteps.login(R.id.rb_ListView, LiveKey_List.class);
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void firstFillQuickSearchAndShowAll() {
        // Right after login a quick search fills the list with all five seeded entries in id
        // order.
        LiveKey_List list = screen().get();
        assertEquals("Quick" + KO + "|5", count(list));
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), ids(list));

        Spinner group = list.findViewById(R.id.spGroupNameL);
        // Position 2 is the 기본 group, after the empty "all" item at 0 and Work at 1. Only entries
        // 1 and 2 belong to it.
        group.setSelection(2); // "", "Work", "기본"
        ListSteps.idle();
        assertEquals(Arrays.asList(1L, 2L), ids(list));
        ((EditText) list.findViewById(R.id.baseTitleL)).setText("나무");
        // The title filter combines with the chosen group, so only entry 2 is left and the count
        // drops to 1.
        click(list, R.id.findGo);
        assertEquals("Quick" + KO + "|1", count(list));
        assertEquals(Arrays.asList(2L), ids(list));

        // Clear shows all five again and resets both the group spinner and the title field.
        click(list, R.id.clearL);
        assertEquals("Quick" + KO + "|5", count(list));
        assertEquals(0, group.getSelectedItemPosition());
        assertEquals("", ListSteps.text(list, R.id.baseTitleL));
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void initialLetterButtonsSearchWithLabelAndCount() {
        LiveKey_List list = screen().get();
        // Under the Korean locale the Korean initial-letter panel starts checked and shown. Under
        // the default locale (next test) the English one is shown instead.
        assertTrue(((CheckBox) list.findViewById(R.id.chkKf)).isChecked());
        assertEquals(View.VISIBLE, list.findViewById(R.id.LiLayoutHan).getVisibility());

        // An initial-letter button puts its letter at the front of the count label in place of
        // "Quick".
        click(list, R.id.btnKor7);
        assertEquals("ㅅ" + KO + "|1", count(list));
        assertEquals(Arrays.asList(4L), ids(list));
        click(list, R.id.btnEngT);
        assertEquals("T" + KO + "|1", count(list));
        assertEquals(Arrays.asList(2L), ids(list));
    }

    @Test
    public void panelsFollowTheirBoxes() {
        LiveKey_List list = screen().get();
        assertTrue(((CheckBox) list.findViewById(R.id.chkEf)).isChecked());
        assertEquals(View.VISIBLE, list.findViewById(R.id.LiLayoutEng).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.LiLayoutHan).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.LiLayoutQuickSearch).getVisibility());

        // Each checkbox click flips its own panel between VISIBLE and GONE. Clicking chkSer twice
        // shows the quick-search panel again.
        click(list, R.id.chkSer);
        assertEquals(View.GONE, list.findViewById(R.id.LiLayoutQuickSearch).getVisibility());
        click(list, R.id.chkKf);
        assertEquals(View.VISIBLE, list.findViewById(R.id.LiLayoutHan).getVisibility());
        click(list, R.id.chkEf);
        assertEquals(View.GONE, list.findViewById(R.id.LiLayoutEng).getVisibility());
        click(list, R.id.chkSer);
        assertEquals(View.VISIBLE, list.findViewById(R.id.LiLayoutQuickSearch).getVisibility());
    }

    @Test
    public void openingAnEntryHonoursTheDemoLimitAndThePassword() {
        // Entry 201 is written before login so the first search counts it, giving six rows.
        ListSteps.insert(201, 1, 0, 0, "제한", "Limit");
        ActivityController<LiveKey_List> screen = screen();
        LiveKey_List list = screen.get();
        assertEquals("Quick" + EN + "|6", count(list));

        // Opening entry 201 is refused with the pay message and starts no activity, which is the
        // demo limit.
        ListSteps.tap(list, 201);
        assertEquals(list.getString(R.string.pay_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Entry 1 has no password, so a tap starts LiveKey_Display for it at once.
        ListSteps.tap(list, 1);
        assertEquals("1", displayed(list));

        // Entry 3 is protected: the tap starts the content password check first, and only after
        // "1111" is accepted is the display started for it.
        ListSteps.tap(list, 3);
        ListSteps.contentPassword(screen, "1111");
        assertEquals("3", displayed(list));
    }

    @Test
    public void addOpensTheFormAndASavedEntryIsCounted() {
        LiveKey_List list = screen().get();
        // The add form is started for a result. The row the form would save is written through the
        // adapter, then RESULT_OK is delivered so the list searches again and counts six.
        click(list, R.id.livekey_add);
        IntentForResult add = ListSteps.startedForResult(list, LiveKey_Add.class);

        NotesDbAdapter db = new NotesDbAdapter(list).open();
        db.createContent(2, 0, 0, "구름", "", "Cloud", "", "", "", "", 0);
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Quick" + EN + "|6", count(list));
    }

    @Test
    public void detailSearchShowsItsResult() {
        LiveKey_List list = screen().get();
        // A detail search for 하늘 switches the label to "Detail" and matches entry 5 only.
        UserSteps.detailSearch(list, "하늘");
        assertEquals("Detail" + EN + "|1", count(list));
        assertEquals(Arrays.asList(5L), ids(list));
    }

    @Test
    public void bookmarkOpensTheEntryThroughTheContentPasswordWhenProtected() {
        // A bookmark with an empty flag shows "group , title" in the info label and opens entry 4
        // directly. The "P" flag on the second bookmark routes through the content password.
        UserSteps.bookmark("4", "", "Work", "사랑");
        ActivityController<LiveKey_List> screen = screen();
        LiveKey_List list = screen.get();
        assertEquals("Work , 사랑", ListSteps.text(list, R.id.bookMarkInfoV));
        click(list, R.id.keepOnGo);
        assertEquals("4", displayed(list));

        UserSteps.bookmark("3", "P", "Work", "비밀 금고");
        click(list, R.id.keepOnGo);
        ListSteps.contentPassword(screen, "1111");
        assertEquals("3", displayed(list));
    }

    @Test
    public void aCallStateChangeAfterTheScreenIsClosedReachesItNoMore() {
        ActivityController<LiveKey_List> screen = screen();
        TelephonyManager phone = screen.get().getSystemService(TelephonyManager.class);
        screen.pause().stop().destroy();
        // The last TextToSpeech instance is taken after destroy. The ringing state set afterwards
        // must leave the same instance in place, so the closed screen creates no new one in
        // reaction.
        TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertSame(last, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void backLeavesTheScreen() {
        LiveKey_List list = screen().get();
        // Both back buttons finish the screen, so the second one is tried on a freshly logged-in
        // screen.
        click(list, R.id.preGo);
        assertTrue(list.isFinishing());
        LiveKey_List again = screen().get();
        click(again, R.id.preGo2);
        assertTrue(again.isFinishing());
    }

    @Test
    public void longPressMenuOpensThePasswordScreenInLoginOrContentMode() {
        LiveKey_List list = screen().get();
        // The long press on entry 2 must be handled. Menu item 1 starts LiveKey_Password with the
        // shared position "1", and item 2 starts it with "2". The list stays open in both cases.
        assertTrue(ListSteps.press(list, 2));
        assertTrue(list.onContextItemSelected(new RoboMenuItem(1)));
        ListSteps.startedForResult(list, LiveKey_Password.class);
        assertEquals("1", LiveKeywordMainActivity.mContextMenuPosition);

        assertTrue(ListSteps.press(list, 2));
        assertTrue(list.onContextItemSelected(new RoboMenuItem(2)));
        ListSteps.startedForResult(list, LiveKey_Password.class);
        assertEquals("2", LiveKeywordMainActivity.mContextMenuPosition);
        assertFalse(list.isFinishing());
    }
}
