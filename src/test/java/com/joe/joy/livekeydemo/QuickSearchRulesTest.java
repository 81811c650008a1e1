/*
 * Checks how the list screen filters and orders entries: Korean initial-consonant buttons, English
 * letter buttons, the important, password and group filters, free-text find, the id limit and the
 * protected-entry guard. Each test seeds extra rows through ListSteps.insert before logging in, so
 * the screen's first query already sees them, then compares the shown ids and the count label,
 * built from the pressed key, a locale-dependent caption and the number after the bar. Tests
 * marked ko-rKR run as a Korean device, the rest as the default English one.
 */
package com.joe.joy.livekeydemo;

import static com.joe.joy.livekeydemo.ListSteps.click;
import static com.joe.joy.livekeydemo.ListSteps.count;
import static com.joe.joy.livekeydemo.ListSteps.displayed;
import static com.joe.joy.livekeydemo.ListSteps.ids;
import static com.joe.joy.livekeydemo.ListSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the list screens' searches and openings rest on (shared with the grid screens). */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchRulesTest {

    /**
     * Caption of the count label on a Korean device; EN below is the English one.
     */
    private static final String KO = " 검색 갯수 :   ";
    private static final String EN = " Search count :   ";
    /**
     * Letters of the fourteen Korean buttons, btnKor1 to btnKor14 in order.
     */
    private static final String JAMO = "ㄱㄴㄷㄹㅁㅂㅅㅇㅈㅊㅋㅌㅍㅎ";
    /** Button (1..14) of each of the 19 initial consonants ㄱ ㄲ ㄴ ㄷ ㄸ ㄹ ㅁ ㅂ ㅃ ㅅ ㅆ ㅇ ㅈ ㅉ ㅊ ㅋ ㅌ ㅍ ㅎ. */
    private static final int[] BUTTON = {1, 1, 2, 3, 3, 4, 5, 6, 6, 7, 7, 8, 9, 9, 10, 11, 12, 13, 14};

    /**
     * Logs in with the ListView radio and returns the list screen.
     */
    private static LiveKey_List list() {
        return ListSteps.login(R.id.rb_ListView, LiveKey_List.class).get();
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void eachKoreanInitialButtonFindsTheTitlesOfItsSyllableRange() {
        List<String> titles = Arrays.asList("가족", "나무", "비밀 금고", "사랑", "하늘");
        for (int k = 0; k < 19; k++) {
            // Hangul syllables start at 0xAC00 with 588 per initial consonant (21 vowels times 28
            // finals), so 0xAC00 + 588 * k is the first syllable with initial k; for k = 0 the
            // title is 가다.
            String first = (char) (0xAC00 + 588 * k) + "다";
            // The last syllable of initial k's block, so each range is tested at both ends; ids
            // 100 + k and 130 + k keep the two sets apart.
            String last = String.valueOf((char) (0xAC00 + 588 * (k + 1) - 1));
            ListSteps.insert(100 + k, 1, 0, 0, first, "K" + k);
            ListSteps.insert(130 + k, 1, 0, 0, last, "L" + k);
        }
        LiveKey_List list = list();
        for (int b = 1; b <= 14; b++) {
            List<Long> expected = new ArrayList<>();
            for (long id : new long[] {1, 2, 3, 4, 5}) {
                // Maps each seeded title's first syllable back to its initial and button; e.g. 비
                // is 0xBE44, (0xBE44 - 0xAC00) / 588 = 7, and BUTTON[7] is 6.
                if (BUTTON[(titles.get((int) id - 1).charAt(0) - 0xAC00) / 588] == b) {
                    expected.add(id);
                }
            }
            for (int k = 0; k < 19; k++) {
                if (BUTTON[k] == b) {
                    // Doubled consonants share the button of their plain form, so button 1 also
                    // expects the ㄲ rows.
                    expected.addAll(Arrays.asList(100L + k, 130L + k));
                }
            }
            // Button ids are looked up by name, btnKor1 to btnKor14.
            click(list, list.getResources().getIdentifier("btnKor" + b, "id", list.getPackageName()));
            assertEquals(JAMO.charAt(b - 1) + KO + "|" + expected.size(), count(list));
            List<Long> shown = ids(list);
            // Both lists are sorted because only the set is checked here, not the screen's order.
            Collections.sort(shown);
            Collections.sort(expected);
            assertEquals("button " + b, expected, shown);
        }
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void anEnglishLetterMatchesEitherTitleAndSortsByEnglishTitle() {
        ListSteps.insert(170, 1, 0, 0, "Apple", "Zebra");
        ListSteps.insert(171, 1, 0, 0, "사과", "Apple pie");
        ListSteps.insert(172, 1, 0, 0, "Banana", "Pear");
        LiveKey_List list = list();
        assertEquals(Arrays.asList(170L, 172L, 1L, 2L, 3L, 171L, 4L, 5L), ids(list)); // Korean device: base title

        click(list, R.id.btnEngA);
        // A matches the base title Apple of 170 and the English title Apple pie of 171; the result
        // is ordered by English title, so Apple pie comes before Zebra.
        assertEquals("A" + KO + "|2", count(list));
        assertEquals(Arrays.asList(171L, 170L), ids(list));
        click(list, R.id.btnEngP);
        // P matches only 172's English Pear; 171's Apple pie does not, so only the first letter
        // counts.
        assertEquals(Arrays.asList(172L), ids(list));
    }

    @Test
    public void quickSearchFiltersCombine() {
        ListSteps.insert(180, 1, 1, 1, "비밀 일기", "Diary");
        ListSteps.insert(181, 2, 1, 0, "별빛", "Starlight");
        ListSteps.insert(182, 1, 0, 0, "먼지", "Dust");
        LiveKey_List list = list();
        Spinner group = list.findViewById(R.id.spGroupNameL);

        // The check boxes and the group spinner narrow together: important, then also protected,
        // leaves only 180.
        click(list, R.id.chImportantL);
        assertEquals(Arrays.asList(180L, 1L, 181L, 2L), ids(list));
        click(list, R.id.chPasswordL);
        assertEquals(Arrays.asList(180L), ids(list));
        group.setSelection(1); // Work
        // The spinner's selection listener runs only once the main looper is idled.
        ListSteps.idle();
        // When nothing matches, the count label takes the caption Quick with zero.
        assertEquals("Quick" + EN + "|0", count(list));
        group.setSelection(2); // 기본
        ListSteps.idle();
        assertEquals(Arrays.asList(180L), ids(list));

        click(list, R.id.chPasswordL);
        // Password filter off and group back to the first position; the important filter stays on.
        group.setSelection(0);
        ListSteps.idle();
        ((EditText) list.findViewById(R.id.baseTitleL)).setText("빛 te"); // in the content only
        click(list, R.id.findGo);
        assertEquals(Arrays.asList(181L), ids(list));

        ((EditText) list.findViewById(R.id.baseTitleL)).setText("");
        click(list, R.id.btnEngS); // important ones only: Starlight, not Sky
        assertEquals("S" + EN + "|1", count(list));
        assertEquals(Arrays.asList(181L), ids(list));
    }

    @Test
    public void entriesAboveId200AreTheDemosLimitOnTapAndLongPress() {
        // 200 is the highest id the demo opens; 201 lies above it.
        ListSteps.insert(200, 1, 0, 0, "이백", "Two hundred");
        ListSteps.insert(201, 1, 0, 0, "이백일", "Two hundred one");
        LiveKey_List_asTab tab = ListSteps.login(R.id.rb_TabViewList, LiveKey_List_asTab.class).get();

        ListSteps.tap(tab, 200);
        assertEquals("□ 기본 : Two hundred", text(tab, R.id.baseTitleMv)); // English device: English title
        ListSteps.tap(tab, 201);
        // Tapping 201 toasts the pay message and leaves the title of 200 in place.
        assertEquals(tab.getString(R.string.pay_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("□ 기본 : Two hundred", text(tab, R.id.baseTitleMv));
        ShadowToast.reset();
        ListSteps.press(tab, 201);
        assertEquals(tab.getString(R.string.pay_msg), ShadowToast.getTextOfLatestToast());
        // A long press on 201 opens nothing, while one on 200 opens Display for it.
        assertNull(shadowOf(tab).getNextStartedActivity());
        ListSteps.press(tab, 200);
        assertEquals("200", displayed(tab));
    }

    @Test
    public void aProtectedEntryOrBookmarkStaysClosedWithoutTheContentPassword() {
        // Bookmark to entry 3 marked P, the protected entry.
        UserSteps.bookmark("3", "P", "Work", "Bank safe");
        ActivityController<LiveKey_List> listScreen = ListSteps.login(R.id.rb_ListView, LiveKey_List.class);
        LiveKey_List list = listScreen.get();
        // Both the tap on entry 3 and the bookmark button must go through the content password
        // check.
        ListSteps.tap(list, 3);
        ListSteps.contentPassword(listScreen, null);
        click(list, R.id.keepOnGo);
        ListSteps.contentPassword(listScreen, "0000");
        // Drains every started intent; each must be the check screen, so neither path opened the
        // entry itself.
        for (Intent i; (i = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertEquals(Content_PasswordCheck.class.getName(), i.getComponent().getClassName());
        }
    }
}
