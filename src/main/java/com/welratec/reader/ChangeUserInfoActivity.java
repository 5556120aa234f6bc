/*
 * Lets the user edit one profile field, chosen by the "userType" extra: nickname, user name,
 * phone, post code, password or shipping address. For the text fields, loadData fills the input
 * from the intent extras. Submit validates the input, builds signed request parameters and posts
 * them; when the server reports success, the screen finishes and storeChangedInfo writes the value
 * to the local account table on a background thread. For an address, loadAddress fetches
 * provinces, cities and regions one level at a time, and the field level records the depth. Back
 * navigation steps level down through backSuperior until it reaches zero, and then the screen
 * closes.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.AddressListAdapter;
import com.welratec.reader.bean.Address;
import com.welratec.reader.bean.AddressInfo;
import com.welratec.reader.bean.Basebean;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ParamsUtils;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ChangeUserInfoActivity extends BaseActivity {
	private String userType;
	private Bundle bundle;
	/**
	 * Depth of the address picker: 1 is provinces, 2 cities, 3 regions and 4 the detail-address
	 * entry. Item clicks raise it before loading, while backSuperior and failed loads lower it. In
	 * the text modes it stays at 1, so one back step reaches 0 and closes.
	 */
	private int level = 1;
	private String province;
	private String city;
	private String region;
	private List<AddressInfo> provinces;
	private List<AddressInfo> citys;
	private List<AddressInfo> regions;
	private Button submitBtn = null;
	private EditText userInfo = null;
	private TextView area;
	private ListView listView;
	private AddressListAdapter adapter;
	/**
	 * Caches keyed by the encoded parent name passed to loadAddress, so revisiting a province or
	 * city reuses its list without a request. onDestroy sets them to null, and the address
	 * response handler checks citysMap for null.
	 */
	private Map<String, List<AddressInfo>> citysMap = new HashMap<String, List<AddressInfo>>();
	private Map<String, List<AddressInfo>> regionsMap = new HashMap<String, List<AddressInfo>>();
	/**
	 * Kept from submit so storeChangedInfo can write the same text locally after the server
	 * confirms.
	 */
	private Editable userInfoText = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_userinfo_activity);
		initPage();
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// 返回上层，已在最上层时关闭页面
			if (backSuperior()) {
				finish();
			}
			break;
		case R.id.btn_submit:
			closeKeyboard();// 关闭键盘
			changeUserInfo();
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化页面
	 */
	public void initPage() {
		bundle = getIntent().getExtras();
		String titleName = bundle.getString("titleName");
		userType = bundle.getString("userType");

		// 如果为不是收货地址则打开键盘
		if (!Constant.InfoType.ADDRESS.getType().equals(userType)) {
			openKeyboard();
		}

		listView = (ListView) findViewById(R.id.address_listview);
		userInfo = (EditText) findViewById(R.id.user_info);

		// Password mode shows three password fields instead of the single input. Address mode
		// hides the input and submit until a region is picked. Phone and post code use phone-style
		// input.
		if (Constant.InfoType.PASSWORD.getType().equals(userType)) {
			findViewById(R.id.password_layout).setVisibility(View.VISIBLE);
			userInfo.setVisibility(View.GONE);
		} else if (Constant.InfoType.ADDRESS.getType().equals(userType)) {
			userInfo.setVisibility(View.GONE);
			// submitBtn is assigned only here, so it is non-null only in address mode, which is
			// the only mode whose later steps use it.
			submitBtn = (Button) findViewById(R.id.btn_submit);
			submitBtn.setVisibility(View.GONE);
		} else if (Constant.InfoType.PHONE.getType().equals(userType)
				|| Constant.InfoType.POST_CODE.getType().equals(userType)) {
			userInfo.setInputType(InputType.TYPE_CLASS_PHONE);
		}

		setTitle(titleName);
		View view = findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		findViewById(R.id.btn_submit).setOnClickListener(this);// 提交按钮
		listView.setOnItemClickListener(new AddressOnItemClickListener());
	}

	/**
	 * 打开键盘
	 */
	private void openKeyboard() {
		// 打开软键盘
		Timer timer = new Timer();
		// Runs once, 500 ms later, on the Timer's own thread; toggleSoftInput shows the keyboard
		// if it is hidden.
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 500);
	}

	/**
	 * 关闭键盘
	 */
	private void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(userInfo.getWindowToken(), 0);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// In password mode the value stays null. In address mode no text is set; the province
		// request starts instead.
		String userInfos = null;
		if (Constant.InfoType.NICK_NAME.getType().equals(userType)) {
			userInfos = bundle.getString("nickName");
		} else if (Constant.InfoType.USER_NAME.getType().equals(userType)) {
			userInfos = bundle.getString("userName");
		} else if (Constant.InfoType.PHONE.getType().equals(userType)) {
			userInfos = bundle.getString("phone");
		} else if (Constant.InfoType.POST_CODE.getType().equals(userType)) {
			userInfos = bundle.getString("postCode");
		}else if (Constant.InfoType.ADDRESS.getType().equals(userType)) {
			loadAddress(null);
		}
		
		if(!Constant.InfoType.ADDRESS.getType().equals(userType))
			userInfo.setText(userInfos);
	}

	/**
	 * 获取区域
	 */
	private String getArea(String province, String city, String region) {
		// Joins the three names with single spaces, e.g. "A", "B", "C" gives "A B C"; a null part
		// appears as "null".
		StringBuilder sb = new StringBuilder(province);
		sb.append(" ").append(city).append(" ").append(region);
		return sb.toString();
	}

	/**
	 * 获取地址
	 * 
	 * @param area 上级地区名称
	 */
	private void loadAddress(String area) {

		// 检查网络
		if (!NetWorkTool.isAccessNetwork(this)) {
			// The item click has already raised level, so without a network it is stepped back.
			// The floor of 1 keeps the province level.
			Constant.setNetwork(this);
			if (level > 1) {
				level--;
			}
		} else {

			openDialog();

			StringBuilder sign = new StringBuilder();
			RequestParams requestParams = new RequestParams();
			// At level 1 no area is added to the signature. At levels 2 and 3 a cached list is
			// shown directly, and the dialog opened above is closed before returning.
			if (level == 1) {
				requestParams
						.put("method", getString(R.string.getProvinceList));
			} else if (level == 2) {
				if (citysMap.containsKey(area)) {
					citys = citysMap.get(area);
					adapter = new AddressListAdapter(ChangeUserInfoActivity.this,
							citysMap.get(area));
					listView.setAdapter(adapter);
					closeDialog();
					return;
				}
				requestParams.put("method", getString(R.string.getCityList));
				requestParams.put("province", area);
				sign.append(area);
			}else if (level == 3) {
				if (regionsMap.containsKey(area)) {
					regions = regionsMap.get(area);
					adapter = new AddressListAdapter(ChangeUserInfoActivity.this,
							regionsMap.get(area));
					listView.setAdapter(adapter);
					closeDialog();
					return;
				}
				requestParams.put("method", getString(R.string.getRegionList));
				// province holds the raw name taken from the earlier click, while area is the
				// encoded city name.
				requestParams.put("province", province);
				requestParams.put("city", area);
				sign.append(area);
			}

			// The signature is MD5 of the parent area (if any), then Constant.KEY, then a fixed
			// suffix.
			sign.append(Constant.KEY).append("SIGN_SALT_PLACEHOLDER");

			requestParams.put("mobileType", "0");
			requestParams.put("key", Constant.KEY);
			requestParams.put("sign", MD5Util.getMD5Encoding(sign.toString()));
			requestParams.put("fileType", "json");

			// 发送post异步请求
			SpiderHttpClient.post(ChangeUserInfoActivity.this,
					getString(R.string.readerUserMethod), requestParams,
					new GsonHttpResponseHandler<Address>(Address.class) {
						@Override
						public void onSuccess(Address bean) {
							// A response that arrives after onDestroy finds citysMap null and does
							// nothing.
							if (citysMap == null) {
								return;
							}

							// level is read when the response arrives, and the list is stored and
							// cached under that level.
							if (isRequestSuccess(bean.getResult())) {
								if (level == 1){
									provinces = bean.getAddressInfo();
								}else if(level == 2) {
									citys = bean.getAddressInfo();
									citysMap.put(area, citys);
								}else if(level == 3) {
									regions = bean.getAddressInfo();
									regionsMap.put(area, regions);
								}

								adapter = new AddressListAdapter(ChangeUserInfoActivity.this, bean
										.getAddressInfo());
								listView.setAdapter(adapter);
								listView.setVisibility(View.VISIBLE);
							} else {
								// A non-success result steps level back, so the next click reloads
								// the same level.
								networkHint();
								if (level > 1) {
									level--;
								}
							}
							closeDialog();
						}

						@Override
						public void onFailure(Throwable error) {
							closeDialog();
							if (level > 1) {
								level--;
							}
							showToast(R.string.network_error);
						}
					});
		}
	}

	/**
	 * 获取字符个数
	 */
	private int getCharacterNumber(String userInfo) {
		int valueLength = 0;
		try {
			// Counts GB18030 bytes: ASCII characters take 1 byte and common Chinese characters
			// take 2, so "abc" gives 3 and two Chinese characters give 4. It returns 0 if the
			// charset is unavailable.
			valueLength = userInfo.getBytes("GB18030").length;
		} catch (UnsupportedEncodingException e) {
		}
		return valueLength;
	}

	/**
	 * 修改用户信息
	 */
	private void changeUserInfo() {

		// 检查网络
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
		} else {

			// 获取用户名
			String userName = AppSetting.getUserName(this);
			StringBuilder sign = new StringBuilder();
			sign.append(userName);
			RequestParams requestParams = new RequestParams();
			requestParams.put("mobileType", "0");
			requestParams.put("method", getString(R.string.changeUserInfo));
			if (Constant.InfoType.PASSWORD.getType().equals(userType)) {
				Editable oldPassword = ((EditText) findViewById(R.id.old_password))
						.getText();
				Editable newPassword = ((EditText) findViewById(R.id.new_password))
						.getText();
				Editable againPassword = ((EditText) findViewById(R.id.again_password))
						.getText();

				// The checks run in order (at least 6 characters, different from the old password,
				// confirmation matches), and the first failure shows a toast and returns before
				// any request.
				if (newPassword.length() < 6) {
					showToast(R.string.length_error_message);
					return;
				} else if (oldPassword.toString().equals(newPassword.toString())) {
					showToast(R.string.old_error_message);
					return;
				} else if (!againPassword.toString().equals(
						newPassword.toString())) {
					showToast(R.string.again_error_message);
					return;
				}

				// Passwords go into the signature and the parameters as raw text, not encoded.
				sign.append(oldPassword.toString())
						.append(newPassword.toString());
				requestParams.put("oldPassword", oldPassword.toString());
				requestParams.put("newPassword", newPassword.toString());
			} else {
				// 获取文本框的输入信息
				userInfoText = userInfo.getText();
				
				//对信息进行转码处理
				String userInfos = ParamsUtils.encode(userInfoText.toString());
				
				// The encoded text is sent as alias, name or address, but phone and post code send
				// the raw text. The signature always appends the encoded text.
				if (Constant.InfoType.NICK_NAME.getType().equals(userType)) {

					// 判断输入的字数是否大于14个字符
					int valueLength = getCharacterNumber(userInfoText.toString());
					// The limit of 14 bytes allows, for example, 14 Latin letters or 7 common
					// Chinese characters.
					if (valueLength > 14) {
						showToast(R.string.nick_format_error);
						return;
					}

					requestParams.put("alias", userInfos);
				} else if (Constant.InfoType.USER_NAME.getType().equals(userType)) {
					requestParams.put("name", userInfos);
				} else if (Constant.InfoType.PHONE.getType().equals(userType)) {
					if (!StringUtils.isMobilePhone(userInfoText.toString())) {
						showToast(R.string.phone_format_error);
						return;
					}

					requestParams.put("mobile", userInfoText.toString());
				} else if (Constant.InfoType.POST_CODE.getType().equals(userType)) {
					if (!StringUtils.isPostCode(userInfoText.toString())) {
						showToast(R.string.postcode_format_error);
						return;
					}

					requestParams.put("zip", userInfoText.toString());
				} else if (Constant.InfoType.ADDRESS.getType().equals(userType)) {
					// province, city and region are set by the list clicks. Their encoded forms go
					// both into the parameters and, in that order, into the signature ahead of the
					// address text.
					requestParams.put("province", ParamsUtils.encode(province));
					requestParams.put("city", ParamsUtils.encode(city));
					requestParams.put("region", ParamsUtils.encode(region));
					requestParams.put("address", userInfos);
					sign.append(ParamsUtils.encode(province))
					.append(ParamsUtils.encode(city))
					.append(ParamsUtils.encode(region));
				}

				sign.append(userInfos);
			}

			sign.append(Constant.KEY).append("SIGN_SALT_PLACEHOLDER");

			requestParams.put("username", userName);
			requestParams.put("key", Constant.KEY);
			requestParams.put("sign", MD5Util.getMD5Encoding(sign.toString()));
			requestParams.put("fileType", "json");

			// 发送post异步请求
			SpiderHttpClient.post(ChangeUserInfoActivity.this,
					getString(R.string.readerUserMethod), requestParams,
					new GsonHttpResponseHandler<Basebean>(Basebean.class) {
						@Override
						public void onSuccess(Basebean bean) {
							// showMessage finishes the screen on success, and the local sync then
							// runs from the same success check.
							showMessage(bean);
							if (isRequestSuccess(bean.getResult())) {
								storeChangedInfo();
							}
						}

						@Override
						public void onFailure(Throwable error) {
							showToast(R.string.network_error);
						}
					});
		}
	}

	/**
	 * 同步到本地数据库
	 */
	private void storeChangedInfo() {
		// Passwords are never written to the local account table.
		if (!Constant.InfoType.PASSWORD.getType().equals(userType)) {
			final SQLiteUtil sqllite = new SQLiteUtil(this);
			// 修改用户信息同步到本地数据库
			new Thread(new Runnable() {
				@Override
				public void run() {
					String userInfoType = null;
					// 获取用户ID
					String userId = AppSetting.getUserID(ChangeUserInfoActivity.this);
					// Each mode maps to a column name passed to updateMyAccount. Address mode also
					// writes the province, city and region parts before the ADDRESS text.
					if (Constant.InfoType.USER_NAME.getType().equals(userType)) {
						userInfoType = "name".toUpperCase();
					} else if (Constant.InfoType.NICK_NAME.getType().equals(
							userType)) {
						userInfoType = "NICK_NAME";
					} else if (Constant.InfoType.PHONE.getType().equals(userType)) {
						userInfoType = "PHONE";
					} else if (Constant.InfoType.POST_CODE.getType().equals(
							userType)) {
						userInfoType = "POST_CODE";
					}else if (Constant.InfoType.ADDRESS.getType().equals(
							userType)) {
						userInfoType = "ADDRESS";
						sqllite.updateMyAccount("PROVINCE", province, userId);
						sqllite.updateMyAccount("CITY", city, userId);
						sqllite.updateMyAccount("REGION", region, userId);
						level = 0;
					}

					sqllite.updateMyAccount(userInfoType, userInfoText.toString(), userId);
				}
			}).start();
		}
	}

	/**
	 * 修改信息消息显示
	 */
	private void showMessage(Basebean basebean) {
		if (isRequestSuccess(basebean.getResult())) {
			finish();
			if (Constant.InfoType.PASSWORD.getType().equals(userType)) {
				showToast(R.string.change_password_success);
			} else {
				showToast(R.string.change_success);
			}
		} else {
			// 密码修改错误
			if (Constant.InfoType.PASSWORD.getType().equals(userType)) {
				// On a failed password change, only the result "006" gets the old-password
				// message; every other result gets the generic password error.
				if (basebean.getResult().equals("006")) {
					showToast(R.string.old_password_error);
				} else {
					showToast(R.string.change_password_error);
				}
			} else {
				networkHint();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Setting citysMap to null here is what the pending address response checks before it
		// touches the list.
		userType = null;
		bundle = null;
		citys = null;
		provinces = null;
		regionsMap = null;
		citysMap = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键：已在最上层时交给系统处理，否则返回上层；其余按键都被消费
		if (keyCode == KeyEvent.KEYCODE_BACK && backSuperior()) {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * 返回上层
	 */
	private boolean backSuperior() {
		boolean flag = true;
		// level is lowered first. From detail entry, 4 becomes 3, which restores the region list
		// and hides the input, submit and area text. Then 3 becomes 2 (cities), 2 becomes 1
		// (provinces), and 1 becomes 0, which returns true.
		level--;
		if (level > 0) {
			
			if(level == 3){
				// 关闭键盘
				closeKeyboard();
				adapter = new AddressListAdapter(ChangeUserInfoActivity.this, regions);
				listView.setVisibility(View.VISIBLE);
				userInfo.setVisibility(View.GONE);
				submitBtn.setVisibility(View.GONE);
				area.setVisibility(View.GONE);
			}else if (level == 2) {
				// 关闭键盘
				closeKeyboard();
				// The city and province lists come from the fields saved when they were loaded or
				// taken from the cache.
				adapter = new AddressListAdapter(ChangeUserInfoActivity.this, citys);
			} else if (level == 1){
				adapter = new AddressListAdapter(ChangeUserInfoActivity.this, provinces);
			}
			listView.setAdapter(adapter);
			flag = false;
		}
		return flag;
	}

	/**
	 * 收获地址列表ListView点击事件
	 * 
	 */
	private class AddressOnItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterview, View view,
				int position, long id) {
			TextView areaView = (TextView) view.findViewById(R.id.address_name);
			// The clicked name is stored for the current level. Below level 3 the picker goes one
			// level deeper and loads the children of the encoded name; at level 3 it moves to
			// detail entry at level 4.
			if (level == 1) {
				province = areaView.getText().toString();
			} else if (level == 2) {
				city = areaView.getText().toString();
			} else if (level == 3) {
				region = areaView.getText().toString();
			}

			if (level < 3) {
				level++;
				loadAddress(ParamsUtils.encode(areaView.getText().toString()));
			} else {
				level++;
				String areaValue =  getArea(province,city,region);
				
				area = (TextView) findViewById(R.id.area);
				area.setVisibility(View.VISIBLE);
				area.setText(areaValue);
				
				listView.setVisibility(View.GONE);
				userInfo.setVisibility(View.VISIBLE);
				
				// Margins are given in pixels: 15 left and right, 5 on top.
				LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(15, 5, 15, 0);
				userInfo.setLayoutParams(params);
				
				// Prefills the detail field with the address passed in the extras.
				userInfo.setText(bundle.getString("address"));
				submitBtn.setVisibility(View.VISIBLE);
				
				openKeyboard();
			}
		}
	}
}
