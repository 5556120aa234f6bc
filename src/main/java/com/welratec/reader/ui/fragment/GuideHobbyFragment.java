/*
 * Runs the last guide step. It builds category entries from two parallel string arrays and shows
 * them in a grid, where each tap toggles that entry's selection in GuideHobbyAdapter. On submit,
 * it requires a non-empty selection before opening MainActivity and finishing the host. The sex
 * and profession saved by earlier steps are read from GuideActivity at submit time. The activity
 * field is set in initGridView, so onViewCreated must run before any click is handled.
 * onPersonalizeResult and onLoadError hide the loading indicator, then show a result or an error.
 */
package com.welratec.reader.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.StringUtil;
import com.welratec.reader.R;
import com.welratec.reader.ui.activity.GuideActivity;
import com.welratec.reader.ui.activity.MainActivity;
import com.welratec.reader.ui.adapter.GuideHobbyAdapter;
import com.welratec.reader.ui.presenter.GuideHobbyPresenter;
import com.welratec.reader.ui.entity.ClazzInfo;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(GuideHobbyPresenter.class)
public class GuideHobbyFragment extends BaseFragment<GuideHobbyPresenter> {
    private static final String TAG = GuideHobbyFragment.class.getSimpleName();

    @Bind(R.id.gv_hobby)
    GridView gvHobby;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Host cached by initGridView; it stays null until onViewCreated has run.
     */
    private GuideActivity activity;
    private View rootView;
    private List hobbyList;
    private GuideHobbyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_hobby;
    }

    @Override
    protected void onViewCreated(View rootView) {
        this.rootView = rootView;

        initGridView();
        loadHobbies();
    }

    private void initGridView() {
        // A transparent selector removes the grid's default pressed highlight on tapped items.
        gvHobby.setSelector(new ColorDrawable(Color.TRANSPARENT));
        activity = (GuideActivity) getActivity();
    }

    /**
     * 加载分类数据
     */
    private void loadHobbies() {
        hobbyList = new ArrayList();
        // The id and name arrays are read in parallel, so entry m pairs classids[m] with
        // classnames[m]. The loop count comes from the ids, so a shorter names array throws
        // ArrayIndexOutOfBoundsException and extra names are ignored. For example, three ids and
        // three names give three ClazzInfo entries.
        String[] classids = getResources().getStringArray(R.array.mkt_class_id);
        String[] classnames = getResources().getStringArray(R.array.mkt_class_name);
        int classidCount = classids.length;
        for (int m = 0; m < classidCount; m++) {
            ClazzInfo clazzInfo = new ClazzInfo();
            clazzInfo.setClassId(classids[m]);
            clazzInfo.setClassName(classnames[m]);
            hobbyList.add(clazzInfo);
        }

        // 初始化数据
        adapter = new GuideHobbyAdapter(getActivity(), hobbyList);
        gvHobby.setAdapter(adapter);

        // 点击事件
        gvHobby.setOnItemClickListener(this::onHobbyItemClick);
    }

    final void onHobbyItemClick(AdapterView item, View v, int position, long id) {
        // Flips the tapped position's selection, then notifyDataSetChanged makes the grid redraw
        // so the change is visible.
        adapter.toggleSelection(position);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_submit})
    void onClickEvent(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_submit:
                // An empty selected-id string stops the submit with a prompt, leaving the user on
                // this step.
                if (StringUtil.isEmpty(adapter.getSelectedIds())) {
                    showToast("请选择兴趣爱好");
                    return;
                }

                String sex = activity.sex;
                String profession = activity.profession;

                showToast("个性化推荐成功开启");
                // Opening MainActivity with 0 and then finishing the host removes the guide from
                // the back stack.
                MainActivity.launch(getActivity(), 0);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    public void onPersonalizeResult(String entity) {
        hideLoading();
        // An empty result is only logged; any other result opens MainActivity and shows a success
        // toast.
        if (StringUtil.isEmpty(entity)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadSucSyncSees] message is empty!");
        } else {
            MainActivity.launch(getActivity(), 0);
            showToast("开启个性化推荐成功");
        }
    }

    public void onLoadError(Object e) {
        hideLoading();
        showError(e);
    }
}
