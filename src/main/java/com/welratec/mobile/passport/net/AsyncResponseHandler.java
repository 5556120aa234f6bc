/*
 * Moves the outcome of a background request onto a looper thread: the two send methods wrap a
 * response or an error into a Message, and the nested Handler unpacks it there and calls the
 * SpiderResponseHandler. The looper is fixed once, in the constructor, so the object should be
 * built on the thread meant to receive callbacks; on a thread without a looper the main looper is
 * used. Success and failure are told apart by the message's what field.
 */
package com.welratec.mobile.passport.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.welratec.mobile.passport.Constant;

public class AsyncResponseHandler implements ResponseHandlerInterface {
	
	private static final String TAG = "AsyncResponseHandler";
	
	private SpiderResponseHandler responseHandler;
	
	private ResponseHandler handler;
	
	public AsyncResponseHandler(SpiderResponseHandler respHandler) {
		responseHandler = respHandler;
		initHandler();
	}
	
	@Override
	public void sendSuccessMsg(String response) {
		if (Constant.DEBUG) 
			Log.d("spiderPassport", "sendSuccessMsg");
		Message msg = new Message();
		msg.what = ResponseHandler.MSG_SUCCESS;
		msg.obj = response;
		sendMsg(msg);
	}

	@Override
	public void sendFailMsg(String errorCode, Exception err) {
		if (Constant.DEBUG)
			Log.d("spiderPassport", "sendFailMsg");
		Message msg = new Message();
		msg.what = ResponseHandler.MSG_FAILED;
		// Failure data travels as a two-element array, code at index 0 and exception at index 1;
		// handleMessage reads the same positions, so both sides must change together.
		msg.obj = new Object[] { errorCode, err};
		sendMsg(msg);
	}
	
	private void initHandler() {
		// The no-argument Handler constructor needs a looper on the current thread, so a thread
		// without one falls back to the main looper; otherwise callbacks run on the constructing
		// thread.
		if (Looper.myLooper() == null) {
			handler = new ResponseHandler(Looper.getMainLooper(), responseHandler);
			return;
		}
		handler = new ResponseHandler(responseHandler);
	}
	
	private void sendMsg(Message message) {
		handler.sendMessage(message);
	}

	/**
	 * When no looper is passed in, handleMessage runs on the looper of the thread that created this
	 * handler.
	 */
	public static class ResponseHandler extends Handler {
		
		public static final int MSG_SUCCESS = 0;
		public static final int MSG_FAILED = 1;
		private SpiderResponseHandler responseHandler;
		
		public ResponseHandler(SpiderResponseHandler responseHandler) {
			super();
			this.responseHandler = responseHandler;
		}
		
		public ResponseHandler(Looper looper, SpiderResponseHandler responseHandler) {
			super(looper);
			this.responseHandler = responseHandler;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (Constant.DEBUG)
				Log.d("spiderPassport", "handleMessage");
			// Any other what value matches no case and is ignored.
			switch (msg.what) {
			case MSG_SUCCESS:
				String response = (String) msg.obj;
				responseHandler.handleSuccess(response);
				break;
				
			case MSG_FAILED:
				Object[] objs = (Object[]) msg.obj;
				String errorCode = (String) objs[0];
				Exception ex = (Exception) objs[1];
				responseHandler.handleFailure(errorCode, ex);
				break;
			}
		}
	}
	
}
