/*
 * Binds and clears the three views of BaseWapOAuthActivity by id. bind looks each one up as
 * optional, so a missing id yields null rather than a failure, then casts it to the field's type.
 * unbind sets all three back to null.
 */
package com.welratec.reader.ui.activity.wap;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;

public class BaseWapOAuthActivity$$ViewBinder<T extends BaseWapOAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.titleBar, null);
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findOptionalView(source, R.id.wap_webview, null);
        target.wapWebview = finder.castView(view, R.id.wap_webview, "field 'wapWebview'");
        view = finder.findOptionalView(source, R.id.progress_bar, null);
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released along with the layout.
        target.titleBar = null;
        target.wapWebview = null;
        target.progressBar = null;
    }
}
