/*
 * Keeps an SQLite store of groups and note-like content rows, and builds the queries that list,
 * search and edit them. Construction copies the bundled database out of the raw resources if it is
 * not there yet, open() then gets a writable handle through DatabaseHelper, and close() releases
 * it, so calls go constructor, open, any data method, close. Group methods work on livekey_group,
 * content methods on livekey_content, joined to the group by groupkey_id, plus one insert into
 * livekey_content_bak. Every method that returns a Cursor built from rawQuery or the single-row
 * group query has already moved it to its first row. The static GB_SYSTEM_LANGUAGE is shared by
 * every instance and decides whether listings sort by english_title or base_title.
 */
package com.joe.joy.livekeydemo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NotesDbAdapter {

    /**
     * Static and not final, so one assignment changes sorting for every adapter instance. Each
     * fetch method compares it with "en" at call time; its starting value is not "en", so listings
     * sort by base_title until it is set to exactly "en".
     */
    public static String GB_SYSTEM_LANGUAGE = "system_language";

    /**
     * G_ names are columns of livekey_group; the C_ names below are columns of livekey_content or
     * aliases that the queries compute.
     */
    public static final String G_ID = "_id";
	public static final String G_GROUP_NAME = "group_name";

	public static final String C_ID = "_id";
	public static final String C_GROUPKEY_ID = "groupkey_id";
    public static final String C_IMPORTANT_CHK = "important_chk";
	public static final String C_PASSWORD_CHK = "password_chk";
	public static final String C_BASE_TITLE = "base_title";
	public static final String C_BASE_CONTENT = "base_content";
	public static final String C_REMARK = "remark";
	public static final String C_CREATE_DATE = "create_date";

	/**
	 * These five names, together with C_GITA_TIT_LANG and C_MODIFY_DATE_CHKDIS, are output aliases
	 * made by CASE or concatenation in the SELECTs below, not stored columns, so they can be read
	 * from a Cursor but not written through ContentValues.
	 */
	public static final String C_PASSWORD_DIS = "password_dis";
	public static final String C_IMPORTANT_DIS = "important_dis";
	public static final String C_PASSWORD_CONTENT = "password_content";
	public static final String C_GROUPNAME_GRID = "groupname_grid";
	public static final String C_ENGLISH_TITLE = "english_title";

    public static final String C_ENGLISH_CONTENT = "english_content";
    public static final String C_GITA_TITLE = "gita_title";
    public static final String C_GITA_CONTENT = "gita_content";
    public static final String C_GITA_LANGUAGE = "gita_language";
    public static final String C_GITA_LANGUAGE_POSITION = "gita_language_position";

    public static final String C_MODIFY_DATE = "modify_date";
    public static final String C_GITA_TIT_LANG = "gita_tit_lang";
    public static final String C_MODIFY_DATE_CHKDIS = "modify_date_chkdis";

	/**
	 * SQLiteOpenHelper compares this number with the version stored in the opened file: a lower
	 * stored version runs onUpgrade, and a higher one goes to the default onDowngrade, which
	 * throws.
	 */
	private static final int DATABASE_VERSION = 3;
	private static final String DATABASE_NAME = "livekey.db";
    private static final String TABLE_GROUP = "livekey_group";
	private static final String TABLE_CONTENT = "livekey_content";
    private static final String TABLE_CONTENT_BAK = "livekey_content_bak";
    /**
     * Schema text for the group table: group_name is UNIQUE and defaults to 'A', and create_date
     * defaults to the local time of the insert.
     */
    private static final String TABLE_CREATE_GROUP =

    		"CREATE TABLE " + TABLE_GROUP + " ( " +
    		" _id integer primary key autoincrement," +
    		"  group_name text not null UNIQUE DEFAULT 'A' ," +
			"  create_date datetime DEFAULT (datetime('now','localtime')) "+   // date 기본값 설정방법 //
			");";

    /**
     * Schema text for the content table. groupkey_id refers to livekey_group._id by value only,
     * with no foreign-key clause. The two flags default to 0, and modify_date is plain TEXT with
     * no default.
     */
    private static final String TABLE_CREATE_CONTENT =
    		"CREATE TABLE " + TABLE_CONTENT + " ( " +
    		" _id              integer primary key autoincrement,  " +
    		"  groupkey_id      integer not null DEFAULT 1 ," +
    		"  important_chk    integer DEFAULT 0 ," +
    		"  password_chk     integer DEFAULT 0 ,"+
			"  base_title       TEXT    not null DEFAULT 'A' ," +
			"  base_content     TEXT  ,"+
		    "  english_title    TEXT  ," +
		    "  english_content  TEXT  ,"+
			"  gita_title       TEXT  ,"+
			"  gita_content     TEXT  ,"+
			"  gita_language    TEXT  ,"+
			"  gita_language_position    integer  ," +
			"  create_date datetime DEFAULT (datetime('now','localtime')) ,"+
			"  modify_date      TEXT   );";

    /**
     * Helper that opens DATABASE_NAME at DATABASE_VERSION. open() creates a new instance each time
     * it is called.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
   	  
        DatabaseHelper(Context context) {   	  
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }                   
   
        @Override
        public void onCreate(SQLiteDatabase db) {
        	// 테이블은 raw 리소스에서 복사한 DB에 이미 있음
        }
   
        /**
         * Drops the content and group tables and creates nothing in their place.
         * livekey_content_bak is not dropped here.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 
        	db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTENT);
        	db.execSQL("DROP TABLE IF EXISTS " + TABLE_GROUP);
        }
    }   
    
    /**
     * mDbHelper and mDb stay null until open() runs, so every data method and close() needs open()
     * to have been called first.
     */
    private final Context mCtx;
    private DatabaseHelper mDbHelper;      
    private SQLiteDatabase mDb;


    /**
     * On first run this copies the bundled raw database into the app's databases directory, so
     * SQLiteOpenHelper later opens an existing file instead of creating an empty one. The copy
     * runs only when livekey.db does not exist yet, so an existing file is never overwritten by a
     * newer bundled copy. An IOException is logged, the partial file is deleted so that the next
     * start copies again, and the constructor throws instead of an empty database being opened.
     */
    public NotesDbAdapter(Context ctx) { //    Notice : 외부에서 안드로이드 SDK로만든 앱DB를 실행시키는 코드//
        this.mCtx = ctx;

            BufferedInputStream inStream = null;
            BufferedOutputStream outStream = null;

            try {
                // The copy lands in the databases directory that SQLiteOpenHelper opens. mkdir()
                // returns false without failing when the directory already exists.
                File dbDirectory = mCtx.getDatabasePath(DATABASE_NAME).getParentFile();
                // getParentFile() of the database path is the databases directory. mkdir() makes
                // only that last level, which is enough because its parent is the app's own data
                // directory.
                dbDirectory.mkdir();

                File dbFile = new File(dbDirectory, DATABASE_NAME);
                // The copy happens only when the file is missing. An existing file, even one from
                // an older bundled resource, is kept.
                if (!dbFile.exists()) {
                    // The empty file exists from this point on, which is why the catch block has
                    // to delete it if the copy then fails.
                    dbFile.createNewFile();

                    InputStream in = mCtx.getResources().openRawResource(R.raw.livekey);

                    inStream = new BufferedInputStream(in);
                    outStream = new BufferedOutputStream(new FileOutputStream(dbFile));

                    int readBytesCount;
                    // The buffer holds 1024 * 100 = 102,400 bytes. A 250,000-byte resource is
                    // copied in three reads of 102,400, 102,400 and 45,200 bytes before read()
                    // returns -1.
                    byte[] buf = new byte[1024 * 100];

                    while ((readBytesCount = inStream.read(buf)) != -1) {
                        outStream.write(buf, 0, readBytesCount);
                    }
                    outStream.flush();

                }

            } catch (IOException e) {
                Log.e("IO", "File Output Error9");
                e.printStackTrace();
                // getDatabasePath(DATABASE_NAME) names the same file as dbFile, so this removes
                // the partial copy.
                mCtx.getDatabasePath(DATABASE_NAME).delete();
                throw new SQLException("Database copy failed", e);

            } finally {
                // Both streams are closed in finally so that the file handles are released even
                // when the copy fails. The buffered tail of the copy was flushed in the try, so a
                // failure to write it is handled as a failed copy.
                try {
                    if (inStream != null) {
                        inStream.close();
                    }
                    if (outStream != null) {
                        outStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
    }
 
    /**
     * Returns this so that construction and opening chain, as in new NotesDbAdapter(ctx).open().
     * getWritableDatabase is where onUpgrade runs if the version check calls for it, and an open
     * failure is thrown from here.
     */
    public NotesDbAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx); // mCtx context object 활용 //
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closing the helper closes mDb too; a later data call needs open() again.
        mDbHelper.close();
    }
    
    // 그룹 관리 시작
    
    public long createGroup(String group_name ) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(G_GROUP_NAME, group_name);
        return mDb.insert(TABLE_GROUP, null, initialValues);
    }

    
    /**
     * rowId is concatenated into the WHERE clause as a number. The result is true only if a row
     * with that _id existed. Content rows pointing at the group are not touched here;
     * fetchGroupDeleteCheck is the check for those.
     */
    public boolean deleteGroup(int rowId) {
        return mDb.delete(TABLE_GROUP, G_ID + "=" + rowId, null) > 0;
    }

    
    /**
     * Only group_name is written. With CONFLICT_IGNORE a clash with another group's name leaves
     * the row unchanged instead of throwing, so update reports 0 rows and this returns false.
     */
    public boolean updateGroup(int rowId, String group_name ) {
        ContentValues args = new ContentValues();
        args.put(G_GROUP_NAME, group_name);

        return mDb.updateWithOnConflict(TABLE_GROUP, args, G_ID + "=" + rowId, null,
                SQLiteDatabase.CONFLICT_IGNORE) > 0;
    }

    
    public Cursor fetchAllGroup() {
        // Groups come back sorted by group_name. group_name is UNIQUE, so createGroup and
        // updateGroup with a name that is already used insert or update nothing: insert returns
        // -1, update returns false.
        return mDb.query(TABLE_GROUP, new String[] {G_ID, G_GROUP_NAME
                }, null, null, null, null, G_GROUP_NAME);
    }

    
    /**
     * A distinct query by primary key yields at most one row. When rowId does not exist,
     * moveToFirst returns false and the cursor is empty, so callers must check getCount() or the
     * result of moveToFirst before reading columns.
     */
    public Cursor fetchGroup(int rowId) throws SQLException {
    	
        Cursor mCursor = mDb.query(true, TABLE_GROUP, new String[] {G_ID, G_GROUP_NAME
                }, G_ID + "=" + rowId, null,
                null, null, null, null);
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    
    /**
     * Returns the content rows that still reference the group. A count above zero means the group
     * is in use; deleteGroup does not check this itself.
     */
    public Cursor fetchGroupDeleteCheck(int groupkey_id) throws SQLException {
    	
    	// 먼저 Content에서 해당 그룹의 데이터가 있으면 삭제할 수 없음. //
    	
    	String qsql = "select " + C_ID + ",  "+ C_GROUPKEY_ID + "   from   " + TABLE_CONTENT +
    	"       where  " + C_GROUPKEY_ID + " = " + groupkey_id;
    	
        Cursor mCursor = mDb.rawQuery(qsql, null);
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    // 백업 내용 관리 시작 //
    
    public long createContentBak(

    		int groupkey_id
            , int important_chk
    		, int password_chk
            , String base_title
            , String base_content
            , String english_title
            , String english_content
            , String gita_title
            , String gita_content
            , String gita_language
            , int gita_language_position
            ) {
    	
        // Same column set as createContent, but the row goes to livekey_content_bak. The return
        // value is the new row id, or -1 if the insert fails.
        ContentValues initialValues = new ContentValues();
        
        initialValues.put(C_GROUPKEY_ID, groupkey_id);
        initialValues.put(C_IMPORTANT_CHK, important_chk);
        initialValues.put(C_PASSWORD_CHK, password_chk);
        initialValues.put(C_BASE_TITLE, base_title);
        initialValues.put(C_BASE_CONTENT, base_content);
        initialValues.put(C_ENGLISH_TITLE, english_title);
        initialValues.put(C_ENGLISH_CONTENT, english_content);
        initialValues.put(C_GITA_TITLE, gita_title);
        initialValues.put(C_GITA_CONTENT, gita_content);
        initialValues.put(C_GITA_LANGUAGE, gita_language);
        initialValues.put(C_GITA_LANGUAGE_POSITION, gita_language_position);

        return mDb.insert(TABLE_CONTENT_BAK, null, initialValues);
    }

    /**
     * Writes to livekey_content and matches rows by base_title, so every row that shares that
     * title gets the same English title and content. sqlEscapeString quotes the value and doubles
     * inner quotes, so a title of O'Brien becomes 'O''Brien'. A null base_title becomes the text
     * "null" through String.valueOf.
     */
    public boolean updateContentBak(String base_title, String english_title, String english_content) {
        
    	ContentValues args = new ContentValues();

        args.put(C_BASE_TITLE, base_title);
        args.put(C_ENGLISH_TITLE, english_title);
        args.put(C_ENGLISH_CONTENT, english_content);

         return mDb.update(TABLE_CONTENT, args, C_BASE_TITLE + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(base_title)) + " " , null) > 0;
    }

    
    // 내용 관리 시작
    
    public long createContent(

    	int groupkey_id
        , int important_chk
		, int password_chk
        , String base_title
        , String base_content
        , String english_title
        , String english_content
        , String gita_title
        , String gita_content
        , String gita_language
        , int gita_language_position
        ) {
    	
        // modify_date is not put, so it keeps the column default. With no default it stays NULL,
        // which makes the list queries' modify_date_chkdis empty for new rows until updateContent
        // stores a non-empty date.
        ContentValues initialValues = new ContentValues();
        
        initialValues.put(C_GROUPKEY_ID, groupkey_id);
        initialValues.put(C_IMPORTANT_CHK, important_chk);
        initialValues.put(C_PASSWORD_CHK, password_chk);
        initialValues.put(C_BASE_TITLE, base_title);
        initialValues.put(C_BASE_CONTENT, base_content);
        initialValues.put(C_ENGLISH_TITLE, english_title);
        initialValues.put(C_ENGLISH_CONTENT, english_content);
        initialValues.put(C_GITA_TITLE, gita_title);
        initialValues.put(C_GITA_CONTENT, gita_content);
        initialValues.put(C_GITA_LANGUAGE, gita_language);
        initialValues.put(C_GITA_LANGUAGE_POSITION, gita_language_position);
 
        return mDb.insert(TABLE_CONTENT, null, initialValues);
    }

    
    /**
     * Deletes by _id and returns true only if such a row existed.
     */
    public boolean deleteContent(long rowId) {
        return mDb.delete(TABLE_CONTENT, C_ID + "=" + rowId, null) > 0;
    }

    
    /**
     * Overwrites every listed column of the row with the given _id, including modify_date, which
     * comes from the caller and is not generated here. create_date is left unchanged. Returns
     * false when no row has that _id.
     */
    public boolean updateContent(long rowId, int groupkey_id
            ,int important_chk
    		,int password_chk
            ,String base_title
            ,String base_content
            ,String english_title
            ,String english_content
            ,String gita_title
            ,String gita_content
            ,String gita_language
            ,int gita_language_position
            ,String modify_date) {
        
    	ContentValues args = new ContentValues();

        args.put(C_GROUPKEY_ID, groupkey_id);
        args.put(C_IMPORTANT_CHK, important_chk);
        args.put(C_PASSWORD_CHK, password_chk);
        args.put(C_BASE_TITLE, base_title);
        args.put(C_BASE_CONTENT, base_content);

        args.put(C_ENGLISH_TITLE, english_title);
        args.put(C_ENGLISH_CONTENT, english_content);
        args.put(C_GITA_TITLE, gita_title);
        args.put(C_GITA_CONTENT,gita_content);
        args.put(C_GITA_LANGUAGE, gita_language);
        args.put(C_GITA_LANGUAGE_POSITION, gita_language_position);
        args.put(C_MODIFY_DATE, modify_date);
        
        return mDb.update(TABLE_CONTENT, args, C_ID + "=" + rowId, null) > 0;
    }

    // 모든그룹 + 모든컨텐츠 Main 검색쿼리
    
    public Cursor fetchQuickSearchKorContent(int mGroup_IDL, int mImportant_ChkL
    		, int mPassword_ChkL, String mBaseTitleL, String mKorPositionL) throws SQLException {
    	
    	 // mKorPositionL "1" ~ "14" : 초성(ㄱ ~ ㅎ)별 한글 범위로 검색
    	 // 그 외 : 해당 문자로 시작하는 영문/기본 제목 검색
    	
         String mKorProcessSql;
         // "k" keeps the base_title sort. Any non-empty mKorPositionL outside "1".."14" switches
         // it to "e", which sorts by english_title in the ORDER BY choice below.
         String mKorEngGubun = "k";
    	
         if(mKorPositionL.equals("1")) {
        	 mKorProcessSql = " and  (c.base_title >= '\uac00' AND c.base_title <= '\ub097' ) ";
         }

         else if(mKorPositionL.equals("2")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ub098' AND c.base_title <= '\ub2e3' ) ";
         }

         else if(mKorPositionL.equals("3")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ub2e4' AND c.base_title <= '\ub77b' ) ";
         }

         else if(mKorPositionL.equals("4")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ub77c' AND c.base_title <= '\ub9c7' ) ";
         }

         else if(mKorPositionL.equals("5")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ub9c8' AND c.base_title <= '\ubc13' ) ";
         }

         else if(mKorPositionL.equals("6")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ubc14' AND c.base_title <= '\uc0ab' ) ";
         }

         else if(mKorPositionL.equals("7")) {
        	 mKorProcessSql = " and  (c.base_title >= '\uc0ac' AND c.base_title <= '\uc543' ) ";
         }

         else if(mKorPositionL.equals("8")) {
        	 mKorProcessSql = " and  (c.base_title >= '\uc544' AND c.base_title <= '\uc78f' ) ";
         }

         else if(mKorPositionL.equals("9")) {
        	 mKorProcessSql = " and  (c.base_title >= '\uc790' AND c.base_title <= '\ucc27' ) ";
         }

         else if(mKorPositionL.equals("10")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ucc28' AND c.base_title <= '\uce73' ) ";
         }

         else if(mKorPositionL.equals("11")) {
        	 mKorProcessSql = " and  (c.base_title >= '\uce74' AND c.base_title <= '\ud0bf' ) ";
         }

         else if(mKorPositionL.equals("12")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ud0c0' AND c.base_title <= '\ud30b' ) ";
         }

         else if(mKorPositionL.equals("13")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ud30c' AND c.base_title <= '\ud557' ) ";
         }

         else if(mKorPositionL.equals("14")) {
        	 mKorProcessSql = " and  (c.base_title >= '\ud558' AND c.base_title <= '\ud7a3' ) ";
         }

         else{
               // Prefix search on either title: "B" gives english_title like 'B%' or base_title
               // like 'B%'. SQLite's LIKE ignores ASCII case, so "bible" also matches. An empty
               // mKorPositionL also reaches this branch: no filter is added later because of the
               // length check, but mKorEngGubun still becomes "e".
               mKorProcessSql = " and  ( c.english_title like " + DatabaseUtils.sqlEscapeString(mKorPositionL + "%") + " or c.base_title like " + DatabaseUtils.sqlEscapeString(mKorPositionL + "%") + " ) ";
               mKorEngGubun = "e";
         }
    	 
    	// password_content shows the first 10 characters after a label for protected rows and the
    	// first 50 for others. gita_tit_lang appends "(language)" when gita_language is non-empty;
    	// a NULL language makes the CASE test NULL, so the plain title is used. The left outer
    	// join keeps rows whose group is missing, with NULL group_name and NULL groupname_grid.
    	String qsql = "select c." + C_ID + ", c." + C_GROUPKEY_ID + ", g." + G_GROUP_NAME + ", "
    	+ "  c." + C_IMPORTANT_CHK + " ," + "c." + C_PASSWORD_CHK + ", " + "c." + C_BASE_TITLE + ", "
    	+ "c." + C_BASE_CONTENT + " , "
    	+ "( CASE WHEN c." + C_PASSWORD_CHK + "=1  THEN 'P' ELSE '' END )  as " + C_PASSWORD_DIS
    	+ " , ( CASE WHEN c." + C_IMPORTANT_CHK + "=1 THEN 'I' ELSE '' END )  as " + C_IMPORTANT_DIS
    	+ " , ( CASE WHEN c." + C_PASSWORD_CHK + "=1 THEN 'Password Content : ' || substr(c."+ C_BASE_CONTENT + ",1,10) ELSE substr(c." + C_BASE_CONTENT + ",1,50) END )  as "
    	+ C_PASSWORD_CONTENT
    	+ " , ( CASE WHEN c." + C_GITA_LANGUAGE + " !='' THEN c."+ C_GITA_TITLE + " || '(' || c." + C_GITA_LANGUAGE + " || ')'  ELSE c." + C_GITA_TITLE + " END )  as "
    	+ C_GITA_TIT_LANG
		+ " , ( CASE WHEN c." + C_MODIFY_DATE + " !='' THEN  '\u25cf'  ELSE '' END )  as "
		+ C_MODIFY_DATE_CHKDIS
		+ " , "
		+ "  c." + C_CREATE_DATE + ", "
		+ "  '(' || g." + G_GROUP_NAME + " || ')'   as " + C_GROUPNAME_GRID
		+ " , "
		+ "  c." + C_ENGLISH_TITLE + ", c."+ C_ENGLISH_CONTENT + ", c." + C_GITA_TITLE + ", c."
		+ C_GITA_CONTENT + ", c." + C_GITA_LANGUAGE + ", c." + C_GITA_LANGUAGE_POSITION
		+ " "
		+ " from " + TABLE_CONTENT + " c "
        + " left outer join " + TABLE_GROUP + " g on c." + C_GROUPKEY_ID + " = g."
        + G_ID
		+ "  where 1 = 1 ";

        // For the three integer filters, 0 means "no filter", so a flag can be required to be 1
        // but not to be 0 through this method.
        if(  mGroup_IDL != 0) {
          qsql = qsql +  " and c." + C_GROUPKEY_ID + " = " +   mGroup_IDL;
        }

        if(  mImportant_ChkL != 0) {
              qsql = qsql +   " and c." + C_IMPORTANT_CHK + " = " +   mImportant_ChkL;
        }

        if(  mPassword_ChkL != 0) {
              qsql = qsql +   " and c." + C_PASSWORD_CHK + " = " +   mPassword_ChkL;
        }
    	
        // The length is checked before trim(), so a term of only spaces passes the check and
        // becomes '%%', which matches every non-null title or content. " love " is trimmed to love
        // and matches either column containing it. mBaseTitleL must not be null.
        if(  mBaseTitleL.length() > 0) {
              qsql = qsql +   " and  ( c." + C_BASE_TITLE + " like " +   DatabaseUtils.sqlEscapeString("%" + mBaseTitleL.trim() + "%") + " "
                                           +   " or  c." + C_BASE_CONTENT + " like " +   DatabaseUtils.sqlEscapeString("%" + mBaseTitleL.trim() + "%") + " )  ";
        }
        
        if(  mKorPositionL.length() > 0) {
              qsql = qsql +  mKorProcessSql;
        }
    	
        // The first match wins: "en" system language, then a prefix search (mKorEngGubun "e"),
        // sort by english_title; otherwise base_title. Each choice then sorts by newest
        // create_date and groupkey_id. The == test works because mKorEngGubun is only ever given
        // string literals, which Java interns.
        if (GB_SYSTEM_LANGUAGE.equals("en")) {
            qsql = qsql + " order by "
                    + "  c." + C_ENGLISH_TITLE + ", c." + C_CREATE_DATE + " desc, c."
                    + C_GROUPKEY_ID
                    + "   ";
        }

        else if (mKorEngGubun == "e") {
            qsql = qsql + " order by "
                    + "  c." + C_ENGLISH_TITLE + ", c." + C_CREATE_DATE + " desc, c."
                    + C_GROUPKEY_ID
                    + "   ";
        }

        else {
            qsql = qsql + " order by "
                    + "  c." + C_BASE_TITLE + ", c." + C_CREATE_DATE + " desc, c."
                    + C_GROUPKEY_ID
                    + "   ";
        }
    	
    	Log.d("SQL", qsql);
    	
        // No bind arguments are passed; every value is already written into the SQL text above.
        Cursor mCursor = mDb.rawQuery(qsql, null );
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    // 모든그룹 + 모든컨텐츠 Main 검색쿼리
    
    public Cursor fetchQuickSearchContent(int mGroup_IDL, int mImportant_ChkL
            , int mPassword_ChkL, String mBaseTitleL) throws SQLException {
    	
        // Same SELECT, join and filters as fetchQuickSearchKorContent, without the initial-letter
        // or prefix condition.
        String qsql = "select c." + C_ID + ", c." + C_GROUPKEY_ID + ", g." + G_GROUP_NAME + ", "
        + "  c." + C_IMPORTANT_CHK + " ," + "c." + C_PASSWORD_CHK + ", " + "c." + C_BASE_TITLE + ", "
        + "c." + C_BASE_CONTENT + " , "
        + "( CASE WHEN c." + C_PASSWORD_CHK + "=1  THEN 'P' ELSE '' END )  as " + C_PASSWORD_DIS
        + " , ( CASE WHEN c." + C_IMPORTANT_CHK + "=1 THEN 'I' ELSE '' END )  as " + C_IMPORTANT_DIS
        + " , ( CASE WHEN c." + C_PASSWORD_CHK + "=1 THEN 'Password Content : ' || substr(c."+ C_BASE_CONTENT + ",1,10) ELSE substr(c." + C_BASE_CONTENT + ",1,50) END )  as "
        + C_PASSWORD_CONTENT
        + " , ( CASE WHEN c." + C_GITA_LANGUAGE + " !='' THEN c."+ C_GITA_TITLE + " || '(' || c." + C_GITA_LANGUAGE + " || ')'  ELSE c." + C_GITA_TITLE + " END )  as "
        + C_GITA_TIT_LANG
        + " , ( CASE WHEN c." + C_MODIFY_DATE + " !='' THEN  '\u25cf'  ELSE '' END )  as "
        + C_MODIFY_DATE_CHKDIS
        + " , "
        + "  c." + C_CREATE_DATE + ", "
        + "  '(' || g." + G_GROUP_NAME + " || ')'   as " + C_GROUPNAME_GRID
        + " , "
        + "  c." + C_ENGLISH_TITLE + ", c."+ C_ENGLISH_CONTENT + ", c." + C_GITA_TITLE + ", c."
        + C_GITA_CONTENT + ", c." + C_GITA_LANGUAGE + ", c." + C_GITA_LANGUAGE_POSITION
        + " "
        + " from " + TABLE_CONTENT + " c "
        + " left outer join " + TABLE_GROUP + " g on c." + C_GROUPKEY_ID + " = g."
        + G_ID
        + "  where 1 = 1 ";

        if(  mGroup_IDL != 0) {
            qsql = qsql +  " and c." + C_GROUPKEY_ID + " = " +   mGroup_IDL;
        }

        if(  mImportant_ChkL != 0) {
            qsql = qsql +   " and c." + C_IMPORTANT_CHK + " = " +   mImportant_ChkL;
        }

        if(  mPassword_ChkL != 0) {
            qsql = qsql +   " and c." + C_PASSWORD_CHK + " = " +   mPassword_ChkL;
        }

        if(  mBaseTitleL.length() > 0) {
            qsql = qsql +   " and  ( c." + C_BASE_TITLE + " like " +   DatabaseUtils.sqlEscapeString("%" + mBaseTitleL.trim() + "%") + " "
                                             +   " or  c." + C_BASE_CONTENT + " like " +   DatabaseUtils.sqlEscapeString("%" + mBaseTitleL.trim() + "%") + " )  ";
        }

        // With no prefix search, only the system language picks the title column to sort on.
        if(GB_SYSTEM_LANGUAGE.equals("en")) {
            qsql = qsql + " order by "
                    + "  c." + C_ENGLISH_TITLE + ", c." + C_CREATE_DATE + " desc, c."
                    + C_GROUPKEY_ID
                    + "   ";
        }

        else {
            qsql = qsql + " order by "
                    + "  c." + C_BASE_TITLE + ", c." + C_CREATE_DATE + " desc, c."
                    + C_GROUPKEY_ID
                    + "   ";
        }

        Log.d("SQL", qsql);

        Cursor mCursor = mDb.rawQuery(qsql, null );

        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    public Cursor fetchNoPasswordYesImportant() throws SQLException {
        
    	// Lists only the ids and flags of rows that are marked important and not
    	// password-protected, with no join and no ORDER BY, so the row order is not fixed by the
    	// query.
    	String qsql = "select c." + C_ID + ", c." + C_IMPORTANT_CHK + " ,c." + C_PASSWORD_CHK
            + "   from " + TABLE_CONTENT + " c "
            + "    where 1 = 1 "
            + "   and c." + C_IMPORTANT_CHK + " = 1 "
            + "  and c." + C_PASSWORD_CHK + " = 0   "
                ;
    	
    	Log.d("SQL", qsql);
    	
        Cursor mCursor = mDb.rawQuery(qsql, null);
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    // 모든그룹 + 모든컨텐츠 상세검색 쿼리
    
    public Cursor fetchDetailSearchContent(int mGroup_ID, int mGita_Lang_Position, int mImportant_Chk, int mPassword_Chk
    		, String mBaseTitle, String mBaseContent1, String mBaseContent2
    		, String mEnglishTitle, String mEnglishContent1, String mEnglishContent2
    		, String mGitaTitle, String mGitaContent1, String mGitaContent2, String mRbPosition) throws SQLException {
    	
        // Same output columns as the quick searches. Every non-empty argument adds one more AND
        // condition, so results must meet all of the given criteria.
        String qsql = "select c." + C_ID + ", c." + C_GROUPKEY_ID + ", g." + G_GROUP_NAME + ", "

        			+ "  c." + C_IMPORTANT_CHK + " ," + "c." + C_PASSWORD_CHK + ", " + "c." + C_BASE_TITLE + ", "
        			+ "c." + C_BASE_CONTENT + " , "
        			+ "( CASE WHEN c." + C_PASSWORD_CHK + "=1  THEN 'P' ELSE '' END )  as " + C_PASSWORD_DIS 
        			+ " , ( CASE WHEN c." + C_IMPORTANT_CHK + "=1 THEN 'I' ELSE '' END )  as " + C_IMPORTANT_DIS 
        			+ " , ( CASE WHEN c." + C_PASSWORD_CHK + "=1 THEN 'Password Content : ' || substr(c."+ C_BASE_CONTENT + ",1,10) ELSE substr(c." + C_BASE_CONTENT + ",1,50) END )  as "
        			+ C_PASSWORD_CONTENT 
        			    + " , ( CASE WHEN c." + C_GITA_LANGUAGE + " !='' THEN c."+ C_GITA_TITLE + " || '(' || c." + C_GITA_LANGUAGE + " || ')'  ELSE c." + C_GITA_TITLE + " END )  as " 
        			    + C_GITA_TIT_LANG
        			    + " , ( CASE WHEN c." + C_MODIFY_DATE + " !='' THEN  '\u25cf'  ELSE '' END )  as "
        			    + C_MODIFY_DATE_CHKDIS
        			+ " , "
        			+ "  c." + C_CREATE_DATE + ", "
        			+ "  '(' || g." + G_GROUP_NAME + " || ')'   as " + C_GROUPNAME_GRID
        			+ " , "
        			+ "  c." + C_ENGLISH_TITLE + ", c."+ C_ENGLISH_CONTENT + ", c." + C_GITA_TITLE
        			+ ", c." + C_GITA_CONTENT + ", c." + C_GITA_LANGUAGE 
        			+ ", c." + C_GITA_LANGUAGE_POSITION
        			+ " "
        			+ " from " + TABLE_CONTENT + " c "
        			+ " left outer join " + TABLE_GROUP + " g on c." + C_GROUPKEY_ID + " = g." 
        			+ G_ID
        			+ "  where 1 = 1 ";
        
        if(mGroup_ID != 0) {
        	qsql = qsql + " and c." + C_GROUPKEY_ID + " = " + mGroup_ID; 
        }
        
        // 0 means "any language position", matching the other integer filters.
        if(mGita_Lang_Position != 0) {
        	qsql = qsql + " and c." + C_GITA_LANGUAGE_POSITION + " = " + mGita_Lang_Position; 
        }
        
        if(mImportant_Chk != 0) {
			qsql = qsql + " and c." + C_IMPORTANT_CHK + " = " + mImportant_Chk; 
		}
		
		if(mPassword_Chk != 0) {
			qsql = qsql + " and c." + C_PASSWORD_CHK + " = " + mPassword_Chk; 
		}

		// Unlike the quick search, these text terms are not trimmed, so surrounding spaces become
		// part of the LIKE pattern.
		if(mBaseTitle.length() > 0) {
			qsql = qsql + " and "
						+ " c." + C_BASE_TITLE + "    " +  " like "
						+   "  " + DatabaseUtils.sqlEscapeString("%" + mBaseTitle + "%") + " "
						+ " ";
		}
		
		if(mBaseContent1.length() > 0 ) {
			 qsql = qsql + " and "
		                 + " c." + C_BASE_CONTENT + " " +  " like "
		                 +   "  " + DatabaseUtils.sqlEscapeString("%" + mBaseContent1 + "%") + " "
		                 + " ";
		}
		
		// The two content terms are separate conditions on the same column, so both must appear:
		// "love" and "peace" match only content containing both, in any order.
		if(mBaseContent2.length() > 0 ) {
			 qsql = qsql + " and "
		                 + " c." + C_BASE_CONTENT + " " +  " like "
		                 +   "  " + DatabaseUtils.sqlEscapeString("%" + mBaseContent2 + "%") + " "
		                 + " ";
		}
        
		if(mEnglishTitle.length() > 0) {
			 qsql = qsql + " and "
		                 + " c." + C_ENGLISH_TITLE + "    " +  " like "
		                 +   "  " + DatabaseUtils.sqlEscapeString("%" + mEnglishTitle + "%") + " "
		                 + " ";
		}
		
		if(mEnglishContent1.length() > 0) {
			qsql = qsql + " and "
		                + " c." + C_ENGLISH_CONTENT + " " +  " like "
		                +   "  " + DatabaseUtils.sqlEscapeString("%" + mEnglishContent1 + "%") + " "
		                + " ";
		}
		
		if(mEnglishContent2.length() > 0) {
			qsql = qsql + " and "
		                + " c." + C_ENGLISH_CONTENT + " " +  " like "
		                +   "  " + DatabaseUtils.sqlEscapeString("%" + mEnglishContent2 + "%") + " "
		                + " ";
		}
		
		if(mGitaTitle.length() > 0) {
			qsql = qsql + " and "
		                + " c." + C_GITA_TITLE  + "    " +  " like "
		                +   "  " + DatabaseUtils.sqlEscapeString("%" + mGitaTitle + "%") + " "
		                + " ";
		}
		
		if(mGitaContent1.length() > 0) {
			qsql = qsql + " and "
		                + " c." + C_GITA_CONTENT + " " +  " like "
		                +   "  " + DatabaseUtils.sqlEscapeString("%" + mGitaContent1 + "%") + " "
		                + " ";
		}
		
		if(mGitaContent2.length() > 0) {
			qsql = qsql + " and "
		                + " c." + C_GITA_CONTENT + " " +  " like "
		                +   "  " + DatabaseUtils.sqlEscapeString("%" + mGitaContent2 + "%") + " "
		                + " ";
		}

         // mRbPosition picks the sort key: "BaseTitle", "GroupName", "CreDate", "ModiDate"; any
         // other value falls back to the title sort. The title column used is english_title under
         // "en" and base_title otherwise.
         if (GB_SYSTEM_LANGUAGE.equals("en")) {

              if(mRbPosition.equals("BaseTitle"))   {
            	  qsql = qsql + " order by " + "   c." + C_ENGLISH_TITLE + ", c."+ C_CREATE_DATE + " desc, c." + C_GROUPKEY_ID +  " ";
              }

              else if(mRbPosition.equals("GroupName"))   {
            	  qsql = qsql + " order by " + " g." + G_GROUP_NAME    + ", c." + C_ENGLISH_TITLE + ", c." + C_CREATE_DATE + " desc " ;
              }

              else if(mRbPosition.equals("CreDate"))   {
            	  qsql = qsql + " order by " + " c." + C_CREATE_DATE + " desc, "+ " c." + C_ENGLISH_TITLE +" ,"  + "c." + C_GROUPKEY_ID + " ";
              }

              else if(mRbPosition.equals("ModiDate"))   {
            	  // modify_date is TEXT, so it sorts as text and not as a date value. In SQLite,
            	  // NULLs sort below any value, so descending order puts rows with no modify_date
            	  // last.
            	  qsql = qsql + " order by " + " c." + C_MODIFY_DATE + " desc" +", c." + C_ENGLISH_TITLE + ", c."+ C_CREATE_DATE + " desc, c." + C_GROUPKEY_ID + " ";
              }

              else {
            	  qsql = qsql + " order by "
                          + " c." + C_ENGLISH_TITLE + ", c."+ C_CREATE_DATE + " desc, c."
                          + C_GROUPKEY_ID
                          + " ";
              }
          }

         else {
              // Mirrors the "en" branch with base_title in place of english_title.
              if(mRbPosition.equals("BaseTitle"))   {
            	  qsql = qsql + " order by " + "   c." + C_BASE_TITLE + ", c."+ C_CREATE_DATE + " desc, c." + C_GROUPKEY_ID +  " ";
              }

              else if(mRbPosition.equals("GroupName"))   {
            	  qsql = qsql + " order by " + " g." + G_GROUP_NAME    + ", c." + C_BASE_TITLE + ", c." + C_CREATE_DATE + " desc " ;
              }

              else if(mRbPosition.equals("CreDate"))   {
            	  qsql = qsql + " order by " + " c." + C_CREATE_DATE + " desc, "+ " c." + C_BASE_TITLE +" ,"  + "c." + C_GROUPKEY_ID + " ";
              }

              else if(mRbPosition.equals("ModiDate"))   {
            	  qsql = qsql + " order by " + " c." + C_MODIFY_DATE + " desc" +", c." + C_BASE_TITLE + ", c."+ C_CREATE_DATE + " desc, c." + C_GROUPKEY_ID + " ";
              }

              else {
            	  qsql = qsql + " order by "
                          + " c." + C_BASE_TITLE + ", c."+ C_CREATE_DATE + " desc, c."
                          + C_GROUPKEY_ID
                          + " ";
              }


          }
		
		Log.d("SQL", qsql);
        
        Cursor mCursor = mDb.rawQuery(qsql, null);
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    
    // 특정id 
    
    public Cursor fetchSelKeyContent(long content_id) throws SQLException {
    	
    	// Detail view of one row. It adds modify_date and remark, and leaves out the
    	// gita_tit_lang, modify_date_chkdis and groupname_grid columns the list queries compute.
    	// Because _id is the primary key, the ORDER BY has at most one row to sort.
    	String qsql = "select c." + C_ID + ", c." + C_GROUPKEY_ID + ", g." + G_GROUP_NAME + ", c." + C_MODIFY_DATE + " ,  "
				+ " c." + C_IMPORTANT_CHK + " ," + "c." + C_PASSWORD_CHK + ", " + "c." + C_BASE_TITLE + ", "
				+ "c." + C_BASE_CONTENT + " , c." + C_REMARK + " ,"
				+ "( CASE WHEN c." + C_PASSWORD_CHK + "=1  THEN 'P' ELSE '' END )  as " + C_PASSWORD_DIS
				+ " , ( CASE WHEN c." + C_IMPORTANT_CHK + "=1 THEN 'I' ELSE '' END )  as " + C_IMPORTANT_DIS
				+ " , "
				+ " c." + C_CREATE_DATE + ", "
				+ "( CASE WHEN c." + C_PASSWORD_CHK + "=1 THEN 'Password Content : ' || substr(c."+ C_BASE_CONTENT + ",1,10) ELSE substr(c." + C_BASE_CONTENT + ",1,50) END )  as "
				+ C_PASSWORD_CONTENT
				+ " , "
				+ "  c." + C_ENGLISH_TITLE + ", c."+ C_ENGLISH_CONTENT + ", c." + C_GITA_TITLE + ", c."
				+ C_GITA_CONTENT + ", c." + C_GITA_LANGUAGE + ", c." + C_GITA_LANGUAGE_POSITION
				+ " "
				+ " from " + TABLE_CONTENT + " c "
				+ " left outer join " + TABLE_GROUP + " g on c." + C_GROUPKEY_ID + " = g."
				+ G_ID
				+ "  where c." + C_ID + " = "  + content_id
				+ " order by c." + C_BASE_TITLE + ", c."+ C_CREATE_DATE + " desc, c."
				+ C_GROUPKEY_ID     + "   "	;

        Cursor mCursor = mDb.rawQuery(qsql, null);
        
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    

    
    // 모든그룹 + 모든컨텐츠 쿼리
    
    public Cursor fetchSelAllContent(long groupkey_id) throws SQLException {
    	
    	// Full listing with the same output columns as the searches. There is no WHERE clause, so
    	// every content row of every group comes back. It is sorted by english_title under "en"
    	// and by base_title otherwise, then by newest create_date and groupkey_id.
    	String qsql = "select c." + C_ID + ", c." + C_GROUPKEY_ID + ", g." + G_GROUP_NAME + ", "
    			+ "  c." + C_IMPORTANT_CHK + " ," + "c." + C_PASSWORD_CHK + ", " + "c." + C_BASE_TITLE + ", "
    			+ "c." + C_BASE_CONTENT + " , "
    			+ "( CASE WHEN c." + C_PASSWORD_CHK + "=1  THEN 'P' ELSE '' END )  as " + C_PASSWORD_DIS 
    			+ " , ( CASE WHEN c." + C_IMPORTANT_CHK + "=1 THEN 'I' ELSE '' END )  as " + C_IMPORTANT_DIS 
    			+ " , ( CASE WHEN c." + C_PASSWORD_CHK + "=1 THEN 'Password Content : ' || substr(c."+ C_BASE_CONTENT + ",1,10) ELSE substr(c." + C_BASE_CONTENT + ",1,50) END )  as "
    			+ C_PASSWORD_CONTENT 
                    + " , ( CASE WHEN c." + C_GITA_LANGUAGE + " !='' THEN c."+ C_GITA_TITLE + " || '(' || c." + C_GITA_LANGUAGE + " || ')'  ELSE c." + C_GITA_TITLE + " END )  as " 
                    + C_GITA_TIT_LANG 
                + " , ( CASE WHEN c." + C_MODIFY_DATE + " !='' THEN  '\u25cf'  ELSE '' END )  as "
                + C_MODIFY_DATE_CHKDIS
    			+ " , "
    			+ "  c." + C_CREATE_DATE + ", "
    			+ "  '(' || g." + G_GROUP_NAME + " || ')'   as " + C_GROUPNAME_GRID
    			+ " , "
    			+ "  c." + C_ENGLISH_TITLE + ", c."+ C_ENGLISH_CONTENT + ", c." + C_GITA_TITLE
    			+ ", c." + C_GITA_CONTENT + ", c." + C_GITA_LANGUAGE 
    			+ ", c." + C_GITA_LANGUAGE_POSITION
    			+ " "
    			+ " from " + TABLE_CONTENT + " c "
    			+ " left outer join " + TABLE_GROUP + " g on c." + C_GROUPKEY_ID + " = g." 
    			+ G_ID + " ";
 
		/*시스템 언어설정[영문] 쿼리문  SYSTEM LANGUGE QUERY ENGLISH*/

        if(GB_SYSTEM_LANGUAGE.equals("en"))
            qsql = qsql + " order by "
                    + " c." + C_ENGLISH_TITLE + ", c."+ C_CREATE_DATE + " desc, c." + C_GROUPKEY_ID
                    + "   ";

        else
            qsql = qsql + " order by "
                    + " c." + C_BASE_TITLE + ", c."+ C_CREATE_DATE + " desc, c." + C_GROUPKEY_ID
                    + "   ";

		/*시스템 언어설정 쿼리문   끝   SYSTEM LANGUGE END*/
        
        Cursor mCursor = mDb.rawQuery(qsql, null);
        
        // The cursor comes back on its first row; an empty table gives an empty cursor, and
        // moveToFirst returns false.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    // 주제목 모두 뽑아보기 //
    
    public Cursor fetchAllBaseTitle() {
        
    	String qSql = "base_title";
    	
        // Uses the query() helper and not rawQuery, so this cursor is not moved to its first row:
        // callers must position it themselves. Rows come back ordered by base_title.
        return mDb.query(TABLE_CONTENT, new String[] {C_ID, qSql
                }, null, null, null, null, qSql);
    }

    /** 성경 데이터 바꿔치기용 SQL 실행 */
    public void transBibleData(String msg){
        // The whole argument runs as SQL through execSQL, which runs a single statement that
        // returns no data. Any SQLException reaches the caller.
        mDb.execSQL(msg);
    }
    
    public Cursor checkDataYn(String msg) throws SQLException {
    	
    	// Reads base_title from every content row; the caller can use the count to see whether any
    	// data exists.
    	String qsql = "select base_title from livekey_content  ; ";
        Cursor mCursor;

        try {
            mCursor = mDb.rawQuery(qsql, null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        }
        
        catch(SQLException sqle) {
        	Log.e("SQL", "SQL Error");
        	// Used only when the first query throws. The fallback queries the same table, and an
        	// exception from it is not caught here.
        	mCursor = mDb.rawQuery("select base_title from livekey_content  where base_title = '999' ", null);
        }
        
        return mCursor;
    }

}
