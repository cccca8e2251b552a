/*
 * Lets the user pick hobby tags after registering, submits them, then enters the main screen. The
 * DyRecyclerView is built with autoRefresh and with this activity as its load listener. onRefresh
 * requests the tag list (tag 4131). That result fills the adapter, sets single or multi choice and
 * fades in the confirm button. Confirm submits the adapter's selection (tag 4132), and on success
 * the activity returns RESULT_OK, opens MainActivity and finishes. The system back key is
 * swallowed, so only the on-screen back view or a successful submit leaves this screen.
 */
package com.zz.microanswer.core.user.login.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.user.login.bean.LoginRequestManager;
import com.zz.microanswer.core.user.bean.ChooseTagBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;

public class InterestsSelectedActivity extends BaseActivity implements OnLoadDataListener {

    @BindView(R.id.comman_recycler_view)
    DyRecyclerView commanRecyclerView;
    @BindView(R.id.hobby_selected_confirm)
    TextView hobbySelectedConfirm;
    private InterestAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_interests);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The header is inflated against the inner RecyclerView for its layout params but is not
        // attached. It is handed to the builder as headerView instead.
        View hearderLayout = LayoutInflater.from(this).inflate(R.layout.header_interest_select, commanRecyclerView.getRecyclerView(), false);
        mAdapter = new InterestAdapter();
        commanRecyclerView.Builder().adapter(mAdapter).layoutManager(new LinearLayoutManager(this)).autoRefresh(true).headerView(hearderLayout).loadDataListener(this).buid();
    }

    @Override
    public void onRefresh() {
        // Each refresh requests the full tag list again. The reply arrives in onResult with tag
        // 4131.
        LoginRequestManager.requestInterestData(this);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);


        // Non-zero result codes get no handling here beyond whatever super.onResult does.
        if (result.getResultCode() == 0) {

            switch (result.getTag()) {


                //兴趣数据
                case 4131:
                    ChooseTagBean interestBean = (ChooseTagBean) result.getData();
                    mAdapter.setData(interestBean.getHobbyTags());
                    // Only an isMulti value of exactly 1 turns on multiple selection.
                    mAdapter.setMulti(interestBean.isMulti == 1);
                    // Once the tags are shown, the confirm button fades to full opacity over 200
                    // ms.
                    ViewCompat.animate(hobbySelectedConfirm).alpha(1).setDuration(200).start();
                    break;


                //返回结果，进入下一个界面
                case 4132:
                    CustomToast.makeText(this, R.string.notify_commit_successfull_text, Toast.LENGTH_SHORT).show();
                    //传递一个返回值到登陆页面
                    setResult(Activity.RESULT_OK);
                    Intent intent = new Intent(this, MainActivity.class);
                    // MainActivity is started before finish, so this screen drops out of the back
                    // stack once the main screen opens.
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }


        }


    }

    @OnClick({R.id.back_interests, R.id.hobby_selected_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_interests:
                finish();
                break;
            case R.id.hobby_selected_confirm:
                commitHobbyTags();
                break;
        }
    }


    /**
     * 提交兴趣标签
     */
    private void commitHobbyTags() {
        // Sends whatever getUserSelectTags returns, with no check here. The reply comes back as
        // tag 4132.
        LoginRequestManager.commitHobby(this, mAdapter.getUserSelectTags());
    }

    @Override
    public void onBackPressed() {
        //不做任何操作，必须选
    }
}
