/*
 * Shows the level menu and opens a screen for each button. The first level, intro and developer
 * buttons open their screens directly. Each of the other three level buttons first reads the
 * previous level's score table and keeps the num of the last row returned. It opens its level only
 * when that score reaches its threshold (50, 85, 150); otherwise it opens Activity8.
 */
package com.lormevia.hulu;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import unnamed.LogCatBroadcaster;

public class MainActivity extends Activity{
	private Button button5s;//第一个按钮
	private Button button10s;//第二个按钮
	private Button button15s;//第三个按钮
	private Button button20s;//第四个按钮
	private Button jieShao;//游戏介绍按钮
	private Button kaiFa;//开发者按钮
	private int b5s=0;//第一关
	/**
	 * The score fields persist between taps, so reading an empty table leaves the value from an
	 * earlier tap; starting at 0, that keeps the level locked.
	 */
	private int b10s;//第二关
	private int b15s;//第三关
	private int b20s;//第四关
	public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		//无标题，无顶行
		//移除顶部标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		//移除状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//获得控件对象
		button5s = (Button)findViewById(R.id.Button5s);
		button10s = (Button)findViewById(R.id.Button10s);
		button15s = (Button)findViewById(R.id.Button15s);
		button20s = (Button)findViewById(R.id.Button20s);
		jieShao = (Button)findViewById(R.id.Button5jieShao);
		kaiFa = (Button)findViewById(R.id.Button6kaiFa);
		//设置点击事件处理程序
		button5s.setOnClickListener(new Button5sListener());
		button10s.setOnClickListener(new Button10sListener());
		button15s.setOnClickListener(new Button15sListener());
		button20s.setOnClickListener(new Button20sListener());
		jieShao.setOnClickListener(new JieShaoListener());
		kaiFa.setOnClickListener(new KaiFaListener());
    }
	/**
	 * The first button opens Activity2 with no score check.
	 */
	class Button5sListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			Intent intent1 = new Intent();
			intent1.setClass(MainActivity.this,Activity2.class);
			startActivity(intent1);
		}
	}
	 class Button10sListener implements OnClickListener{
		 @Override
		 public void onClick(View v) {
			 // Reads scores from table user through SqlOpen; the database is closed once the loop
			 // is done.
			 SqlOpen helper = new SqlOpen(MainActivity.this);
			 SQLiteDatabase db = helper.getReadableDatabase();
			 //查询所有
			 Cursor cursor = db.query("user", null, null, null, null, null, null);
			 //遍历每一行，最后一行为最高分
			 while(cursor.moveToNext()){
				 // Each row overwrites b10s, so only the last row returned decides the outcome.
				 b10s=cursor.getInt(cursor.getColumnIndex("num"));
			 }
			 cursor.close();
			 db.close();
			 // A score of 49 or less opens Activity8; 50 or more opens Activity3.
			 if(b10s<50){
				 Intent intent1 = new Intent();
				 intent1.setClass(MainActivity.this,Activity8.class);
				 startActivity(intent1);
			 }
			 else{
			 	Intent intent1 = new Intent();
			 	intent1.setClass(MainActivity.this,Activity3.class);
			 	startActivity(intent1);
			 }
		 }
	 }
	class Button15sListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Same pattern on table user2 through SqlOpen2.
			SqlOpen2 helper = new SqlOpen2(MainActivity.this);
			SQLiteDatabase db = helper.getReadableDatabase();
			//查询所有
			Cursor cursor = db.query("user2", null, null, null, null, null, null);
			//遍历每一行，最后一行为最高分
			while(cursor.moveToNext()){
				b15s=cursor.getInt(cursor.getColumnIndex("num"));
			}
			cursor.close();
			db.close();
			// Needs 85 to open Activity4; with 84 Activity8 opens instead.
			if(b15s<85){
				Intent intent1 = new Intent();
				intent1.setClass(MainActivity.this,Activity8.class);
				startActivity(intent1);
			}
			else{
				Intent intent1 = new Intent();
				intent1.setClass(MainActivity.this,Activity4.class);
				startActivity(intent1);
			}
		}
	}
	class Button20sListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Same pattern on table user3 through SqlOpen3.
			SqlOpen3 helper = new SqlOpen3(MainActivity.this);
			SQLiteDatabase db = helper.getReadableDatabase();
			//查询所有
			Cursor cursor = db.query("user3", null, null, null, null, null, null);
			//遍历每一行，最后一行为最高分
			while(cursor.moveToNext()){
				b20s=cursor.getInt(cursor.getColumnIndex("num"));
			}
			cursor.close();
			db.close();
			// Needs 150 to open Activity5, the screen whose own top rank begins at 160.
			if(b20s<150){
				Intent intent1 = new Intent();
				intent1.setClass(MainActivity.this,Activity8.class);
				startActivity(intent1);
			}
			else{
				Intent intent1 = new Intent();
				intent1.setClass(MainActivity.this,Activity5.class);
				startActivity(intent1);
			}
		}
	}
	 class JieShaoListener implements OnClickListener{
		 @Override
		 public void onClick(View v) {
			 Intent intent1 = new Intent();
			 intent1.setClass(MainActivity.this,Activity7.class);
			 startActivity(intent1);
		 }
	 }
	class KaiFaListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			Intent intent1 = new Intent();
			intent1.setClass(MainActivity.this,Activity6.class);
			startActivity(intent1);

		}
	}
}
