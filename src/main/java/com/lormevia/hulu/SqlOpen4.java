/*
 * Opens the HuLuWa4 database at version 1 and creates table user4 (text max, int num) on first
 * use. Activity5 reads it at start and inserts one row per new record.
 */
package com.lormevia.hulu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlOpen4 extends SQLiteOpenHelper {
	private final static String NAME ="HuLuWa4";//名称
	private final static int version = 1; //版本
	
	SqlOpen4(Context context) {
		super(context, NAME, null, version);
	}
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table user4(max varchar(20),num int)");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
