/*
 * Opens the HuLuWa3 database at version 1 and creates table user3 (text max, int num) on first
 * use. MainActivity gates Activity5 on the num in its last row.
 */
package com.lormevia.hulu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlOpen3 extends SQLiteOpenHelper {
	private final static String NAME ="HuLuWa3";//名称
	private final static int version = 1; //版本
	
	SqlOpen3(Context context) {
		super(context, NAME, null, version);
	}
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table user3(max varchar(20),num int)");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
