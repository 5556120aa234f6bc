/*
 * Runs a payment confirmation screen that charges by sending a text message and returns the
 * outcome to the calling activity. onCreate loads string and configuration XML from assets, checks
 * the platform level and the subscriber ID prefix, validates the request extras, draws the
 * confirmation layout and builds the LocalSmsSend payload. Button taps, the send-status receiver
 * and the timeout timer report by posting numbered messages to the handler. The handler closes the
 * loading dialog and then redraws the result screen, shows a message dialog, sends the text or
 * finishes. mWindowType tells the handler which screen is showing, and resultCode carries the
 * outcome that replyCalculation hands back together with the request ID.
 */
package com.bralenix.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralenix.iap.LocalSmsSend;
import com.bralenix.lsms.tools.ApConfig;
import com.bralenix.lsms.tools.MyDialog;
import com.bralenix.lsms.tools.Person;
import com.bralenix.lsms.tools.ReadXmlByPullService;
import com.bralenix.lsms.tools.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Expects the extras appcode, channelId, requestId, validCode, chargeName, price, priceType and
 * ScreenHorizontal from the caller, and answers through setResult.
 */
public class CTEStoreSDKActivity extends Activity {
	/**
	 * Log tag used for the asset-loading failures in onCreate.
	 */
	private String Tag = "sms-sdk";

	/**
	 * Read from the asset config; together with the three IDs and validCode below it is passed to
	 * LocalSmsSend, which builds the message body.
	 */
	private String apSecret = null;
	private String appChargeId = null;
	private String channelId = null;
	private String requestId = null;
	private String validCode = null;
	private int priceType = 0;
	
	private String mApName="";//开发商名称
	private String mAppName="";//游戏名称
	private String mChargeName="";//资费点名称
	private String mChargePrice="";//资费点金额
	
	
	/**
	 * Upper bounds, in UTF-8 bytes, that isLong enforces on appcode, channelId and requestId.
	 */
	private final int APPCHARGEID_LENGTH = 32;
	private final int CHANNELID_LENGTH = 4;
	private final int REQUEST_LENGTH = 32;

	/**
	 * Destination number for every charge message sent from the handler.
	 */
	private final String SMSNUM = "11803080";

	/**
	 * Screen state read by handler message 5: 0 once the confirmation screen is drawn, 1 after a
	 * result screen. The starting value 3 matches neither, so a message 5 arriving before drawUI
	 * finishes the activity.
	 */
	private int mWindowType = 3;
	/**
	 * Set from config when its test flag ends with "true"; in that mode a confirm tap reports
	 * success without sending any message.
	 */
	boolean testFlag = false;
	/**
	 * Taken from the ScreenHorizontal extra; selects the window size in setWindowType.
	 */
	boolean bScreenHorizontal = false;
	
	

	/**
	 * Service number shown in the notice text; taken from config, or from the string resources
	 * when config gives none or an empty one.
	 */
	private String phoneNum = null;
	/**
	 * Latch for the confirm button so that only the first tap posts message 5; no shown code sets
	 * it back to true.
	 */
	private boolean bBtnSure = true;
	/**
	 * Outcome returned by replyCalculation: -1 if no attempt finished, 0 success, 1 timeout or
	 * other send error, 2 generic radio failure or an exception while sending.
	 */
	public int resultCode = -1;



	


	/**
	 * Action of the sent-status broadcast; the same string names the intent given to SmsManager
	 * and the receiver's filter.
	 */
	String SENT_SMS_ACTION = "SENT_SMS_ACTION";

	String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";

	private static final String SMS_TOKEN_EXTRA = "smsToken";
	/**
	 * Random per-instance token put on the sent intent and checked by the receiver, so a broadcast
	 * with the same action but without this value cannot settle the payment.
	 */
	private final String smsToken = Long.toHexString(new SecureRandom().nextLong());

	/**
	 * Created and registered on the first real send; unregistered in onDestroy.
	 */
	private BroadcastReceiver mSendMessage = null;
	LocalSmsSend mDataClass=null;

	/**
	 * Built while the activity is constructed, so it is bound to that thread's looper and messages
	 * posted from the timer thread are handled there.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			if (!Thread.currentThread().isInterrupted()) {
				// Every message first cancels the timeout and dismisses the loading dialog, so a
				// payment that has already settled does not also time out later.
				stopDialog();

				// Codes: 1 failure screen, 2 success screen, 4 message dialog with the text in
				// msg.obj, 5 send or finish depending on the screen, 6 finish.
				switch (msg.what) {
				case 1: // 支付失败
					mWindowType = 1;
					drawResultUI(false);
					break;
				case 2: // 支付成功
					mWindowType = 1;
					drawResultUI(true);
					break;
				case 4: // toast
					myToast((String) msg.obj);
					break;
				case 5: // 支付短信
				{

					// Only the confirmation screen sends; on the result screen the same message
					// comes from the return button and finishes the activity.
					if (mWindowType == 0) {
						if (testFlag) {
							resultCode = 0;
							sendHander(handler, "", 2); // 支付成功
						}else{
							// Opens the loading dialog with a 60,000 ms timeout that reports
							// failure with resultCode 1 if no sent status arrives first.
							startDialog(StringValue.getCtestoreCodeLoading(), 1000 * 60);
							// The receiver is registered before sending so the sent-status
							// broadcast cannot arrive unheard.
							initSendMessageBroadcast();

							if (mDataClass != null) {
								try {
									// The text form of the payload plus a fixed suffix goes out
									// through the String overload of sendSMS.
									sendSMS(SMSNUM,
											mDataClass.getSmsString()
													+ "&天翼");
								} catch (Exception e) {
									// Any exception while sending counts as failure code 2 and
									// shows the failure screen.
									resultCode = 2;
									Log.e("---sdk---", "sendSMS --- error");
									sendHander(handler, "", 1);
								}
							}
						}
					} else {
						replyCalculation();
					}

				}
					break;

				// Posted by the close button on the confirmation screen; finishes with whatever
				// resultCode holds, -1 if nothing was sent.
				case 6:
					replyCalculation();
					break;

				}
			}
		
		}

	};

	/**
	 * Loading dialog that is paired with the timeout timer; startDialog and stopDialog always open
	 * or close the two together.
	 */
	private MyDialog mDialog = null;

