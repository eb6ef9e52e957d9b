/*
 * Plays a fifteen-second tap round. The first tap on the start button posts CountdownRunnable,
 * which reschedules itself every second. Each tap raises v, and whenever v passes max the new best
 * is inserted into table user3, from which max is read again on the next open. When the count runs
 * out, the start button is disabled, the clear button is enabled again, and the tier is set from
 * v. Clearing resets temp, num and v.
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

public class Activity4 extends Activity {

	/**
	 * v is this round's tap count, max the best score, and temp marks whether the countdown has
	 * started.
	 */
	private int v,max,temp;
	private Button dianJi,qingLing;
	private TextView text,text2,TextViewMax,duanWei;

	/**
	 * Seconds left; the clear button restores 15.
	 */
	private int num = 15;

	Handler handler = new Handler();	//new Handler();表示创建了一个handler对象，默认为主消息队列，负责管理主线程，控制ui
	Runnable runnable = new CountdownRunnable();	//产生一个runnable对象
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		LogCatBroadcaster.start(this);
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);	//添加窗口属性给该窗口
		setContentView(R.layout.main2);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		dianJi = (Button) this.findViewById(R.id.Button1dianJi);	//对控件进行绑定
		text = (TextView)findViewById(R.id.TextView1ciShu);
		text2= (TextView)findViewById(R.id.TextView2);
		qingLing = (Button) this.findViewById(R.id.Button2close);
		TextViewMax = (TextView)this.findViewById(R.id.TextViewMax);	
		duanWei = (TextView)this.findViewById(R.id.TextViewDuanWei);
		

		SqlOpen3 h = new SqlOpen3(this);//创建SqlOpen3对象，将其储存在h中
		SQLiteDatabase db = h.getReadableDatabase();	//创建一个可读的数据库SQLiteDatabase对象，将其储存在db中
		Cursor c = db.query("user3",null,null,null,null,null,null);	//查询user3表格
		// Each best is stored as a new row, so the loop leaves max at num from the last row
		// returned, or 0 when there are none.
		while(c.moveToNext()){	//让游标不断向下移动，移动到尽头为止
			c.getString(c.getColumnIndex("max"));	//读取max列的内容
			this.max = c.getInt(c.getColumnIndex("num"));	// getColumnIndex()参数为列名
			TextViewMax.setText("最高得分:"+max );	//	显示在安卓屏幕上
			
		}
		c.close();
		db.close();
		
		// No tier shows for a max of 0, since the lowest range starts at 1; for example, max 140
		// shows tier ③.
		if (1 <= max && max <= 119) {
			duanWei.setText("段位:①级★你是大大超人?");
		} else if (120 <= max && max <= 134) {
			duanWei.setText("段位:②级★★绿巨人!");
		} else if (135 <= max && max <= 149) {
			duanWei.setText("段位:③级★★★赛亚人!");
		} else if (max >= 150) {
			duanWei.setText("段位:④★★★★恭喜你进入麒麟之臂的修炼场所");
		}
		
		dianJi.setOnClickListener(new DianJiListener());	//设定监听，如果监听到开始被点击就跳到DianJiListener()方法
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
			
			// temp blocks a second timer: it stays 1 through the round until the clear button
			// zeroes it.
			if (temp == 0) {
				temp++;
				handler.post(runnable);//开始倒计时
			}
			
			// v rises before the compare: with max 150 and v 150, the tap makes v 151, which is
			// shown and saved.
			if (max < ++Activity4.this.v) {	//将刷新的最高得分数显示在安卓上
				Activity4.this.max = Activity4.this.v;	
				TextViewMax.setText("最高得分:"+Activity4.this.max );
				

				SqlOpen3 h = new SqlOpen3(Activity4.this);	//与安卓本地数据库进行交互
				SQLiteDatabase db = h.getWritableDatabase();
				ContentValues values = new ContentValues(); //添加对元组的操作
				values.put("max", "max");	//添加键到列
				values.put("num", Activity4.this.max);	//添加具体的值到列
				db.insert("user3",null, values);
				db.close();
			}
			text.setText(Activity4.this.v + "次" );

		}
	}
	
	//清除显示在安卓上的值，恢复初始状态
	class QingLingListener implements OnClickListener {
		public void onClick(View v) {
			Activity4.this.temp = 0;			
			Activity4.this.num = 15;
			text2.setText("剩余时间");
			text.setText("点击次数");
			Activity4.this.v = 0; 
			dianJi.setClickable(true);	//确保是可以点击的
		}
	}

	//倒计时 
	class CountdownRunnable implements Runnable {	
		/**
		 * From 15 the runs show 15 down to 1; the sixteenth run, fifteen seconds after the first
		 * tap, takes num to -1.
		 */
		public void run() {
			qingLing.setClickable(false);
			text2.setText((num) + "秒");	
			num--;
			// Queued before the end check, so on the last run removeCallbacks cancels this pending
			// run and the countdown stops.
			handler.postDelayed ( runnable,1000);	//1秒
			if(num == -1) {
				handler.removeCallbacks(runnable);	//移除runnable
				text2.setText("时间到");
				dianJi.setClickable(false);
				qingLing.setClickable(true);
				// Uses v from this round, so the tier can fall below the one shown for max on
				// open.
				if (0 <= v && v <= 119) {
					duanWei.setText("段位:①级★你是大大超人?");
				} else if (120 <= v && v <= 134) {
					duanWei.setText("段位:②级★★绿巨人!");
				} else if (135 <= v && v <= 149) {
					duanWei.setText("段位:③级★★★赛亚人!");
				} else if (v >= 150) {
					duanWei.setText("段位:④★★★★恭喜你进入麒麟之臂的修炼场所");
				}
			}
			
		}
	}
}
