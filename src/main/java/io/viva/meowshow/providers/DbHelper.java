/*
 * Opens the SQLite file meowshow.db at schema version 1 and, when the file is first created,
 * builds a movies table with an autoincrement key.
 */
package io.viva.meowshow.providers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

	public DbHelper(Context context) {
		super(context, "meowshow.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (db.isReadOnly()) {
			db = getWritableDatabase();
		}
		// IF NOT EXISTS keeps this statement from failing when the table is already present.
		db.execSQL("CREATE TABLE IF NOT EXISTS movies(_id INTEGER PRIMARY KEY AUTOINCREMENT, id_movie INTEGER, status INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
