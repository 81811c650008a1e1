/*
 * Covers LiveKey_Add, the form that edits an entry when given an STR_CONTENT_ID extra and opens
 * blank without one. Helpers open it directly by intent, or through the display and main screens,
 * and read rows back through NotesDbAdapter or raw SQL on livekey.db to check what Save, the group
 * picker and the auto update button wrote. Other tests pin when Save is visible (entry 1 opened
 * from the display shows it; a new form and entry 301 hide it) and that each section box shows and
 * hides its panel.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class EntryEditTest {

    /**
     * Drains work posted to the main thread, so widgets updated by listeners are read only after
     * their listeners ran.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static Cursor row(Activity a, long id) {
        // col reads straight away with no move, so these tests rely on fetchSelKeyContent
        // returning a cursor already on its row.
        return new NotesDbAdapter(a).open().fetchSelKeyContent(id);
    }

    static String col(Cursor c, String name) {
        // OrThrow makes a renamed column fail at once instead of reading index -1.
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    static LiveKey_Add add(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveKey_Add.class);
        // Without the extra the form opens as a new, blank entry.
        if (id != null) i.putExtra("STR_CONTENT_ID", id);
        // The form is built straight from the intent, skipping the display.
        LiveKey_Add a = (LiveKey_Add) UserSteps.open(i);
        idle();
        return a;
    }

    @Test
    public void modifyFromTheDisplaySavesTheChangesWithAModifyDate() {
        LiveKey_Display d = DisplayTest.display(1);
        d.findViewById(R.id.btnModify).performClick();
        // peek keeps the intent queued for next and also keeps it for receiveResult at the end.
        Intent started = shadowOf(d).peekNextStartedActivity();
        // The display passes the id as a string, not a long.
        assertEquals("1", started.getStringExtra("STR_CONTENT_ID"));
        LiveKey_Add a = UserSteps.next(d, LiveKey_Add.class);
        idle();
        assertEquals("가족", DisplayTest.text(a, R.id.baseTitleAdd));
        assertEquals("기본", DisplayTest.text(a, R.id.groupNameAdd));
        // Editing entry 1 from the display shows Save.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnSave).getVisibility());

        type(a, R.id.baseContentAdd, "토요일 저녁");
        ((Spinner) a.findViewById(R.id.spGroupNameAdd)).setSelection(0); // groups sort by name: Work, 기본
        ((CheckBox) a.findViewById(R.id.chkGContent)).setChecked(true);
        ((Spinner) a.findViewById(R.id.spGitaAdd)).setSelection(2);
        // Lets the spinner listeners run, which update the group name and language name views.
        idle();
        assertEquals("Work", DisplayTest.text(a, R.id.groupNameAdd));
        assertEquals("Français", DisplayTest.text(a, R.id.gitaLangAddV));
        type(a, R.id.gitaTitleAdd, "Famille");
        a.findViewById(R.id.btnSave).performClick();
        // Saving an edit shows "Update Ok", returns RESULT_OK and closes the form.
        assertEquals("Update Ok", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        Cursor c = row(a, 1);
        // Spinner position 0 (Work) is stored as group id 2, so the row holds the id, not the
        // position.
        assertEquals(2, c.getInt(c.getColumnIndexOrThrow("groupkey_id")));
        assertEquals("Français", col(c, "gita_language"));
        // The language is stored both as its name and as its spinner position 2.
        assertEquals(2, c.getInt(c.getColumnIndexOrThrow("gita_language_position")));
        // The time varies between runs, so only the yyyy-MM-dd HH:mm:ss shape is checked.
        assertTrue(col(c, "modify_date").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Delivering the form's result makes the display reload the entry and show the edits.
        shadowOf(d).receiveResult(started, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("토요일 저녁", DisplayTest.text(d, R.id.baseContentV));
        assertEquals("Work", DisplayTest.text(d, R.id.spGroupV));
        assertEquals("Famille", DisplayTest.text(d, R.id.gitaTitleV));
    }

    @Test
    public void aNewEntryFormWorksButSaveStaysHiddenAndSectionBoxesTogglePanels() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        // The insert_ID menu item on the main screen opens a blank form.
        shadowOf(main).clickMenuItem(R.id.insert_ID);
        LiveKey_Add a = UserSteps.next(main, LiveKey_Add.class);
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.btnSave).getVisibility());
        // Each pair is a section box id and the panel it shows or hides.
        int[][] boxes = {{R.id.chkIPVisible, R.id.group_IP_Part}, {R.id.chkBContent, R.id.LiLayoutBase},
                {R.id.chkEContent, R.id.LiLayoutEnglish}, {R.id.chkGContent, R.id.LiLayoutGita}};
        for (int[] b : boxes) {
            CheckBox box = a.findViewById(b[0]);
            // Ticking and then unticking checks both directions whatever the panel's starting
            // state.
            box.setChecked(true);
            assertEquals(View.VISIBLE, a.findViewById(b[1]).getVisibility());
            box.setChecked(false);
            assertEquals(View.GONE, a.findViewById(b[1]).getVisibility());
        }
        // A new form defaults to Work, the first group in name order.
        assertEquals("Work", DisplayTest.text(a, R.id.groupNameAdd));
    }

    @Test
    public void anEntryAboveId300OpensForEditWithSaveHidden() {
        // Opened only so the app creates livekey.db and the test can find its path.
        LiveKey_Add probe = add(null);
        // Flags 0 open the file read-write.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(probe.getDatabasePath("livekey.db").getPath(), null, 0);
        // Id 301 in group 2; the columns not listed take their defaults.
        db.execSQL("insert into livekey_content (_id, groupkey_id, base_title, base_content) values (301, 2, ?, ?)",
                new Object[] {"큰 번호", "내용"});
        db.close();
        LiveKey_Add a = add("301");
        assertEquals("큰 번호", DisplayTest.text(a, R.id.baseTitleAdd));
        assertEquals("Work", DisplayTest.text(a, R.id.groupNameAdd));
        // Entry 301 opens with its fields filled but Save hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btnSave).getVisibility());
    }

    @Test
    public void aGroupAddedFromTheFormAppearsInThePicker() {
        LiveKey_Add a = add("1");
        a.findViewById(R.id.group_add).performClick();
        Intent started = shadowOf(a).peekNextStartedActivity();
        Group_Add g = UserSteps.next(a, Group_Add.class);
        type(g, R.id.groupName_Add, "여행");
        g.findViewById(R.id.btnAddSave).performClick();
        // Forwarding Group_Add's result makes the form reload its picker.
        shadowOf(a).receiveResult(started, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        Spinner picker = a.findViewById(R.id.spGroupNameAdd);
        // Work, 기본 and 여행 in name order, so the new group lands at position 2.
        assertEquals(3, picker.getCount());
        assertEquals("여행", picker.getItemAtPosition(2));
    }

    @Test
    public void autoUpdateWritesEnglishTitleAndContentAndToastsTheIndexOfAMiss() {
        LiveKey_Add a = add("1");
        // Fills English title and content from each row's base title, for rows other than the one
        // being edited too.
        a.findViewById(R.id.btnAutoInsert).performClick();
        Cursor c = row(a, 2);
        assertEquals("Tree", col(c, "english_title"));
        assertEquals("A tree gives shade and fruit.", col(c, "english_content"));
        assertEquals("Family is the first group of friends.", col(row(a, 1), "english_content"));

        SQLiteDatabase db = SQLiteDatabase.openDatabase(a.getDatabasePath("livekey.db").getPath(), null, 0);
        // Gives entry 2 a base title the auto update has no English text for.
        db.execSQL("update livekey_content set base_title = ? where _id = 2", new Object[] {"소나무"});
        db.close();
        // Clears earlier toasts so the count covers only the second press.
        ShadowToast.reset();
        a.findViewById(R.id.btnAutoInsert).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        // The miss on entry 2 is reported as index 1, not as id 2.
        assertTrue(ShadowToast.showedToast("자동Update Error!=1"));
    }
}
