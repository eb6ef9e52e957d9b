/*
 * Runs a timed tap-counting round. The first tap starts a countdown from 20 that ticks once a
 * second on the Handler, and each tap raises the round's count. When time is up the tap button
 * locks and a rank line is shown for the round's count. The best score is read from table user4 at
 * start, and a new row is written whenever a tap beats it. The reset button is locked while the
 * countdown runs and restarts the round afterwards.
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

public class Activity5  extends Activity{
    private Button dianJi;//点击次数控件
    private TextView text;//点击次数
    private TextView text2;//倒数
    private Button qingLing;//清零
    /**
     * Seconds still to show; the runnable shows it and then decrements it, so a round shows 20
     * down to 0, which is 21 ticks about a second apart.
     */
    private int num = 20;
    /**
     * Stays 0 until the first tap of a round, so the countdown is posted only once per round.
     */
    private int temp;
    /**
     * Taps in the current round; the click parameter has the same name, so listeners reach this
     * field as Activity5.this.v.
     */
    private int v;
    private TextView TextViewMax;//最高得分
    private TextView duanWei;//段位
    /**
     * Best score; stays 0 if user4 has no rows, and then no rank line is set, since every range
     * below starts at 1.
     */
    private int max;

    Handler handler = new Handler();
    Runnable runnable = new CountdownRunnable();
    @Override
        public void onCreate(Bundle savedInstanceState) {
                LogCatBroadcaster.start(this);
        super.onCreate(savedInstanceState);
        //移除顶部标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main2);
        //移除状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//获得按钮
        dianJi = (Button)findViewById(R.id.Button1dianJi);
        text = (TextView)findViewById(R.id.TextView1ciShu);
        text2 = (TextView)findViewById(R.id.TextView2);
        qingLing = (Button)findViewById(R.id.Button2close);
        //从数据库获得最高分
        TextViewMax = (TextView)findViewById(R.id.TextViewMax);
        duanWei = (TextView)findViewById(R.id.TextViewDuanWei);
        SqlOpen4 helper = new SqlOpen4(this);
		SQLiteDatabase db = helper.getReadableDatabase();
		//查询所有
		Cursor cursor = db.query("user4", null, null, null, null, null, null);
		//遍历每一行，最后一行为最高分
		while(cursor.moveToNext()){
			// Each row overwrites max, so the value kept comes from the last row the query
			// returns; rows are only added when the record rises.
			max=cursor.getInt(cursor.getColumnIndex("num"));
			TextViewMax.setText("最高得分:"+max);
		}
		cursor.close();
		helper.close();
		// Rank ranges: 1–144, 145–149, 150–159, and 160 or more.
		if(max>=1&&max<=144){
			duanWei.setText("段位:①级★"+"多练习你的右手吧!"+"别说你是左撇子");
		}
		else if(max>=145&&max<=149){
			duanWei.setText("段位:②级★★"+"都这里了是不是好累！加油!胜利就在前方!");
		}
		else if(max>=150&&max<=159){
			duanWei.setText("段位:③级★★★"+"加油!就差一步之遥了!");
		}
		else if(max>=160){
			duanWei.setText("段位:④级★★★★"+"恭喜你成为麒麟之臂的获得者！本游戏纯属娱乐你的支持就是我们的动力！");
		}
		//设置点击事件监听
		dianJi.setOnClickListener(new DianJiListener());
		qingLing.setOnClickListener(new QingLingListener());
    }
	// Leaving the screen mid-round stops the countdown, so it no longer holds the closed screen.
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}
    class DianJiListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			if(temp==0){
				temp++;
				handler.post(runnable);
			}
			// The pre-increment counts this tap before the compare: with max at 150, the 151st tap
			// makes v 151, beats the record and writes a row.
			if(max< ++Activity5.this.v){
				max = Activity5.this.v;
				TextViewMax.setText("最高得分:"+max);
				// A row is inserted each time the record rises, so one round can add many rows.
				SQLiteDatabase db = new SqlOpen4(Activity5.this).getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("max", "max");
				values.put("num", max);
					db.insert("user4", null, values);
				
				db.close();
			}
			text.setText(Activity5.this.v +"次");
		}
	}


	class QingLingListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Putting temp back to 0 lets the next tap post the countdown again.
			temp=0;
			num=20;
			text2.setText("剩余时间");
			text.setText("点击次数");
			Activity5.this.v=0;
			dianJi.setClickable(true);
		}
	}
	class CountdownRunnable implements Runnable{
		public void run() {
			// Locks reset during counting so num and v cannot be cleared mid-round.
			qingLing.setClickable(false);
			text2.setText(num+"秒");
			num--;
			// The next tick is scheduled before the end check; on the last tick the
			// removeCallbacks below cancels this pending post.
			handler.postDelayed(runnable, 1000);
			// num reaches -1 only right after "0秒" has been shown, about 20 seconds after the
			// first tap.
			if(num==-1){
				handler.removeCallbacks(runnable);//不调用这条语句会一直执行。。。
				text2.setText("时间到");
				qingLing.setClickable(true);
				// Further taps no longer count; the reset listener makes this button clickable
				// again.
				dianJi.setClickable(false);
				// Uses the same ranges as onCreate, applied to this round's count rather than to
				// the stored best.
				if(0<=v&&v<=144){
					duanWei.setText("段位:①级★"+"多练习你的右手吧!"+"别说你是左撇子");
				}
				else if(145<=v&&v<=149){
					duanWei.setText("段位:②级★★"+"都这里了是不是好累！加油!胜利就在前方!");
				}
				else if(150<=v&&v<=159){
					duanWei.setText("段位:③级★★★"+"加油!就差一步之遥了!");
				}
				else if(v>=160){
					duanWei.setText("段位:④级★★★★"+"恭喜你成为麒麟之臂的获得者！本游戏纯属娱乐你的支持就是我们的动力！");
				}
			}
		}
	}

}
