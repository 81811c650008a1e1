/*
 * Robolectric tests of the group management screen, opened from the main screen's menu, covering
 * add, rename and delete, refusal of empty or taken names, refusal to delete a group that entries
 * use, and the case where no group remains. Each step reopens the screen through groups(), so the
 * spinner is rebuilt from the stored groups. Outcomes are read from the latest toast, the screen's
 * finishing state and result code, and the spinner items that names() collects in display order.
 */
package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupAddTest {

    /**
     * Picks the menu item by its localized title, then takes the activity the main screen started
     * as a Group_Add.
     */
    private static Group_Add groups(LiveKeywordMainActivity main) {
        MainScreenTest.menu(main, main.getString(R.string.groupadd_mod_del));
        return UserSteps.next(main, Group_Add.class);
    }

    /**
     * Walks the spinner adapter by position, so assertions on this list also check the order the
     * groups are shown in.
     */
    private static List<String> names(Group_Add screen) {
        Spinner spinner = screen.findViewById(R.id.spGroupNameModify);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add(spinner.getItemAtPosition(i).toString());
        }
        return names;
    }

    /**
     * The name must be in the spinner, since indexOf gives -1 otherwise. Idling the main looper
     * lets the selection listener run; the rename field is filled from it, as the first test
     * checks.
     */
    private static void pick(Group_Add screen, String name) {
        Spinner spinner = screen.findViewById(R.id.spGroupNameModify);
        spinner.setSelection(names(screen).indexOf(name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void add(Group_Add screen, String name) {
        ((EditText) screen.findViewById(R.id.groupName_Add)).setText(name);
        screen.findViewById(R.id.btnAddSave).performClick();
    }

    @Test
    public void groupManagementAddsRenamesAndDeletesAGroup() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        Group_Add screen = groups(main);
        add(screen, "Home");
        // A successful add shows "Add Ok" and closes the screen with RESULT_OK.
        assertEquals("Add Ok", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        screen = groups(main);
        // The new group appears in the rebuilt list before the two seeded groups, Work and 기본.
        assertEquals(List.of("Home", "Work", "기본"), names(screen));
        pick(screen, "Home");
        EditText rename = screen.findViewById(R.id.groupName_Modify);
        assertEquals("Home", rename.getText().toString());
        rename.setText("House");
        // Saving the edited text renames the selected group; the next reopen shows House where
        // Home was.
        screen.findViewById(R.id.btnSaveMod).performClick();
        assertEquals("Modify Ok", ShadowToast.getTextOfLatestToast());

        screen = groups(main);
        assertEquals(List.of("House", "Work", "기본"), names(screen));
        pick(screen, "House");
        screen.findViewById(R.id.btnDelGroupName).performClick();
        // Delete asks first: the latest dialog must name the picked group, and only its positive
        // button deletes.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("House"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion runs from the dialog callback, so the looper is idled before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Delete Ok", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Work", "기본"), names(groups(main)));
    }

    @Test
    public void anEmptyOrTakenNameAddsOrRenamesNothing() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        Group_Add screen = groups(main);
        // An empty name gives the no-data toast and leaves the screen open for another try.
        add(screen, "");
        assertEquals("데이터가 없습니다. 입력후 사용 하세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Work already exists, so the add is refused with "Add No".
        add(screen, "Work");
        assertEquals("Add No", ShadowToast.getTextOfLatestToast());

        screen = groups(main);
        pick(screen, "Work");
        ((EditText) screen.findViewById(R.id.groupName_Modify)).setText("기본");
        // Renaming Work to 기본, a name already taken, is refused with "Modify No" and both groups
        // stay as they were.
        screen.findViewById(R.id.btnSaveMod).performClick();
        assertEquals("Modify No", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Work", "기본"), names(groups(main)));
    }

    @Test
    public void aGroupThatEntriesUseIsNotDeleted() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        Group_Add screen = groups(main);
        // Seeded entries use Work, so delete only toasts the linked-data message and opens no
        // confirmation dialog.
        pick(screen, "Work");
        screen.findViewById(R.id.btnDelGroupName).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("연결된 데이터가 있음으로 삭제불가."));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("Work", "기본"), names(groups(main)));
    }

    @Test
    public void withNoGroupLeftDeleteAndRenameDoNothing() {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        // Removes entries 1 to 5 and then groups 1 and 2 straight through the adapter, so the
        // screen opens with no group to select.
        NotesDbAdapter db = new NotesDbAdapter(main).open();
        for (long id = 1; id <= 5; id++) {
            db.deleteContent(id);
        }
        db.deleteGroup(1);
        db.deleteGroup(2);
        Group_Add screen = groups(main);
        // With nothing selected, delete opens no dialog, and saving a typed new name gives the
        // no-data toast instead of renaming.
        screen.findViewById(R.id.btnDelGroupName).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ((EditText) screen.findViewById(R.id.groupName_Modify)).setText("Home");
        screen.findViewById(R.id.btnSaveMod).performClick();
        assertEquals("데이터가 없습니다. 입력후 사용 하세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
