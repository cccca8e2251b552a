/*
 * Shows the current user's paged thanks list on top of UserListBaseActivity. The base onCreate
 * calls init and then getData, so the layout, views and adapter exist before the first request
 * goes out. Refresh resets the shared page counter and load-more advances it, and both call
 * getData again. onResult then passes the returned list to the base class's setData, or shows an
 * error toast or the empty view.
 */
package com.zz.microanswer.core.user.uerlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.UserRequestManager;
import com.zz.microanswer.core.user.adapter.MyAddAnswerAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;

public class MyThankActivity extends UserListBaseActivity{


    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recycler_view_user_list)
    DyRecyclerView userListView;

    private MyAddAnswerAdapter adapter;
    private boolean flag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This is read before super.onCreate because the base onCreate runs init, which hands flag
        // to the adapter; read after the super call, the adapter would always get false.
        flag = getIntent().getBooleanExtra("type",false);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    protected void init() {
        // MY_THANK selects the activity_my_thank layout here and the matching title entry two
        // lines below.
        setContentView(getContentView(MY_THANK));
        ButterKnife.bind(this);
        title.setText(getTitle(MY_THANK));
        adapter = new MyAddAnswerAdapter();
        // Depending on connectivity, this shows either the no-network view or the loading state
        // before any data arrives.
        initAdapter(this,adapter,userListView);
        adapter.setFlag(flag);
        userListView.setOnLoadDataListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and replaces the adapter's items; load-more
                // advances the page and appends, because setData checks isLoadMore.
                page = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                page+=1;
                isLoadMore = true;
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        // The page number is sent as a string, and the reply arrives later through onResult.
        UserRequestManager.getUserThanks(this, String.valueOf(page));
    }



    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        // A nonzero result code shows the server message as a toast and leaves the list as it was.
        if (result.getResultCode() != 0){
            CustomToast.makeText(this,result.getMessage(),Toast.LENGTH_SHORT).show();
        }else{
            switch (result.getTag()){
                // thanks list request
                case 12293:
                    UserListBean list = (UserListBean) result.getData();
                    // stopLoad runs before the payload is checked, so the loading indicator ends
                    // whether or not data came back.
                    stopLoad();
                    if (list != null){
                        setData(this,list.myThanks,adapter,userListView);
                    }else if (!isLoadMore){
                        userListView.enableLoadMore(false);
                        setAdapter(this, adapter, false, userListView);
                        adapter.showNoDataView(this);
                    }
                    break;
            }
        }
    }
}
