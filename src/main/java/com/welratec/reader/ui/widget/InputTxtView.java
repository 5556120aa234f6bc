/*
 * Compound input row with a label, an edit field, a clear icon and a show-password check box, all
 * taken from the inflated lay_input_txt layout. init reads the InputTxtStyle XML attributes and
 * pushes each value it finds through the public setters, which callers can also use later. Two
 * listeners keep the clear icon in step with the field: the text watcher reacts to every edit and
 * the focus listener to focus changes. clearContent empties the field, and the watcher then hides
 * the icon. Checking the box switches the field between masked and visible password input.
 */
package com.welratec.reader.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.lib.common.DensityUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;

/**
 * 包括 TextView ,clearIconButton，EditText，控制对应的styleable 属性
 * 显示文本 {@link InputTxtView#setLabelTxt(String) setLabelTxt}
 * 显示文本颜色{@link InputTxtView#setLabelColor(int) setLabelColor}
 * 显示文本大小{@link InputTxtView#setLabelSize(float) setLabelSize}
 * 输入文本提示 {@link InputTxtView#setConHintTxt(String) setConHintTxt}
 * 输入文本 {@link InputTxtView#setConTxt(String) setConTxt}
 * 输入文本颜色 {@link InputTxtView#setConTxtColor(int) setConTxtColor}
 * 输入文本大小 {@link InputTxtView#setConTxtSize(float) setConTxtSize}
 * 输入文本最大长度 {@link InputTxtView#setConTxtLen(int) setConTxtLen}
 */

