/*
 * Declares a bare activity that names TemplatePresenter as its presenter class through nucleus's
 * RequiresPresenter annotation and uses a_template as its layout. onCreate adds nothing to the
 * base behaviour.
 */
package com.welratec.reader.ui.activity;

import android.os.Bundle;

import com.welratec.base.ui.activity.BaseHoldBackActivity;
import com.welratec.reader.R;
import com.welratec.reader.ui.presenter.TemplatePresenter;

@nucleus.factory.RequiresPresenter(TemplatePresenter.class)
public class TemplateActivity extends BaseHoldBackActivity<TemplatePresenter> {

    private final static String CLASS_NAME = TemplateActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.a_template;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
