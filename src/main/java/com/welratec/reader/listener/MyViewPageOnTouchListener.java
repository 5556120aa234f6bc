/*
 * Reports through isWaitting() whether a touch is in progress or ended less than about 3 seconds
 * ago: the first move starts a thread that waits for the finger to lift, then counts down, and any
 * new move restarts the wait.
 */
package com.welratec.reader.listener;

import android.view.MotionEvent;
import android.view.View;

public class MyViewPageOnTouchListener implements View.OnTouchListener{
	//缓冲时间
	private int bufferringTime;
	
	private boolean isWaitting;
	
	private boolean isFinishedTouch;
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			//开启缓冲时间
			if (!isWaitting) {
				//如果缓冲等待没有开启，就开启
				waitting();
				isWaitting = true;
			}
			isFinishedTouch = false;
			break;
		case MotionEvent.ACTION_UP:
			//记录手指离开屏幕
			isFinishedTouch = true;
			break;
		}
		return false;
	}

	/**
	 * 开线程等待
	 */
	private void waitting() {
		new Thread(){

			@Override
			public void run() {
				//手指离开屏幕且缓冲时间用完之前一直在循环里等着
				while (!isFinishedTouch) {
					//手指没离开屏幕的话就一直等着
					while (!isFinishedTouch) {
						try {
							sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					//重置缓冲时间、
					bufferringTime = 3000;
					//如果时间没有用完且手指未再次触摸就一直在等着
					while ((bufferringTime-=30)>=0&&isFinishedTouch) {
						try {
							sleep(30);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				//退出等待，重置等待标记
				isWaitting=false;
			}
			
		}.start();
		
	}

	public boolean isWaitting(){
		return isWaitting;
	}
}
