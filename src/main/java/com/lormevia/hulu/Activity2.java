/*
 * A timed tap game: the first tap on the start button begins a countdown of num seconds, and each
 * tap adds one to v until time runs out and the button is disabled. max is the best score. It is
 * loaded from the user table on open and saved as a new row whenever a tap beats it. The tier text
 * comes from max on open and from v at the end of a round. The clear button is locked while the
 * countdown runs and resets the round.
 */
package com.lormevia.hulu;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import unnamed.LogCatBroadcaster;

public class Activity2 extends Activity {

	/**
	 * v counts taps in this round, max is the best score, and temp stays 0 until a round's first
	 * tap starts the countdown.
	 */
	private int v,max,temp;
	private Button dianJi,qingLing;
	private TextView text,text2,TextViewMax,duanWei;

	/**
	 * Seconds left; each countdown run lowers it by one, and the clear button sets it back to 5.
	 */
	private int num = 5;

	Handler handler = new Handler();	//new Handler();表示创建了一个handler对象，默认为主消息队列，负责管理主线程，控制ui
	Runnable runnable = new Activity2.CountdownRunnable();	//产生一个runnable对象
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		LogCatBroadcaster.start(this);
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);	//去掉标题栏
		setContentView(R.layout.main2);	//绑定布局
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  //设置全屏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		dianJi = (Button) this.findViewById(R.id.Button1dianJi);	//对控件进行绑定
		text = (TextView)findViewById(R.id.TextView1ciShu);
		text2= (TextView)findViewById(R.id.TextView2);
		qingLing = (Button) this.findViewById(R.id.Button2close);
		TextViewMax = (TextView)this.findViewById(R.id.TextViewMax);
		duanWei = (TextView)this.findViewById(R.id.TextViewDuanWei);	

		SqlOpen h = new SqlOpen(this);	//创建SqlOpen对象，将其储存在h中
		SQLiteDatabase db = h.getReadableDatabase();//创建一个可读的数据库SQLiteDatabase对象，将其储存在db中
		Cursor c = db.query("user",null,null,null,null,null,null);//查询user表格
		// Every record is inserted as a new row, so after the loop max holds num from the last row
		// the cursor returns, or stays 0 with no rows.
		while(c.moveToNext()){//让游标不断向下移动，移动到尽头为止
			c.getString(c.getColumnIndex("max"));	//读取max列的内容
			this.max = c.getInt(c.getColumnIndex("num"));	// getColumnIndex()参数为列名
			TextViewMax.setText("最高得分:"+max );	//	显示在安卓屏幕上
		}
		c.close();
		db.close();
		
		// Opening tiers start at 1, so a max of 0 leaves the layout's text; for example, max 42
		// shows tier ③.
		if (1 <= max && max <= 29) {	//对段位进行划分
			duanWei.setText("段位:①级★废人一个！片看少了！");
		} else if (30 <= max && max <= 39) {
			duanWei.setText("段位:②级★★你是正常人！");
		} else if (40 <= max && max <= 49) {
			duanWei.setText("段位:③级★★★加油！麒麟之臂不远了");	
		} else if (max >= 50) {
			duanWei.setText("段位:④级★★★★恭喜你天下武功为快不破！这已经容不下你了！去下一关提高你的手速吧！");
		}
		
		dianJi.setOnClickListener(new DianJiListener());//设定监听，如果监听到开始被点击就跳到DianJiListener()方法
		qingLing.setOnClickListener(new QingLingListener());//设定监听，如果监听到清零被点击就跳到QingLingListener()方法
	}
	// Leaving the screen mid-round stops the countdown, so it no longer holds the closed screen.
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}
	//按钮被点击时执行的内容
	class DianJiListener implements OnClickListener {
		
		public void onClick(View v) {
			
			// temp stays 1 until the clear button resets it, so later taps never start a second
			// timer.
			if (temp == 0) {
				temp++;
				handler.post(runnable);	//开始倒计时
			}
			
			// v is raised before the compare, so every tap counts: with max 12 and v 12, this tap
			// makes v 13 and saves 13.
			if (max < ++Activity2.this.v) {//将刷新的最高得分数显示在安卓上
				Activity2.this.max = Activity2.this.v;
				TextViewMax.setText("最高得分:"+Activity2.this.max );
				
				SqlOpen h = new SqlOpen(Activity2.this);//与安卓本地数据库进行交互
				SQLiteDatabase db = h.getWritableDatabase();
				ContentValues values = new ContentValues();//添加对元组的操作
				values.put("max", "max");//添加键到列
				values.put("num", Activity2.this.max);//添加具体的值到列
				db.insert("user",null, values);
				db.close();
			}
			text.setText(Activity2.this.v + "次" );
		}
	}
	
	//暂未使用的监听
	class myOnClickListener3 implements OnClickListener {
		public void onClick(View v) {
		}
	}
	
	//清除显示在安卓上的值，恢复初始状态
	class QingLingListener implements OnClickListener {
		public void onClick(View v) {
			
			Activity2.this.temp = 0;
			Activity2.this.num = 5;
			text2.setText("剩余时间");
			text.setText("点击次数");
			Activity2.this.v = 0;
			dianJi.setClickable(true); //确保是可以点击的
		}
	}

	//倒计时
	class CountdownRunnable implements Runnable {
		/**
		 * Shows num, then lowers it: from 5 the runs show 5 to 1 a second apart, and the sixth
		 * run, five seconds after the first tap, takes num to -1.
		 */
		public void run() {
			qingLing.setClickable(false);
			text2.setText((num) + "秒");	
				num--;
				// The next run is queued before the end check, so the final run must cancel it
				// with removeCallbacks or the count goes below zero.
				handler.postDelayed ( runnable,1000);
				if(num == -1) {
					handler.removeCallbacks(runnable);
					text2.setText("时间到");
					dianJi.setClickable(false);
					qingLing.setClickable(true);
					// Tiers here use this round's v, not max, so a weak round shows a low tier
					// even when the stored best is higher.
					if (0 <= v && v <= 29) {
						duanWei.setText("段位:①级★废人一个！片看少了！");
					} else if (30 <= v && v <= 39) {
						duanWei.setText("段位:②级★★你是正常人！");
					} else if (40 <= v && v <= 49) {
						duanWei.setText("段位:③级★★★加油！麒麟之臂不远了");	
					} else if (v >= 50) {
						duanWei.setText("段位:④级★★★★恭喜你天下武功为快不破！这已经容不下你了！去下一关提高你的手速吧！");
					}
				}
			

		}
	}
}
