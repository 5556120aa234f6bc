/*
 * Builds on the base screen by inflating the layout from getLayoutId during onCreate. It also
 * keeps the activity registered on the event bus for its lifetime, finishes on a click of the
 * title's left area, and offers static helpers that launch activities with optional extras.
 * Because the layout is inflated after the superclass setup, the window feature and theme are
 * already applied, and going through setContentView also binds ButterKnife and the no-network
 * panel.
 */
package com.welratec.base.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.base.util.EventBusManager;
import com.welratec.lib.common.ScreenUtils;

import nucleus.presenter.Presenter;

import org.thanatos.base.R;

@NBSInstrumented
public abstract class BaseHoldBackActivity<P extends Presenter> extends BaseActivity<P>
        implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent means the root element's layout attributes are not resolved
        // against a container.
        setContentView(getLayoutInflater().inflate(getLayoutId(), null));
        // Paired with the unregister in onDestroy so the bus holds no reference after the activity
        // is destroyed.
        EventBusManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // The trace calls bracket the click handling; only rl_title_left is handled here, and
        // other ids fall through unchanged.
        NBSEventTraceEngine.onClickEventEnter(v, BaseHoldBackActivity.this);
        int i = v.getId();
        if (R.id.rl_title_left == i) {
            finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    protected abstract int getLayoutId();

    public static void startActivity(Context context, Bundle bundle, Class<?> aClass) {
        Intent intent = new Intent(context, aClass);
        // A null bundle starts the target with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, Bundle bundle, int requestCode, Class<?> aClass) {
        Intent intent = new Intent(context, aClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // The result comes back to the given activity's onActivityResult, tagged with requestCode.
        context.startActivityForResult(intent, requestCode);
    }

    protected View getRootView() {
        // Returns the content container that holds the inflated layout, not the whole decor view.
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    // Adjusts the view once its height is known, before the first draw
    protected void adjustViewHeightOnPreDraw(final View container) {
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ScreenUtils.adjustViewHeight(BaseHoldBackActivity.this, container, container.getHeight());
                // The listener removes itself, so the height adjustment runs only once per call.
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this draw pass, so the next frame is drawn with the
                // adjusted height.
                return false;
            }
        });
    }
}
