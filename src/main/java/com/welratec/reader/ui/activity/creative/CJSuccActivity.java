/*
 * Shows a success screen with two onward choices. Create starts CreateJournalActivity;
 * back-to-main starts MainActivity with argument 0. Either tap then finishes this activity. The
 * other lifecycle overrides report create, post-create, post-resume, start and stop to the NBS
 * trace engine and application-state monitor around the base class calls.
 */
package com.welratec.reader.ui.activity.creative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.base.ui.activity.BaseHoldBackActivity;
import com.welratec.reader.R;
import com.welratec.reader.ui.activity.MainActivity;

@NBSInstrumented
public class CJSuccActivity extends BaseHoldBackActivity implements TraceFieldInterface {

    /**
     * Static launcher; the intent carries no extras, so the screen takes no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CJSuccActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_create, R.id.tv_back_to_main})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            //创建刊物
            case R.id.tv_create:
                CreateJournalActivity.start(this);
                break;
            //返回首页
            case R.id.tv_back_to_main:
                MainActivity.start(this, 0);
                break;
            default:
                break;
        }
        // finish() runs for every id, including the default branch, so this screen closes after
        // any tap routed here.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cj_succ;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts only after super.onCreate returns, whereas the overrides below report to
        // NBS before calling super.
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
