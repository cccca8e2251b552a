/*
 * Shows answers in one of two layouts chosen by intent extras. When the user extra is true, which
 * is the default, it fills a ViewPager with two TabFragment pages, and the first fragment can
 * rewrite both tab labels. Otherwise it hides the tab chooser and shows a single paged
 * DyRecyclerView of either added answers or another user's answers. That single list follows the
 * usual cycle: the callbacks set the inherited page and isLoadMore, getData picks the request from
 * isUser and isAdd, and onResult rolls page back on failure or fills the adapter.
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
import com.zz.microanswer.core.user.adapter.MyAddAnswerAdapter;
import com.zz.microanswer.core.user.adapter.UserListRecyclerViewAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;

import java.util.ArrayList;

public class MyAnswerActivity extends UserListBaseActivity {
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

    private MyAddAnswerAdapter adapter;

    @OnClick(R.id.iv_back)
    public void solve(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * These fields are copied from the intent in onCreate. isUser picks the tabbed layout, isAdd
     * picks added answers over another user's answers, and id is that other user's id. flag and
     * taUserImg are handed to the adapter or to the tab arguments.
     */
    private boolean isUser;
    private String id;
    private boolean isAdd;
    private boolean flag;
    private String taUserImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate so these fields already hold their values when the
        // base class runs its own creation work. The boolean extra under the key type is stored in
        // flag, not in the inherited type field.
        flag = getIntent().getBooleanExtra("type",false);
        taUserImg = getIntent().getStringExtra("taUserImg");
        isUser = getIntent().getBooleanExtra("user",true);
        id = getIntent().getStringExtra("id");
        isAdd = getIntent().getBooleanExtra("isAdd",false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setContentView(getContentView(MY_ANSWER));
        ButterKnife.bind(this);


        // In single-list mode the chooser with its tabs is hidden and the recycler view is shown
        // in its place.
        if(!isUser) {
            choose.setVisibility(View.GONE);
            userListView.setVisibility(View.VISIBLE);
            if(isAdd){
                title.setText(getResources().getString(getTitle(ADD_ANSWER)));
            }else {
                title.setText(getResources().getString(getTitle(TA_ANSWER)));
            }

            type = 1;

            adapter = new MyAddAnswerAdapter();
            adapter.setFlag(flag);
            adapter.setImg(taUserImg);
            initAdapter(this,adapter,userListView);


            // Paging works as on the other list screens: refresh resets page to 1, and load more
            // increments it before the request.
            userListView.setOnLoadDataListener(new OnLoadDataListener() {
                @Override
                public void onRefresh() {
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
        }else {
            title.setText(getResources().getString(getTitle(MY_ANSWER)));


            // In tabbed mode each TabFragment gets a title, type 1 for the accepted page and 2 for
            // the other, userListType 1 (the question screen uses 0), and the flag.
            tab.setTabMode(TabLayout.MODE_FIXED);
            TabFragment acceptAnswer = new TabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.my_answer_accept));
            bundle.putInt("type", 1);
            bundle.putInt("userListType", 1);
            bundle.putBoolean("flag",flag);
            acceptAnswer.setArguments(bundle);

            TabFragment noAcceptAnswer = new TabFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", getResources().getString(R.string.my_answer_no_accept));
            bundle1.putInt("type", 2);
            bundle1.putInt("userListType", 1);
            bundle1.putBoolean("flag",flag);
            noAcceptAnswer.setArguments(bundle1);
            ArrayList<TabFragment> fragments = new ArrayList<>();
            fragments.add(acceptAnswer);
            fragments.add(noAcceptAnswer);
            // Only the first fragment gets this callback, and it relabels both tabs. Indexes 0 and
            // 1 follow the order in which the fragments were added to the list.
            acceptAnswer.setChangeTabText(new TabFragment.ChangeTabText() {
                @Override
                public void change(String accept, String noAccept) {
                    tab.getTabAt(0).setText(accept);
                    tab.getTabAt(1).setText(noAccept);
                }
            });
            viewPager.setAdapter(new UserListRecyclerViewAdapter(getSupportFragmentManager(), fragments));
            // A limit of 3 is more than the two pages, so neither fragment is torn down when the
            // user swipes between them.
            viewPager.setOffscreenPageLimit(3);
            // The tabs are created from the pager adapter's pages, which is why this runs after
            // setAdapter.
            tab.setupWithViewPager(viewPager);
        }
    }

    /**
     * 选项卡已经被隐藏
     */
    @Override
    protected void hideTab() {
        super.hideTab();
    }


    @Override
    protected void getData() {
        // isUser sends the inherited type, isAdd needs only the page, and otherwise id selects
        // whose answers to load. The page is always sent as a decimal string.
        if(isUser){
            UserRequestManager.getUserAnswer(this,String.valueOf(page),type);
        }else if(isAdd){
            UserRequestManager.getAddAnswer(this,String.valueOf(page));
        }else {
            UserRequestManager.getTaAnswer(this,String.valueOf(page),id);
        }
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if(result.getResultCode() != 0){
            // Only a failed load-more is rolled back: for example, page 4 returns to 3. A failed
            // refresh keeps page at 1.
            if(isLoadMore && page > 1){
                page--;
            }
            CustomToast.makeText(this,result.getMessage(), Toast.LENGTH_SHORT).show();
        }else{
            switch (result.getTag()){

                // Tags 12321 and 16387 are handled the same way and differ only in the list read
                // from the bean, myExtraAnswers or otherAnswers. Any other tag is ignored.
                case 12321:
                    UserListBean listBean = (UserListBean) result.getData();
                    stopLoad();
                    if(listBean!=null) {
                        setData(this, listBean.myExtraAnswers, adapter, userListView);
                    }else{
                        // Only a reload with no bean shows the empty state and turns off load
                        // more, so an empty load-more result keeps the items already shown.
                        if(!isLoadMore) {
                            userListView.enableLoadMore(false);
                            setAdapter(this, adapter, false, userListView);
                            adapter.showNoDataView(this);
                        }
                    }
                    break;
                case 16387:
                    UserListBean taListBean = (UserListBean) result.getData();
                    stopLoad();
                    if(taListBean!=null) {
                        setData(this, taListBean.otherAnswers, adapter, userListView);
                    }else{
                        if(!isLoadMore) {
                            userListView.enableLoadMore(false);
                            setAdapter(this, adapter, false, userListView);
                            adapter.showNoDataView(this);
                        }
                    }
                    break;
            }
        }
    }
}
