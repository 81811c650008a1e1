/*
 * Drives the detail search screen the way a user reaches it. The list screen's search button
 * starts Detail_Search, the test fills in criteria and taps start, and the search screen's result
 * intent is handed back to the list screen as the answer to its request. The fields list and
 * started carry state from open to start within one test. The two tests check the extras the
 * search returns, and the ids and order the list then shows for combined terms and for each sort
 * key.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class DetailSearchTest {

    /**
     * Built on the first open only and reused by later searches in the same test, so every result
     * is delivered to the same list screen.
     */
    private LiveKey_List list;
    /**
     * The request from the latest open; receiveResult needs it to match the answer to the request
     * the list screen made.
     */
    private Intent started;

    private Detail_Search open() {
        if (list == null) list = DisplayTest.listScreen();
        list.findViewById(R.id.btnsearch).performClick();
        // peek leaves the intent queued, so the next step can still open the search screen from
        // it; only a reference is kept here.
        started = shadowOf(list).peekNextStartedActivity();
        Detail_Search s = UserSteps.next(list, Detail_Search.class);
        // Lets work the new screen posted to the main thread run before the test touches its
        // widgets.
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    /** Taps btnStart and hands the result to the list screen; returns the ids it shows. */
    private List<Long> start(Detail_Search s) {
        s.findViewById(R.id.btnStart).performClick();
        // The search screen must set RESULT_OK itself; the test fails here, before the list screen
        // is fed anything.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        ListView lv = list.getListView();
        List<Long> ids = new ArrayList<>();
        // Ids are read in display position order, so the returned list also pins the sort order.
        for (int i = 0; i < lv.getCount(); i++) ids.add(lv.getItemIdAtPosition(i));
        return ids;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void criteriaComeBackAsTheExtrasAndTheListShowsTheMatches() {
        Detail_Search s = open();
        ((Spinner) s.findViewById(R.id.spGroupName)).setSelection(2); // "", Work, 기본
        ((Spinner) s.findViewById(R.id.spGitaLangSearch)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) s.findViewById(R.id.chImportant)).setChecked(true);
        s.findViewById(R.id.rb_CreDate).performClick();
        type(s, R.id.baseTitleSearch, "나");
        type(s, R.id.baseContent1Search, "사과");
        type(s, R.id.baseContent2Search, "봄");
        type(s, R.id.engTitleSearch, "Tr");
        type(s, R.id.engContent1Search, "apple");
        type(s, R.id.engContent2Search, "spring");
        type(s, R.id.gitaTitleSearch, "Ba");
        type(s, R.id.gitaContent1Search, "Früh");
        type(s, R.id.gitaContent2Search, "Apfel");
        // Entry 2 (나무 / Tree / Baum) is the only entry matching all nine terms at once.
        assertEquals(List.of(2L), start(s));
        Bundle x = shadowOf(s).getResultIntent().getExtras();
        // The bundle size pins the exact set of keys, so adding or dropping a criterion fails
        // here.
        assertEquals(14, x.size());
        // Spinner position 2 (기본) comes back as group id 1, so the extra holds the group's id, not
        // its position; position 0 is the blank choice.
        assertEquals(1, x.getInt("mGroup_ID"));
        // The language spinner position is passed back unchanged, unlike the group.
        assertEquals(1, x.getInt("mGita_Lang_Position"));
        // Boxes travel as 1 or 0; the untouched password box gives 0.
        assertEquals(1, x.getInt("mImportant_Chk"));
        assertEquals(0, x.getInt("mPassword_Chk"));
        assertEquals("CreDate", x.getString("mRbPosition"));
        assertEquals("Apfel", x.getString("mGitaContent2"));
    }

    @Test
    public void termsCombineWithAndAndEachSortKeyOrdersTheList() {
        Detail_Search s = open();
        type(s, R.id.baseContent1Search, "사과");
        type(s, R.id.baseContent2Search, "가족");
        // Entry 2's content holds 사과 but not 가족, and the terms are combined with AND, so nothing
        // matches.
        assertEquals(List.of(), start(s));

        // A fresh search screen with default criteria, answered to the same list screen.
        s = open();
        s.findViewById(R.id.rb_BaseTitle).performClick();
        // Ascending base title: 가족, 나무, 비밀 금고, 사랑, 하늘 are ids 1 to 5.
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L), start(s));
        s = open();
        s.findViewById(R.id.rb_GroupName).performClick();
        // The Work entries 3, 4 and 5 sort ahead of the 기본 entries 1 and 2.
        assertEquals(List.of(3L, 4L, 5L, 1L, 2L), start(s));
        s = open();
        s.findViewById(R.id.rb_CreDate).performClick();
        // Newest creation first, so the ids come out in reverse.
        assertEquals(List.of(5L, 4L, 3L, 2L, 1L), start(s));
        s = open();
        s.findViewById(R.id.rb_ModiDate).performClick();
        // Only the head is checked: entry 2 has the latest modify date.
        assertEquals(2L, (long) start(s).get(0));
    }
}
