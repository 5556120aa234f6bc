/*
 * Lets the user edit a share message, pick one of the passed-in images, and post both to Sina
 * Weibo or WeChat through the Umeng social SDK. onCreate binds the views, then initData reads the
 * title, link, share type, text and image paths from the intent extras and builds a tappable grid
 * of the images that exist on disk. Tapping an image toggles it as the one attachment, tracked by
 * selectedView and mPicPath, while the editor's watcher keeps a 140-character counter and enables
 * or disables send. Pressing send routes by the share-type extra to sinaShare or wxShare, which
 * attach the image only while selectedView is set.
 */
package com.welratec.reader;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.socialize.sso.UMWXHandler;

import java.io.File;
import java.util.List;

/**
 * 类说明：新浪微博、微信分享编辑类
 */
public class ShareInfoActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private EditText mEditText;

    /**
     * Filled from the editor on each send press and read by wxShare and sinaShare as the message
     * body.
     */
    private String mContent = "";

    private Button mSendBtn;

    /**
     * Shows the characters left, or the characters over the limit in red; onTextChanged keeps it
     * current.
     */
    private TextView mTextNum;
    public static final int WEIBO_MAX_LENGTH = 140;
    /**
     * Umeng share service obtained under the descriptor "com.umeng.share", the same one the
     * settings screen uses; each share sets media on it before calling directShare.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share",
            RequestType.SOCIAL);
    // 分享类型
    public static final String SHARE_TYPE = "shareType";

    /**
     * Intent extra keys read by initData: the image paths come as a string array list, the others
     * as single strings.
     */
    public static final String EXTRA_PIC_URI = "share.pic.uri";
    public static final String EXTRA_SHARE_CONTENT = "share.content";
    public static final String EXTRA_SHARE_TITLE = "share.title";
    public static final String EXTRA_SHARE_URL = "share.targetUrl";

    /**
     * The image whose background marks it as picked, or null when none is; the share methods
     * attach an image only when this is non-null.
     */
    private View selectedView;
    /**
     * Path decoded at share time; it can be non-null while selectedView is null, for example when
     * no listed file exists, and then nothing is attached.
     */
    private String mPicPath = null;

    private String shareType;
    private String titleName;
    private String targetUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_weibo_view);

        // initView has to run first: it registers the text watcher, so the setText in initData
        // fires onTextChanged and fills the counter for the preset text.
        initView();

        initData();
    }

    public void initView() {
        mSendBtn = (Button) findViewById(R.id.btnSend);
        mSendBtn.setOnClickListener(this);

        mTextNum = (TextView) findViewById(R.id.tv_text_limit);
        mEditText = (EditText) findViewById(R.id.etEdit);
        mEditText.addTextChangedListener(this);

        View BackBtn = findViewById(R.id.back_btn);
        BackBtn.setVisibility(View.VISIBLE);
        BackBtn.setOnClickListener(this);

        findViewById(R.id.menu_btn).setVisibility(View.GONE);
    }

    public void initData() {
        // The starting intent must carry extras, since the bundle is used without a null check.
        Bundle bundle = getIntent().getExtras();
        titleName = bundle.getString(EXTRA_SHARE_TITLE);
        targetUrl = bundle.getString(EXTRA_SHARE_URL);
        ((TextView) findViewById(R.id.title_tv)).setText(titleName);
        shareType = bundle.getString(SHARE_TYPE);
        mEditText.setText(bundle.getString(EXTRA_SHARE_CONTENT));
        // A missing or empty list leaves the grid empty and mPicPath null.
        List<String> files = bundle.getStringArrayList(EXTRA_PIC_URI);
        initShareFileData(files);
    }

    private void initShareFileData(List<String> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        // The first path is the default pick until the loop below finds an existing file; the
        // pick then follows the first shown image, as selectedView does.
        mPicPath = files.get(0);
        // Images go into rows of three inside this container; the click handlers below walk its
        // rows to reset backgrounds.
        final ViewGroup fileView = (ViewGroup) findViewById(R.id.share_file_list);
        // num counts images actually shown, not paths, so it drives both the row breaks and the
        // choice of the first image as the pick.
        int num = 0;
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(5, 5, 5, 5);
        LinearLayout.LayoutParams imgaeLayoutParams = new LinearLayout.LayoutParams(
                Constant.dip2px(this, 100), Constant.dip2px(this, 100));
        imgaeLayoutParams.setMargins(10, 5, 10, 5);
        LinearLayout linearLayout = null;
        for (String path : files) {
            // A new horizontal row starts at every multiple of three shown images: images 0, 1 and
            // 2 share the first row and image 3 opens the second.
            if(num == 0 || num % 3 == 0) {
                linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(linearLayoutParams);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                fileView.addView(linearLayout);
            }
            // Paths whose file is missing get no view and don't advance num.
            final File file = new File(path);
            if (file.exists()) {
                ImageView image = new ImageView(this);
                image.setLayoutParams(imgaeLayoutParams);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setBackgroundResource(R.drawable.share_image_bg);
                // The tag carries the path so the click handler can recover it from the view
                // alone.
                image.setTag(path);
                BitmapUtils.getInstanse().setImageBitmap(path, image,
                        Constant.dip2px(this, 100), Constant.dip2px(this, 100));
                if (num == 0) {
                    image.setBackgroundResource(R.drawable.share_image_bg_select);
                    selectedView = image;
                    mPicPath = path;
                }
                linearLayout.addView(image);

                // Clicking the picked image unpicks it and clears mPicPath; clicking any other
                // image makes it the pick.
                image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        boolean isCheck = isImageSelected(v);
                        if (isCheck) {
                            mPicPath = null;
                        } else {
                            mPicPath = (String) v.getTag();
                        }
                        // Every row goes through setViewSelected, which gives all other images the
                        // plain background and toggles only the clicked one, so at most one image
                        // stays highlighted.
                        int childCount = fileView.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            ViewGroup childfileView = (ViewGroup) fileView.getChildAt(i);
                            setViewSelected(childfileView, v);
                        }

                    }
                });
                num++;
            }
        }

    }

    /**
     * Identity comparison with the current pick; the click handler reads it before setViewSelected
     * changes selectedView.
     */
    private boolean isImageSelected(View view) {
        return selectedView == view;
    }

    /**
     * isCheck is taken again for each row, but it only matters in the row that holds checkView;
     * that row flips selectedView, and every other child in every row gets the plain background.
     */
    private void setViewSelected(ViewGroup childfileView, View checkView) {
        boolean isCheck = isImageSelected(checkView);
        int childCount = childfileView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = childfileView.getChildAt(i);
            if (view == checkView) {
                view.setBackgroundResource(isCheck ? R.drawable.share_image_bg
                        : R.drawable.share_image_bg_select);
                if (isCheck) {
                    selectedView = null;
                } else {
                    selectedView = checkView;
                }
            } else {
                view.setBackgroundResource(R.drawable.share_image_bg);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                finish();
                break;
            }
            // Send refuses empty text, then dispatches on the share-type extra; a missing or
            // unknown type does nothing.
            case R.id.btnSend: {
                mContent = mEditText.getText().toString();
                if (mContent.length() == 0) {
                    Toast.makeText(this, getString(R.string.share_error), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if ("QQ".equals(shareType)) {
                        // QQ分享暂不处理
                    } else if ("SINA".equals(shareType)) {
                        sinaShare(SHARE_MEDIA.SINA);
                    } else if ("QZONE".equals(shareType)) {
                        // QQ空间分享暂不处理
                    } else if ("WEIXIN".equals(shareType)) {
                        wxShare(SHARE_MEDIA.WEIXIN, 0);
                    } else if ("WEIXIN_CIRCLE".equals(shareType)) {
                        wxShare(SHARE_MEDIA.WEIXIN_CIRCLE, 1);
                    }
                }
                break;
            }
        }
    }

    /**
     * 微信好友和微信朋友圈分享
     * 
     * @param platform 平台类型
     * @param wxOrCircle 微信或微信朋友圈分享（0为微信，1为微信朋友圈）
     */
    private void wxShare(SHARE_MEDIA platform, int wxOrCircle) {
        String appID = "YOUR_WEIXIN_APP_ID";
        // The same link goes to the platform handler and to the share content.
        String contentUrl = targetUrl;
        // 添加微信好友
        if (wxOrCircle == 0) {
            // 添加微信好友支持
            UMWXHandler wxHandler = mController.getConfig().supportWXPlatform(this, appID,
                    contentUrl);
            wxHandler.setWXTitle(titleName);

            WeiXinShareContent wxMedia = new WeiXinShareContent();
            wxMedia.setTitle(titleName);
            wxMedia.setShareContent(mContent);
            UMImage mUMImgBitmap = null;
            // The picked file is decoded here; BitmapFactory.decodeFile returns null when the file
            // can't be decoded.
            if (selectedView != null) {
                mUMImgBitmap = new UMImage(this, BitmapFactory.decodeFile(mPicPath));
                wxMedia.setShareImage(mUMImgBitmap);
            }

            wxMedia.setTargetUrl(targetUrl);
            mController.setShareMedia(wxMedia);
        } else {
            // 添加微信朋友圈
            UMWXHandler circleHandler = mController.getConfig().supportWXCirclePlatform(this, appID,
                    contentUrl);
            // Circle shares put the app name on the handler and keep the share title on the
            // content, whereas friend shares use the share title for both.
            circleHandler.setCircleTitle(getResources().getString(R.string.app_name));

            CircleShareContent circleMedia = new CircleShareContent();
            circleMedia.setTitle(titleName);
            circleMedia.setShareContent(mContent);
            circleMedia.setTargetUrl(targetUrl);
            UMImage mUMImgBitmap = null;
            if (selectedView != null) {
                mUMImgBitmap = new UMImage(this, BitmapFactory.decodeFile(mPicPath));
                circleMedia.setShareImage(mUMImgBitmap);
            }

            mController.setShareMedia(circleMedia);
        }

        // directShare posts whatever media the controller holds, so setShareMedia above must come
        // first; both callbacks are empty, so no result is shown to the user.
        mController.directShare(this, platform, new SocializeListeners.SnsPostListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(SHARE_MEDIA arg0, int arg1, SocializeEntity arg2) {

            }

        });

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Counts the whole editor text, not the changed range: up to 140 characters it shows what
     * remains in gray and enables send, above that it shows the overflow in red and disables send.
     * For example, 150 characters shows 10 in red with send disabled, and exactly 140 shows 0 with
     * send enabled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final String mText = mEditText.getText().toString();
        int len = mText.length();
        if (len <= WEIBO_MAX_LENGTH) {
            len = WEIBO_MAX_LENGTH - len;
            mTextNum.setTextColor(getResources().getColor(R.color.text_num_gray));
            if (!mSendBtn.isEnabled()) {
                mSendBtn.setEnabled(true);
            }
        } else {
            len = len - WEIBO_MAX_LENGTH;
            mTextNum.setTextColor(0xffff0000);
            if (mSendBtn.isEnabled()) {
                mSendBtn.setEnabled(false);
            }
        }
        mTextNum.setText(String.valueOf(len));
    }

    public void sinaShare(SHARE_MEDIA platform) {
        // Text is read again here, so this empty check repeats the one in onClick.
        mContent = mEditText.getText().toString();
        if (mContent.length() == 0) {
            Toast.makeText(this, getString(R.string.share_error), Toast.LENGTH_SHORT).show();
        } else {
            // Whether to post or to authorize first is decided by OauthHelper, not by the flag
            // that AppSetting stores.
            boolean isOauth = OauthHelper.isAuthenticated(this, platform);
            if (isOauth) {// 已经授权过
                SinaShareContent sinaContent = new SinaShareContent();
                sinaContent.setTitle(titleName);
                sinaContent.setTargetUrl(targetUrl);
                UMImage mUMImgBitmap = null;
                if (selectedView != null) {
                    mUMImgBitmap = new UMImage(this, BitmapFactory.decodeFile(mPicPath));
                    sinaContent.setShareImage(mUMImgBitmap);
                }
                // The posted text is the title, a space, then the edited message.
                sinaContent.setShareContent(titleName + " " + mContent);
                mController.setShareMedia(sinaContent);

                mController.directShare(this, platform, new SocializeListeners.SnsPostListener() {

                    @Override
                    public void onStart() {
                        Toast.makeText(ShareInfoActivity.this, "分享开始", 2000).show();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA arg0, int arg1, SocializeEntity arg2) {
                        Toast.makeText(ShareInfoActivity.this, "分享完成", 2000).show();
                    }

                });
            } else {// 没有授权过，先授权

                // Without authorization this only runs the OAuth flow and stores the "sina" flag
                // on success; the message isn't posted, so the user has to press send again.
                mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA arg0) {
                        Toast.makeText(ShareInfoActivity.this, "授权开始", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
                        Toast.makeText(ShareInfoActivity.this, "授权错误", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
                        Toast.makeText(ShareInfoActivity.this, "授权完成", Toast.LENGTH_SHORT).show();
                        // 设置中心更新微博授权状态
                        AppSetting.setShareSetting(ShareInfoActivity.this, "sina", true);

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA arg0) {
                        Toast.makeText(ShareInfoActivity.this, "授权取消", Toast.LENGTH_SHORT).show();

                    }

                });
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the view references and the picked image before the base teardown.
        mSendBtn = null;
        mTextNum = null;
        mEditText = null;
        selectedView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    };

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    };
}