	/**
	 * Message dialog from myToast, closed again before finishing.
	 */
	private MyDialog mShowDialog = null;
	
	/**
	 * One-shot timer created by each startDialog call and cancelled by stopDialog.
	 */
	private Timer timerOut;//超时计时器
	
	Person StringValue=null;
    ApConfig config=null;
	ViewGroup mainLayout=null;
	ViewGroup resultLayout=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Strings must load first, since every error path below takes its text from StringValue.
		if(!getXmlFromAssetsFile("ctestore_strings.xml")){
			Log.v(Tag, "get string xml err");
			sendHander(handler, StringValue.getCtestoreErrInit(), 4);
		}
		if(!getConfigFromAssetsFile("ctestore_apconfig.xml")){
			Log.v(Tag, "get config xml err");
			sendHander(handler, StringValue.getCtestoreErrInit(), 4);
		}
		// Platform levels below 7 get only the init error message and no screen.
		if(7 > Tools.getSDKVersionNumber()) {
			Tools.MLogV("GCSDK", "user-sdk is lower than  android sdk 2.1 ");
			sendHander(handler, StringValue.getCtestoreErrInit(), 4);
		}else{
			try {
				String imsi = getImsi();
				// The subscriber ID must start with one of two fixed prefixes; any other or
				// missing ID shows the phone-number error and ends setup here.
				if(null==imsi||(imsi.indexOf("46003") != 0&& imsi.indexOf("46005") != 0)){
					sendHander(handler, StringValue.getCtestoreErrPhonenum(),4);
					return;
				}
			} catch (Exception e) {
				Tools.MLogV("GCSDK", e.getMessage());
				sendHander(handler, StringValue.getCtestoreErrInit(), 4);
				return;
			}
	        Intent intent =getIntent();
			Bundle bundle=intent.getExtras();
			// With no extras an empty bundle is used, so the string lookups below return null and
			// fail isLong.
			if(bundle==null){
			   bundle=new Bundle();
			}

			apSecret =config.getApsecret();
			if (apSecret == null) {
				Tools.MLogV("GCSDK", "APSECRET is null");
				sendHander(handler, StringValue.getCtestoreErrInit(), 4);
				
			} else {
				appChargeId = bundle.getString("appcode");
				// A bad appcode only shows the error and setup carries on, whereas a bad channelId
				// or requestId stops before the screen is drawn.
				if (!isLong(appChargeId, this.APPCHARGEID_LENGTH)) {
					Tools.MLogV("GCSDK", "APPCODE  is err");
					sendHander(handler, StringValue.getCtestoreErrInit(), 4);
				}

				channelId = bundle.getString("channelId");
				if (!isLong(channelId, this.CHANNELID_LENGTH)) {
					Tools.MLogV("GCSDK", "APPID is null");
					sendHander(handler, StringValue.getCtestoreErrInit(), 4);
					
				} else {
					requestId =bundle.getString("requestId");
					if (!isLong(requestId, this.REQUEST_LENGTH)) {
						Tools.MLogV("GCSDK", "APPID is null");
						sendHander(handler, StringValue.getCtestoreErrInit(), 4);
					} else {
						validCode = bundle.getString("validCode");
						// Uses endsWith, so any config value ending in "true" turns test mode on.
						if(config.getTestFlag().endsWith("true")){
							testFlag = true;
						}
						phoneNum=config.getApPhoneNum();
						if(phoneNum==null||phoneNum.length()<=0){
							phoneNum=StringValue.getCtestoreApphonenum();
						}					
						
						bScreenHorizontal = bundle.getBoolean("ScreenHorizontal");
						
						
						mApName = config.getApName(); 
						mAppName = config.getAppName(); 
						mChargeName = bundle.getString("chargeName"); 
						mChargePrice = bundle.getString("price"); 
						priceType=bundle.getInt("priceType"); 
						// Must come before drawUI calls setContentView, because window features
						// cannot be requested once content is set.
						requestWindowFeature(Window.FEATURE_NO_TITLE);
						mWindowType = 0;
						drawUI();
						
						// Built after drawUI; if it were absent, a confirm tap would open the
						// loading dialog, send nothing, and end in the timeout failure.
						mDataClass = new LocalSmsSend(this, apSecret, appChargeId,requestId,channelId,validCode);

						
					}
				}
			}
		}
		
	}

	/**
	 * True only when str is non-empty, its UTF-8 form fits in len bytes and Tools.isDorL accepts
	 * it. For example a 32-character ASCII ID is 32 bytes and passes a limit of 32, while 33
	 * characters fail; multi-byte characters count more than once toward the limit.
	 */
	private boolean isLong(String str, int len) {
		boolean z = false;
		if ((str != null) && (str.length() > 0)) {
			byte[] temp;
			try {
				temp = str.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				return z;
			}
            if((temp.length <=len)&&Tools.isDorL(str))
                    z = true;
		}
		return z;
	}

	/**
	 * Wraps a text and a message code for the handler; posting is allowed from any thread, which
	 * the timer relies on. A null text leaves msg.obj null.
	 */
	private void sendHander(Handler h, String sData, int flag) {
		Message toMain = new Message();
		if (sData != null) {
			toMain.obj = sData;
		}
		toMain.what = flag;

		h.sendMessage(toMain);
	}
	/**
	 * Schedules one failure report after t milliseconds, setting resultCode to 1 and posting
	 * message 1, unless stopDialog cancels it first.
	 */
	private void timerOutStart(int t){
		timerOut = new Timer();
		timerOut.schedule(new TimerTask() {

			@Override
			public void run() {
				resultCode = 1;
				sendHander(handler, "", 1);
			}
		}, t);
	}
	/**
	 * Cancels the pending run; the field keeps the cancelled timer, and cancelling it again has no
	 * effect.
	 */
	private void timerOutStop(){
		if (timerOut != null) {
			timerOut.cancel();
		}
	}
	/**
	 * Closes any earlier dialog and timer before opening a new pair, so only one timeout is
	 * pending at a time.
	 */
	private void startDialog(String msg, int t) {
		stopDialog();
		timerOutStart(t);
		mDialog = new MyDialog(CTEStoreSDKActivity.this, msg);
	}

	private void stopDialog() {
		timerOutStop();
		if (mDialog != null) {
			mDialog.stopMyDialog();
			mDialog = null;
		}
	}

	/**
	 * Always sets RESULT_OK; the caller must read resultCode and requestId from the extras to
	 * learn the outcome.
	 */
	public void replyCalculation() {
		Intent i = new Intent();
		Bundle b = new Bundle();
		b.putInt("resultCode", resultCode);
		b.putString("requestId", requestId);
		i.putExtras(b);
		setResult(Activity.RESULT_OK, i);
		if (mShowDialog != null) {		
			mShowDialog.stopShowDialog();	
		}
		finish();
	}

	/**
	 * Replaces any open message dialog with a new one that shows msg under the asset title image.
	 */
	private void myToast(String msg) {
		if (mShowDialog != null) {		
			mShowDialog.stopShowDialog();	
		}
		mShowDialog = new MyDialog(CTEStoreSDKActivity.this,handler, msg,getImageDrawable("ctestore_tstitle"));
	}

	/**
	 * Registration happens once; later calls find mSendMessage already set and do nothing.
	 */
	private void initSendMessageBroadcast() {

		if (mSendMessage == null) {
			mSendMessage = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// Broadcasts without the matching token are ignored, which leaves the timeout
					// to settle the payment.
					if (intent == null || !smsToken.equals(intent.getStringExtra(SMS_TOKEN_EXTRA))) {
						return;
					}
					// getResultCode gives the status the radio set on the sent broadcast: OK
					// becomes success 0, generic failure becomes 2, any other error becomes 1.
					switch (getResultCode()) {
					case Activity.RESULT_OK:
						Log.v("ndk-printf", "短信发送成功");
						stopDialog();

						resultCode = 0;
						sendHander(handler, "", 2); // 支付成功
						break;
					case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
						stopDialog();
						resultCode = 2;
						sendHander(handler, "", 1); // 支付失败

						break;

					default:
						stopDialog();
						resultCode = 1;
						sendHander(handler, "", 1); // 支付失败

					}
				}
			};
			if (mSendMessage != null) {
				registerReceiver(mSendMessage, new IntentFilter(SENT_SMS_ACTION));
			}
		}
	}

	private BroadcastReceiver mReceiver = null;

	/**
	 * Registers a receiver for the delivery-report action that only logs the event.
	 */
	private void initReceiverBroadcast() {

		if (mReceiver == null) {
			mReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {

					Log.v("sms", "对方接收成功");
				}
			};
		}

		if (mReceiver != null) {
			registerReceiver(mReceiver, new IntentFilter(DELIVERED_SMS_ACTION));
		}
	}

	/**
	 * Sends a binary data message to port 0, using the same token-carrying sent intent and
	 * delivery intent as the text variant.
	 */
	private void sendSMS(String phoneNumber, byte[] message) {

		// ---sends an SMS message to another device---
		SmsManager sms = SmsManager.getDefault();

		Intent sentIntent = new Intent(SENT_SMS_ACTION);
		sentIntent.setPackage(getPackageName());
		sentIntent.putExtra(SMS_TOKEN_EXTRA, smsToken);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
		// extras, so it carries this activity's token.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
		PendingIntent deliverPI = PendingIntent.getBroadcast(this, 0, deliverIntent, 0);
		sms.sendDataMessage(phoneNumber, null, (short) 0, message, sentPI, deliverPI);
	}

	private void sendSMS(String phoneNumber, String message) {

		Log.v("ndk-printf", "" + message.length());
		SmsManager sms = SmsManager.getDefault();

		Intent sentIntent = new Intent(SENT_SMS_ACTION);
		sentIntent.setPackage(getPackageName());
		sentIntent.putExtra(SMS_TOKEN_EXTRA, smsToken);
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
		PendingIntent deliverPI = PendingIntent.getBroadcast(this, 0, deliverIntent, 0);
		// 70 characters is the single-message limit for UCS-2 text, which the suffix added by the
		// handler makes this; longer text is split by divideMessage and sent as one multipart
		// message.
		if (message.length() > 70) {
			ArrayList<String> msgs = sms.divideMessage(message);
			ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();
			deliveryIntents.add(deliverPI);
			ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
			sentIntents.add(sentPI);

			sms.sendMultipartTextMessage(phoneNumber, null, msgs, sentIntents, deliveryIntents);
		} else {
			sms.sendTextMessage(phoneNumber, null, message, sentPI, deliverPI);
		}
	}
	/**
	 * Wraps the asset PNG in a drawable, or returns null when the file cannot be read, leaving the
	 * view without that image.
	 */
	private Drawable  getImageDrawable(String fileName) {
		Drawable drawable=null;
			Bitmap image=getImageFromAssetsFile(fileName);
			if(image!=null){
			drawable=(Drawable)new BitmapDrawable(image);
		}
			return drawable;
	}
	/**
	 * Reads "ctestore/<name>.png" from assets, so a name such as "ctestore_waizbg.9" resolves to
	 * "ctestore/ctestore_waizbg.9.png". Read failures are logged and give null.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open("ctestore/"+fileName+".png");
			image = BitmapFactory.decodeStream(is);
			is.close();
        } catch (IOException e) {
            Tools.MLogE("GCSDK", "get file err :"+fileName);
			e.printStackTrace();
		}
		return image;
	}
    /**
     * Returns a nine-patch drawable only when the bitmap carries a valid nine-patch chunk;
     * otherwise it returns null, and the caller's background is then removed.
     */
    public NinePatchDrawable getNinePatchDrawable(Bitmap   bitmap) {
    	NinePatchDrawable patchy=null;
    	if(bitmap!=null){
    		byte[] chunk = bitmap.getNinePatchChunk();
    		if(chunk!=null){
    		  boolean result = NinePatch.isNinePatchChunk(chunk);
    		  if(result)
    		     patchy = new NinePatchDrawable(bitmap, chunk,  new Rect(), null);

    		}
    	}
    	return patchy;
    }
	/**
	 * Paints an opaque rounded rectangle on a transparent ARGB_8888 canvas, then draws the bitmap
	 * with SRC_IN so that only pixels inside the rounded shape remain; roundPx is the corner
	 * radius in pixels.
	 */
	public static Drawable getRoundedCornerBitmap( Bitmap bitmap, float roundPx) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
	    Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);
	    final Paint paint = new Paint();
	    final Rect rect = new Rect(0, 0, w, h);
	    final RectF rectF = new RectF(rect);
	    paint.setAntiAlias(true);
	    canvas.drawARGB(0, 255,254,0);
	    paint.setColor(0xff424242);//边框颜色
	    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect, rect, paint);
	    Drawable drawable = new BitmapDrawable(output);  
	    return drawable;
	}
	/**
	 * Parses the strings asset into StringValue only on the first call; a read or parse error is
	 * printed and does not change the returned value.
	 */
	private boolean getXmlFromAssetsFile(String fileName) {
		boolean z = true;
		if(StringValue==null){
			StringValue = new Person();
			AssetManager am = getResources().getAssets();
			try {
				InputStream is = am.open("ctestore/"+fileName);
				ReadXmlByPullService.ReadXmlByPull(is, StringValue);
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (StringValue == null) {
	
				z = false;
			}
		}
		
		return z;
	}
	/**
	 * Works like the strings loader but fills ApConfig, and a read or parse error also posts a
	 * message-dialog request with fixed text.
	 */
	private boolean getConfigFromAssetsFile(String fileName) {
		boolean z = true;
		if(config==null){
			config = new ApConfig();
			AssetManager am = getResources().getAssets();
			try {
				InputStream is = am.open("ctestore/"+fileName);
				ReadXmlByPullService.ReadXmlByPull(is, config);
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
				sendHander(handler, "loading config err",4);
			}
			if (config == null) {
	
				z = false;
			}
		}
		
		return z;
	}
  
	/**
	 * Builds the confirmation screen in code: a title bar with id 1 on top, and below it a
	 * scrolling panel above a bottom image with id 2. RelativeLayout rules refer to ids 1 to 6, so
	 * these must stay unique within their parent layouts.
	 */
	private void drawUI() {   
		// Clears any previous tree; on the first call mainLayout is null.
		if (mainLayout != null)
			mainLayout.removeAllViews();
	    mainLayout=new RelativeLayout(this);  		  
	    //绘图p0
	    //绘图p1 标题
	    mainLayout.setBackgroundColor(0);
        ViewGroup titleLayout = new RelativeLayout(this);
        titleLayout.setBackgroundDrawable(getImageDrawable("ctesotore_titlebg1"));
        titleLayout.setId(1);
        RelativeLayout.LayoutParams titleP1 = new RelativeLayout.LayoutParams(
        		LayoutParams.FILL_PARENT, 50);
        titleP1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        titleP1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        
        ImageView titleImg=new ImageView(this);
		titleImg.setImageDrawable(getImageDrawable("ctestore_titlelog"));		        
        RelativeLayout.LayoutParams titleImgP1 = new RelativeLayout.LayoutParams(
        		251, 36);
        titleImgP1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        titleImgP1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleImgP1.leftMargin = 10;
        Button  closeBtn=new Button (this);
        closeBtn.setBackgroundDrawable(getImageDrawable("ctestore_close"));	
        // Close posts message 6, which finishes with the current resultCode.
        closeBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				
				sendHander(handler, "", 6);
				
			}
		});
        RelativeLayout.LayoutParams closeBtnP1 = new RelativeLayout.LayoutParams(
        		42, 42);
        closeBtnP1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeBtnP1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        closeBtnP1.rightMargin = 10;
        
        
        //标题各组件插入
        titleLayout.addView(titleImg, titleImgP1);
        titleLayout.addView(closeBtn, closeBtnP1);
        //title读入
        
        titleLayout.setLayoutParams(titleP1);
       
        
        //绘图p1 end
        //绘图p2 窗口部分
        //背景
        ViewGroup mainRelativeLayoutView = new RelativeLayout(this);//最外层      	
		mainRelativeLayoutView.setBackgroundDrawable(getNinePatchDrawable(getImageFromAssetsFile("ctestore_waizbg.9")));	
		RelativeLayout.LayoutParams mainRelativeLayoutViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mainRelativeLayoutViewParams .addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mainRelativeLayoutViewParams .addRule(RelativeLayout.BELOW, 1);
		mainRelativeLayoutView.setLayoutParams(mainRelativeLayoutViewParams);	

		//语句部分
	    
	    //绘图p2 语句 底部图片
		ImageView bottomImg=new ImageView(this);
		bottomImg.setImageDrawable(getImageDrawable("ctestore_blog"));
		bottomImg.setId(2);	
		RelativeLayout.LayoutParams bottomImgParams = new RelativeLayout.LayoutParams(322,34);
		bottomImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		bottomImgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		bottomImgParams.rightMargin = 18;
		bottomImgParams.bottomMargin = 5;
		bottomImg.setLayoutParams(bottomImgParams);
	    
	    //绘图p2 语句 scroll
		//可滚动部分
		ViewGroup mainScrollView = new ScrollView (this);	 
		RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		scrollViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// Keeps the scroll area above the bottom image so the two do not overlap.
		scrollViewParams.addRule(RelativeLayout.ABOVE, 2);
		mainScrollView.setLayoutParams(scrollViewParams);	
		
     //  这里有装载控件了
		ViewGroup  detailView = new RelativeLayout (this);	 
		RelativeLayout.LayoutParams detailViewParams= new RelativeLayout.LayoutParams(
		                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		detailView.setLayoutParams(detailViewParams);

		ViewGroup neiZView=new RelativeLayout(this);
		neiZView.setId(5);
		neiZView.setBackgroundDrawable(getNinePatchDrawable(getImageFromAssetsFile("ctestore_neizbg.9")));	
		RelativeLayout.LayoutParams neiZViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		neiZViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		neiZViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// alignWithParent lets any rule whose anchor view is missing fall back to the parent's
		// edges.
		neiZViewParams.alignWithParent=true;
		neiZViewParams.leftMargin =18;
		neiZViewParams.rightMargin =18;
		neiZViewParams.topMargin =10;
		neiZView.setLayoutParams(neiZViewParams);

	    // title前部
	    TextView phoneNumView=new TextView(this);
	    TextView priceView=new TextView(this);
	    Button sureBtnView=new Button(this);
	    phoneNumView.setText(StringValue.getCtestoreUser()+"：");
	    phoneNumView.setId(3);
		RelativeLayout.LayoutParams phoneNumViewParams= new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		phoneNumViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		phoneNumViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		phoneNumViewParams.leftMargin =5;
		phoneNumViewParams.topMargin = 5;
		phoneNumView.setTextSize(13.0F);
		phoneNumView.setLayoutParams(phoneNumViewParams);

		// priceType 0 ends the price line with getCtestoreCi, any other value ends it with
		// getCtestoreYue; both come from the strings asset.
		if(this.priceType==0){
			priceView.setText(StringValue.getCtestoreUpay()+this.mChargeName+StringValue.getCtestoreUhuafei()+this.mChargePrice+StringValue.getCtestoreCi());
		}else{
			priceView.setText(StringValue.getCtestoreUpay()+this.mChargeName+StringValue.getCtestoreUhuafei()+this.mChargePrice+StringValue.getCtestoreYue());
		}
		 
	    
	    priceView.setId(4);
		RelativeLayout.LayoutParams priceViewParams= new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		priceViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		priceViewParams.addRule(RelativeLayout.BELOW, 3);
		priceViewParams.leftMargin =5;
		priceView.setTextSize(16.0F);
		priceView.setTextColor(Color.rgb(0xff, 0x45, 0x0));
		priceView.setLayoutParams(priceViewParams);

          sureBtnView.setId(6);
    	RelativeLayout.LayoutParams sureBtnViewParams= new RelativeLayout.LayoutParams(
    					166, 48);
    	sureBtnViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    	sureBtnViewParams.addRule(RelativeLayout.BELOW, 4);
    	sureBtnViewParams.topMargin =5;
        sureBtnView.setBackgroundDrawable(getImageDrawable("ctestore_sure"));
        // bBtnSure makes this one-shot: the first tap clears it and posts message 5, while later
        // taps only log.
        sureBtnView.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Tools.MLogV("GCSDK","sure:"+bBtnSure);
				if (bBtnSure) {
					bBtnSure = false;
					sendHander(handler, "", 5);
				}
			}
		});
    	sureBtnView.setLayoutParams(sureBtnViewParams);


	    //----------
    	LinearLayout lineBtnView = new LinearLayout(this);
		RelativeLayout.LayoutParams lineBtnParams = new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 5);
		// A 5-pixel transparent strip below button 6 gives the panel its bottom padding.
		lineBtnParams.addRule(RelativeLayout.BELOW, 6);
		lineBtnView.setBackgroundColor(0);
		lineBtnView.setLayoutParams(lineBtnParams);
    	neiZView.addView(phoneNumView);
    	neiZView.addView(priceView);
    	neiZView.addView(sureBtnView);
    	neiZView.addView(lineBtnView);
    	
    	//内部TEXT
	    LinearLayout mainTextView=new LinearLayout(this);
		RelativeLayout.LayoutParams mainTextViewParams= new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mainTextView.setOrientation(LinearLayout.VERTICAL);
		// Places the text column under panel 5 and matches its left and right edges.
		mainTextViewParams.addRule(RelativeLayout.BELOW, 5);	
		mainTextViewParams.addRule(RelativeLayout.ALIGN_LEFT, 5);
		mainTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT, 5);
		mainTextView.setLayoutParams(mainTextViewParams);

		
		//分割线
	    LinearLayout lineView=new LinearLayout(this);
		LinearLayout.LayoutParams lineParams= new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 1);
		lineView.setBackgroundColor(Color.rgb(0x9b, 0xba, 0xbf));
		lineView.setLayoutParams(lineParams);
		//短信
		TextView smsinfoView=new TextView (this);
		LinearLayout.LayoutParams smsinfoParams= new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		smsinfoView.setLayoutParams(smsinfoParams);
		smsinfoView.setText(StringValue.getCtestoreSmsinfo());
		smsinfoView.setTextSize(12.0F);

		//用户须知
        TextView callMeView = new TextView(this);        
		LinearLayout.LayoutParams callMeParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		callMeView.setLayoutParams(callMeParams);
		// Notice text with the service number placed between two string resources.
		callMeView.setText(StringValue.getCtestoreWelcome()+phoneNum+StringValue.getCtestoreWend());
		callMeView.setTextSize(12.0F);

		//appName
		LinearLayout appNameTextView=setLinearLayout(StringValue.getCtestoreAppname(),mAppName);

		//厂商
		LinearLayout apTextView=setLinearLayout(StringValue.getCtestoreApname(),mApName);

		mainTextView .addView(appNameTextView);
		mainTextView .addView(apTextView);
		mainTextView .addView(lineView);
		mainTextView .addView(smsinfoView);
		mainTextView .addView(callMeView);
		
		detailView .addView(neiZView);
		detailView .addView(mainTextView );
		mainScrollView .addView(detailView);
		
		//绘图p2 添回
		mainRelativeLayoutView.addView(bottomImg);
		mainRelativeLayoutView.addView(mainScrollView);
		//绘图p2 语句 end
		mainLayout.addView(titleLayout);
		mainLayout.addView(mainRelativeLayoutView);
		
		
		//绘图
		this.setContentView(mainLayout);
		setWindowType();//设置窗口属性
	}
	
	/**
	 * Replaces the content with the result screen, which keeps the title, background and bottom
	 * image of drawUI but fills the panel with a success or failure icon, its text and a return
	 * button. The handler sets mWindowType to 1 before calling this, so that button's message 5
	 * finishes the activity.
	 */
	private void drawResultUI(boolean resultBn) {
		if (resultLayout != null)
			resultLayout.removeAllViews();
		resultLayout = new RelativeLayout(this);
		resultLayout.setBackgroundColor(0);
		// 绘图p1 标题
		ViewGroup titleLayout = new RelativeLayout(this);

		titleLayout.setBackgroundDrawable(getImageDrawable("ctesotore_titlebg1"));
		titleLayout.setId(1);
		RelativeLayout.LayoutParams titleP1 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 50);
		titleP1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		titleP1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		ImageView titleImg = new ImageView(this);
		titleImg.setImageDrawable(getImageDrawable("ctestore_titlelog"));
		RelativeLayout.LayoutParams titleImgP1 = new RelativeLayout.LayoutParams(
				251, 36);
		titleImgP1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		titleImgP1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleImgP1.leftMargin = 10;
		
		// 标题各组件插入
		titleLayout.addView(titleImg, titleImgP1);
		// titlename读入
		titleLayout.setLayoutParams(titleP1);

		// 绘图p1 end
		// 绘图p2 窗口部分
		// 背景
		ViewGroup mainRelativeLayoutView = new RelativeLayout(this);// 最外层
		mainRelativeLayoutView
				.setBackgroundDrawable(getNinePatchDrawable(getImageFromAssetsFile("ctestore_waizbg.9")));
		RelativeLayout.LayoutParams mainRelativeLayoutViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mainRelativeLayoutViewParams.addRule(
				RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mainRelativeLayoutViewParams.addRule(RelativeLayout.BELOW, 1);
		mainRelativeLayoutView.setLayoutParams(mainRelativeLayoutViewParams);

		// 语句部分

		// 绘图p2 语句 底部图片
		ImageView bottomImg = new ImageView(this);
		bottomImg.setImageDrawable(getImageDrawable("ctestore_blog"));
		bottomImg.setId(2);
		RelativeLayout.LayoutParams bottomImgParams = new RelativeLayout.LayoutParams(
				322, 34);
		bottomImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		bottomImgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		bottomImgParams.rightMargin = 18;
		bottomImgParams.bottomMargin = 5;
		bottomImg.setLayoutParams(bottomImgParams);

		// 绘图p2 语句 scroll
		// 可滚动部分
		ViewGroup mainScrollView = new ScrollView(this);
		RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		scrollViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);
		scrollViewParams.addRule(RelativeLayout.ABOVE, 2);
		mainScrollView.setLayoutParams(scrollViewParams);

		// 这里有装载控件了
		ViewGroup detailView = new RelativeLayout(this);
		RelativeLayout.LayoutParams detailViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		detailView.setLayoutParams(detailViewParams);

		ViewGroup neiZView = new RelativeLayout(this);
		neiZView.setId(5);
		neiZView.setBackgroundDrawable(getNinePatchDrawable(getImageFromAssetsFile("ctestore_neizbg.9")));
		RelativeLayout.LayoutParams neiZViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		neiZViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		neiZViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);
		neiZViewParams.alignWithParent = true;
		neiZViewParams.leftMargin = 18;
		neiZViewParams.rightMargin = 18;
		neiZViewParams.topMargin = 10;
		neiZView.setLayoutParams(neiZViewParams);

		//内部 结果显示
		ViewGroup faceLayout=new RelativeLayout(this);
		// Id 8 anchors the return button below the icon row.
		faceLayout.setId(8);
		RelativeLayout.LayoutParams faceParams=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		faceParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		faceParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		faceParams.topMargin=5;		
		faceLayout.setLayoutParams(faceParams);
		
		ImageView faceImg = new ImageView(this);		
		TextView resultView=new TextView(this);
		faceImg.setId(3);
		if (resultBn) {
			faceImg.setImageDrawable(getImageDrawable("ctestore_success"));
			  resultView.setText(StringValue.getCtestoreTsPaysuccess());
		} else {
			faceImg.setImageDrawable(getImageDrawable("ctestore_failed"));
			resultView.setText(StringValue.getCtestoreTsPayfaild());
		}
		
		RelativeLayout.LayoutParams faceImgParams = new RelativeLayout.LayoutParams(
				67, 85);
		faceImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
		faceImgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		faceImg.setLayoutParams(faceImgParams);

		
		RelativeLayout.LayoutParams resultParams=new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		resultParams.addRule(RelativeLayout.CENTER_VERTICAL);
		   
		// The text sits to the right of the icon, which has id 3 within faceLayout.
		resultParams.addRule(RelativeLayout.RIGHT_OF, 3);
		resultView.setTextSize(16.0F);
		resultView.setLayoutParams(resultParams);
		faceLayout.addView(faceImg);
		faceLayout.addView(resultView);
        
		
		
		
		Button sureBtnView = new Button(this);
		sureBtnView.setId(6);
		RelativeLayout.LayoutParams sureBtnViewParams = new RelativeLayout.LayoutParams(
				166, 48);
		sureBtnViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.TRUE);
		sureBtnViewParams.addRule(RelativeLayout.BELOW, 8);
		sureBtnViewParams.topMargin = 5;
		sureBtnView.setBackgroundDrawable(getImageDrawable("ctestore_fanhui"));
		sureBtnView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends the same message as the confirm button, but with mWindowType at 1 it leads
				// to replyCalculation.
				sendHander(handler, "", 5);
			}
		});
		sureBtnView.setLayoutParams(sureBtnViewParams);

		// ----------
		LinearLayout lineBtnView = new LinearLayout(this);
		RelativeLayout.LayoutParams lineBtnParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 5);
		lineBtnParams.addRule(RelativeLayout.BELOW, 6);
		lineBtnView.setBackgroundColor(0);
		lineBtnView.setLayoutParams(lineBtnParams);
		neiZView.addView(faceLayout);
		neiZView.addView(sureBtnView);
		neiZView.addView(lineBtnView);

		// 内部TEXT
		LinearLayout mainTextView = new LinearLayout(this);
		RelativeLayout.LayoutParams mainTextViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mainTextView.setOrientation(LinearLayout.VERTICAL);
		mainTextViewParams.addRule(RelativeLayout.BELOW, 5);
		mainTextViewParams.addRule(RelativeLayout.ALIGN_LEFT, 5);
		mainTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT, 5);
		mainTextView.setLayoutParams(mainTextViewParams);


		// 用户须知
		TextView callMeView = new TextView(this);
		LinearLayout.LayoutParams callMeParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		callMeView.setLayoutParams(callMeParams);
		callMeView.setText(StringValue.getCtestoreWelcome()+ phoneNum+ StringValue.getCtestoreWend());
		callMeView.setTextSize(12.0F);
	
		mainTextView.addView(callMeView);
		
		detailView.addView(neiZView);
		detailView.addView(mainTextView);
		mainScrollView.addView(detailView);

		// 绘图p2 添回
		mainRelativeLayoutView.addView(bottomImg);
		mainRelativeLayoutView.addView(mainScrollView);
		// 绘图p2 语句 end
		resultLayout.addView(titleLayout);
		resultLayout.addView(mainRelativeLayoutView);

		// 绘图
		this.setContentView(resultLayout);
		setWindowType();// 设置窗口属性
	}
	/**
	 * Sizes the window from the display. With bScreenHorizontal it uses 80% of both sides,
	 * otherwise 90% of the width and 50% of the height; for a 1280 by 720 display in horizontal
	 * mode that gives 1024 by 576.
	 */
	private void setWindowType() {
		
		//设置了对话框的宽高		
		WindowManager m =getWindowManager();		
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高		
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		if(this.bScreenHorizontal){
			p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的0.8
			p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
		}else{
			p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
			p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
		}
		p.alpha = 1.0f;     //设置本身透明度		 
		p.dimAmount = 0.5f;      //设置黑暗度		 
		getWindow().setAttributes(p);     //设置生效 
	}

	
	/**
	 * Builds one horizontal row of a 13-sp label and its value, used for the app name and
	 * developer name lines.
	 */
	private LinearLayout setLinearLayout(String tag,String ctx) {
		LinearLayout appNameTextView = new LinearLayout(this);
		LinearLayout.LayoutParams linearLayoutViewParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		appNameTextView.setOrientation(LinearLayout.HORIZONTAL);
		appNameTextView.setLayoutParams(linearLayoutViewParams);
		TextView sss=new TextView (this);
		TextView  appNameView=new TextView (this);
		sss.setText(tag);
		appNameView.setText(ctx);
		sss.setTextSize(13.00f);
		appNameView.setTextSize(13.00f);
		appNameTextView.addView(sss);
		appNameTextView.addView(appNameView);
		return appNameTextView;
		
	}
	
	

	
	/**
	 * Only the sent-status receiver is unregistered, and only if message 5 created it.
	 */
	@Override
	protected void onDestroy() {

		if (mSendMessage != null) {
			unregisterReceiver(mSendMessage);
		}

		super.onDestroy();
	}

	/**
	 * Any failure while reading the subscriber ID becomes an IllegalArgumentException, which
	 * onCreate catches and reports as an init error.
	 */
	private String getImsi() {
		String imsi = null;
         try{
    		TelephonyManager telMgr = (TelephonyManager) getSystemService(Activity.TELEPHONY_SERVICE);		
    		imsi=formatDeviceString(telMgr.getSubscriberId());    	    
        }catch(Exception localException){
             throw new IllegalArgumentException("get imsi err");
        }
		return imsi;
		
	}
	/**
	 * Left-pads with zeros to at least 15 characters: a 14-digit ID gets one leading zero, a null
	 * becomes fifteen zeros and then fails the prefix check in onCreate, and longer strings are
	 * kept unchanged.
	 */
	private String formatDeviceString(String s) {
		if (s == null)
			s = "";
		while (s.length() < 15) {
			s = "0" + s;
		}
		return s;
	}
	/* 屏蔽后退键 */ 
	public boolean onKeyDown(int keyCode,KeyEvent event){ 
	    // Back is consumed, so the user leaves only through the close or return buttons, each of
	    // which finishes via replyCalculation.
	    if ((keyCode ==KeyEvent.KEYCODE_BACK)) 
	        { 
	        return true; 
	        }     
	    return super.onKeyDown(keyCode, event); 
	}  
	/**
	 * Only logs the hardware keyboard state; the orientation branches do nothing.
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
	    super.onConfigurationChanged(newConfig);
	 
	    // 检测屏幕的方向：纵向或横向
	    if (this.getResources().getConfiguration().orientation 
	             == Configuration.ORIENTATION_LANDSCAPE)  //当前为横屏， 在此处添加额外的处理代码
	    {
	 
	    }
	    else if (this.getResources().getConfiguration().orientation 
	             == Configuration.ORIENTATION_PORTRAIT)  //当前为竖屏， 在此处添加额外的处理代码
	    {
	 
	    }
	 
	    // 检测实体键盘的状态：推出或者合上
	    if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO)
	    {
	        //实体键盘处于推出状态，在此处添加额外的处理代码
	    	Tools.MLogV("GCSDK","实体键盘处于推出状态");
	    }
	    else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)
	    {
	        //实体键盘处于合上状态，在此处添加额外的处理代码
	        Tools.MLogV("GCSDK","实体键盘处于合上状态");
	    }
	}

}