public class InputTxtView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * These four fields are filled by ButterKnife.bind in init and must stay non-private, because
     * the binder assigns them directly.
     */
    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.iv_clear_content)
    ImageView ivClearContent;
    @Bind(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    /**
     * Default for absent color and integer attributes; for conTxtLen it fails the
     * greater-than-zero test below, so no length filter is set.
     */
    private static final int NO_VALUE = -1;
    private static final int UNIT_VALUE = 1;

    public InputTxtView(Context context) {
        super(context);
        init(context, null);
    }

    public InputTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InputTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Inflation must come before ButterKnife.bind, because the bound views exist only once
     * lay_input_txt has been added to this layout; with null attrs, only the listeners at the end
     * are attached.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lay_input_txt, this);
        ButterKnife.bind(this);
        // Declared outside the attrs branch so the listeners below get false when no attributes
        // are given.
        boolean isPasswordMode = false;

        if (attrs != null) {
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.InputTxtStyle);
            String labelTxt = attr.getString(R.styleable.InputTxtStyle_labelTxt);
            // A color is applied only when its attribute is present, so any color given in XML,
            // opaque white included, is used.
            int labelColor = attr.getColor(R.styleable.InputTxtStyle_labelColor, NO_VALUE);
            // getDimension returns pixels already scaled from dp or sp; the -1 default makes the
            // size test below skip an absent attribute.
            float labelSize = attr.getDimension(R.styleable.InputTxtStyle_labelSize, -1);
            String conTxt = attr.getString(R.styleable.InputTxtStyle_conTxt);
            String conHintTxt = attr.getString(R.styleable.InputTxtStyle_conHintTxt);
            int conTxtColor = attr.getColor(R.styleable.InputTxtStyle_conTxtColor, NO_VALUE);
            int conHintTxtColor = attr.getColor(R.styleable.InputTxtStyle_conHintTxtColor, NO_VALUE);
            float conTxtSize = attr.getDimension(R.styleable.InputTxtStyle_conTxtSize, -1);
            int conTxtLen = attr.getInt(R.styleable.InputTxtStyle_conTxtLen, NO_VALUE);
            // A default of 0 is TYPE_NULL, so an absent or zero type leaves the field's input type
            // as the layout set it.
            int conTxtType = attr.getInt(R.styleable.InputTxtStyle_conTxtType, 0);
            isPasswordMode = attr.getBoolean(R.styleable.InputTxtStyle_isPasswordMode, false);

            // Empty strings are skipped, so an attribute given as empty text does not replace the
            // layout's text.
            if (!StringUtils.isEmpty(labelTxt)) {
                setLabelTxt(labelTxt);
            }
            if (!StringUtils.isEmpty(conTxt)) {
                setConTxt(conTxt);
            }
            if (!StringUtils.isEmpty(conHintTxt)) {
                setConHintTxt(conHintTxt);
            }
            if (attr.hasValue(R.styleable.InputTxtStyle_labelColor)) {
                setLabelColor(labelColor);
            }
            if (labelSize > 0) {
                setLabelSize(labelSize);
            }
            if (attr.hasValue(R.styleable.InputTxtStyle_conTxtColor)) {
                setConTxtColor(conTxtColor);
            }
            if (attr.hasValue(R.styleable.InputTxtStyle_conHintTxtColor)) {
                setConHintTxtColor(conHintTxtColor);
            }
            if (conTxtSize > 0) {
                setConTxtSize(conTxtSize);
            }
            if (conTxtLen > 0) {
                setConTxtLen(conTxtLen);
            }
            if (conTxtType > 0) {
                setConTxtType(conTxtType);
            }
            // Runs after setConTxtType, so in password mode the password input type replaces any
            // conTxtType.
            if (isPasswordMode) {
                hidePasswordText();
            }
            // After recycle the TypedArray must not be read again, so every value is extracted
            // above first.
            attr.recycle();
        }
        // Listeners are added after the XML text has been set, so that initial text does not pass
        // through the watcher.
        cbShowPwd.setOnCheckedChangeListener(this);
        etContent.addTextChangedListener(new ClearIconTextWatcher(ivClearContent, isPasswordMode, cbShowPwd));
        etContent.setOnFocusChangeListener(new ClearIconFocusListener(ivClearContent, isPasswordMode, cbShowPwd));
    }

    public void setLabelTxt(String labelTxt) {
        tvLabel.setText(labelTxt);
    }

    public void setLabelTxt(int txtResId) {
        tvLabel.setText(txtResId);
    }

    public void setLabelSize(float labelSize) {
        // Takes pixels: TextView.setTextSize(float) reads its argument as sp, so the value is
        // first converted with DensityUtils.px2sp; init passes the pixel value from getDimension.
        tvLabel.setTextSize(DensityUtils.px2sp(getContext(), labelSize));
    }

    public void setLabelColor(int labelColor) {
        tvLabel.setTextColor(labelColor);
    }

    public void setConTxt(String conTxt) {
        etContent.setText(conTxt);
    }

    public void setConHintTxt(String conHintTxt) {
        etContent.setHint(conHintTxt);
    }

    public void setConTxtSize(float conTxtSize) {
        // Same pixel-to-sp conversion as setLabelSize; callers pass pixels.
        etContent.setTextSize(DensityUtils.px2sp(getContext(), conTxtSize));
    }

    public void setConTxtLen(int conTxtLen) {
        // Replaces every filter already on the field with a single LengthFilter; for example 11
        // allows at most 11 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(conTxtLen)};
        etContent.setFilters(filters);
    }

    public void setConTxtType(int conTxtType) {
        etContent.setInputType(conTxtType);
    }

    public void setConTxtColor(int conTxtColor) {
        etContent.setTextColor(conTxtColor);
    }

    public void setConHintTxtColor(int conHintTxtColor) {
        etContent.setHintTextColor(conHintTxtColor);
    }

    public String getRawConTxt() {
        // Returns the text as typed, spaces included; getConTxt trims, so "  ab " gives "  ab "
        // here and "ab" there.
        return etContent.getText().toString();
    }

    public String getConTxt() {
        return etContent.getText().toString().trim();
    }

    public void addContentTextWatcher(TextWatcher contentWatcher) {
        etContent.addTextChangedListener(contentWatcher);
    }

    public void setContentInputType(int state) {
        etContent.setInputType(state);
    }

    public void setInputTxtViewBg(int bgRes) {
        setBackgroundResource(bgRes);
    }

    /**
     * 输入框输入文本处理的TextWatcher监听，控制显示清空按钮
     */
    class ClearIconTextWatcher implements TextWatcher {
        /**
         * The icon's visibility follows whether the text is empty after each change, whatever the
         * focus; INVISIBLE keeps the icon's space in the layout.
         */
        View clearIcon;
        boolean isPasswordMode;
        View cbShowPwd;

        public ClearIconTextWatcher(View clearIcon, boolean isPasswordMode, View cbShowPwd) {
            this.clearIcon = clearIcon;
            this.isPasswordMode = isPasswordMode;
            this.cbShowPwd = cbShowPwd;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the untrimmed text, while the focus listener trims before its check.
            if (StringUtils.isEmpty(s.toString())) {
                clearIcon.setVisibility(INVISIBLE);
            } else {
                clearIcon.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * 输入框焦点变化处理的FocusChangeListener监听，控制显示清空按钮
     */
    class ClearIconFocusListener implements OnFocusChangeListener {
        /**
         * On gaining focus the icon shows only when the trimmed text is non-empty; on losing focus
         * it is always hidden.
         */
        View clearIcon;
        boolean isPasswordMode;
        View cbShowPwd;

        public ClearIconFocusListener(View clearIcon, boolean isPasswordMode, View cbShowPwd) {
            this.clearIcon = clearIcon;
            this.isPasswordMode = isPasswordMode;
            this.cbShowPwd = cbShowPwd;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because this listener is registered only on etContent.
            String txt = ((EditText) v).getText().toString().trim();
            if (hasFocus) {
                if (!StringUtils.isEmpty(txt)) {
                    clearIcon.setVisibility(VISIBLE);
                } else {
                    clearIcon.setVisibility(INVISIBLE);
                }
            } else {
                clearIcon.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 隐藏密码内容，显示密码按钮
     */
    private void hidePasswordText() {
        // The check box becomes visible only here, so it appears once password mode has been
        // applied.
        cbShowPwd.setVisibility(VISIBLE);
        // The password variation combined with TYPE_CLASS_TEXT makes the field mask its
        // characters.
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        etContent.setInputType(inputType);
    }

    /**
     * 设置纯数字类型输入
     */
    public void setNumericInputType() {
        int inputType = InputType.TYPE_CLASS_NUMBER;
        etContent.setInputType(inputType);
    }

    /**
     * 明文显示密码
     */
    private void showPasswordText() {
        // Combined with TYPE_CLASS_TEXT, like hidePasswordText.
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        etContent.setInputType(inputType);
    }


    /**
     * Setting empty text runs ClearIconTextWatcher, which then hides the icon.
     */
    @OnClick(R.id.iv_clear_content)
    public void clearContent(View view) {
        etContent.setText("");
    }

    /**
     * Checked shows the password as plain text and unchecked masks it again; this view is
     * registered as the check box's listener in init.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            showPasswordText();
        } else {
            hidePasswordText();
        }
        //将光标移到文本末尾
        etContent.setSelection(etContent.length());
    }
}
