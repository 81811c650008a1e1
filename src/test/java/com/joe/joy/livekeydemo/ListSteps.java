package com.joe.joy.livekeydemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

/** Steps on the two list screens, reached from the main screen by login. */
final class ListSteps {

    private ListSteps() {
    }

    /** Main screen, the given view radio button, login: the list screen it starts, kept running. */
    static <T extends ListActivity> ActivityController<T> login(int radio, Class<T> type) {
        LiveKeywordMainActivity main = UserSteps.mainScreen();
        main.findViewById(radio).performClick();
        main.findViewById(R.id.login).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        idle();
        return screen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The count label and the count, e.g. "Quick Search count :   |5". */
    static String count(Activity a) {
        return text(a, R.id.txtSearchCountLabel) + "|" + text(a, R.id.txtSearchCount);
    }

    /** The content ids of the rows shown, in order. */
    static List<Long> ids(ListActivity a) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < a.getListAdapter().getCount(); i++) {
            ids.add(a.getListAdapter().getItemId(i));
        }
        return ids;
    }

    private static int row(ListActivity a, long id) {
        int p = ids(a).indexOf(id);
        if (p < 0) {
            throw new AssertionError("no row " + id + " in " + ids(a));
        }
        return p;
    }

    /** A tap on the row of the entry with this id. */
    static void tap(ListActivity a, long id) {
        ListView list = a.getListView();
        int p = row(a, id);
        list.performItemClick(list.getAdapter().getView(p, null, list), p, id);
        idle();
    }

    /** A long press on the row of the entry with this id, as the list hands it on. */
    static boolean press(ListActivity a, long id) {
        ListView list = a.getListView();
        int p = row(a, id);
        list.layout(0, 0, 480, 4000);
        boolean handled = list.getChildAt(p - list.getFirstVisiblePosition()).performLongClick();
        idle();
        return handled;
    }

    /** Inserts an entry with a fixed id into the app's database (copied first, as the app does). */
    static void insert(long id, int group, int important, int password, String base, String english) {
        Context c = RuntimeEnvironment.getApplication();
        new NotesDbAdapter(c);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(c.getDatabasePath("livekey.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("insert into livekey_content (_id, groupkey_id, important_chk, password_chk, base_title,"
                + " base_content, english_title, english_content) values (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {id, group, important, password, base, base + " text", english, english + " text"});
        db.close();
    }

    /** The activity the screen started last for a result, which must be of this type. */
    static IntentForResult startedForResult(Activity from, Class<?> type) {
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /**
     * Answers the content password screen the list started: types the password, taps confirm (or
     * cancel when null) and hands the result back to the list as the system does on return.
     */
    static void contentPassword(ActivityController<? extends Activity> screen, String typed) {
        Activity from = screen.get();
        IntentForResult ask = startedForResult(from, Content_PasswordCheck.class);
        Content_PasswordCheck check = (Content_PasswordCheck) UserSteps.open(ask.intent);
        if (typed == null) {
            check.findViewById(R.id.btnCancel).performClick();
        } else {
            ((EditText) check.findViewById(R.id.pPassword)).setText(typed);
            check.findViewById(R.id.btnConfirm).performClick();
        }
        screen.pause();
        shadowOf(from).receiveResult(ask.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        screen.resume();
        idle();
    }

    /** The entry id a LiveKey_Display start asks for. */
    static String displayed(Activity from) {
        Intent intent = startedForResult(from, LiveKey_Display.class).intent;
        return intent.getStringExtra("STR_CONTENT_ID");
    }
}
