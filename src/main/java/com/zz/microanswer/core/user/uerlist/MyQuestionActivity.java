/*
 * Shows questions in one of two ways: for the current user in two tabs backed by TabFragment, or
 * for another user in one paged DyRecyclerView. The user extra picks the mode and defaults to the
 * tabs. In single-list mode, refresh and load-more set the inherited page and isLoadMore, and
 * getData sends page with the taId extra. onResult then rolls page back on failure or passes
 * otherQuestions to the adapter. The first fragment can later change both tab labels through its
 * callback.
 */
package com.zz.microanswer.core.user.uerlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.TabFragment;
import com.zz.microanswer.core.user.UserRequestManager;
import com.zz.microanswer.core.user.adapter.MyQuestionAdapter;
import com.zz.microanswer.core.user.adapter.UserListRecyclerViewAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;

import java.util.ArrayList;

public class MyQuestionActivity extends UserListBaseActivity {

    @BindView(R.id.recycler_view_user_list)
    DyRecyclerView userListView;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_choose_user_list)
    LinearLayout choose;
    @BindView(R.id.tab_user_list)
    TabLayout tab;
    @BindView(R.id.view_pager_user_list)
    ViewPager viewPager;

    private MyQuestionAdapter adapter;

    /**
     * These are copied from the intent in onCreate: flag from the boolean extra named type, isUser
     * from user (default true), and id from taId.
     */
    private boolean flag;
    private boolean isUser;
    private String id;

    @OnClick(R.id.iv_back)
    public void solve(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fields are read before super.onCreate so they are set before the base class's
        // creation work runs.
        flag = getIntent().getBooleanExtra("type",false);
        isUser = getIntent().getBooleanExtra("user",true);
        id = getIntent().getStringExtra("taId");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setContentView(getContentView(MY_QUESTION));
        ButterKnife.bind(this);

        // Tabbed mode uses the same arguments as the answer screen except userListType, which is 0
        // here. Type 1 is the accepted page and type 2 the other.
        if(isUser) {
            title.setText(getResources().getString(getTitle(MY_QUESTION)));
            TabFragment accept = new TabFragment();
            Bundle b = new Bundle();
            b.putString("title", getResources().getString(R.string.my_question_accept));
            b.putInt("type", 1);
            b.putInt("userListType", 0);
            b.putBoolean("flag", flag);
            accept.setArguments(b);


            TabFragment noAccept = new TabFragment();
            Bundle b1 = new Bundle();
            b1.putString("title", getResources().getString(R.string.my_question_no_accept));
            b1.putInt("type", 2);
            b1.putInt("userListType", 0);
            b1.putBoolean("flag", flag);
            noAccept.setArguments(b1);
            ArrayList<TabFragment> fragments = new ArrayList<>();
            fragments.add(accept);
            fragments.add(noAccept);
            // Only the first fragment gets this callback. It relabels tab 0 and tab 1, which is
            // the order in which the fragments were added.
            accept.setChangeTabText(new TabFragment.ChangeTabText() {
                @Override
                public void change(String accept, String noAccept) {
                    tab.getTabAt(0).setText(accept);
                    tab.getTabAt(1).setText(noAccept);
                }
            });
            viewPager.setAdapter(new UserListRecyclerViewAdapter(getSupportFragmentManager(), fragments));
            // With only two pages, a limit of 3 keeps both fragments alive while the user swipes.
            viewPager.setOffscreenPageLimit(3);
            tab.setupWithViewPager(viewPager);
        }else {
            // Single-list mode hides the tab chooser and shows the recycler view with a
            // MyQuestionAdapter.
            choose.setVisibility(View.GONE);
            userListView.setVisibility(View.VISIBLE);
            title.setText(getResources().getString(getTitle(TA_QUESTION)));
            type = 1;
            adapter = new MyQuestionAdapter();
            adapter.setFlag(flag);
            initAdapter(this,adapter,userListView);
            userListView.setOnLoadDataListener(new OnLoadDataListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1, and load more increments page before the
                    // request.
                    page = 1;
                    isLoadMore = false;
                    getData();
                }

                @Override
                public void onLoadMore() {
                    page++;
                    isLoadMore = true;
                    getData();
                }
            });
        }
    }


    @Override
    protected void hideTab() {
        super.hideTab();
    }

    @Override
    protected void getData() {
        // The user branch sends the inherited type, and the other branch sends the taId value to
        // pick whose questions to load.
        if(isUser){
            UserRequestManager.getUserQuestion(this,String.valueOf(page),type);
        }else{
            UserRequestManager.getTaQuestion(this,String.valueOf(page),id);
        }

    }


    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if(result.getResultCode() != 0){
            // Undo the increment of a failed load-more: for example, page 2 goes back to 1. Page
            // is never reduced below 1, and a failed refresh leaves it alone.
            if(isLoadMore && page > 1){
                page--;
            }
            CustomToast.makeText(this,result.getMessage(), Toast.LENGTH_SHORT).show();
        }else{
            switch (result.getTag()){
                // Only tag 16393 is handled, and its bean's otherQuestions fill the adapter. A
                // null bean on a reload disables load more and shows the no-data view.
                case 16393:
                    UserListBean taBean = (UserListBean) result.getData();
                    stopLoad();
                    if(taBean!=null) {
                        setData(this, taBean.otherQuestions, adapter, userListView);
                    }else{
                        if(!isLoadMore){
                            userListView.enableLoadMore(false);
                            setAdapter(this,adapter,false,userListView);
                            adapter.showNoDataView(this);
                        }
                    }
                    break;
            }
        }
    }

}
