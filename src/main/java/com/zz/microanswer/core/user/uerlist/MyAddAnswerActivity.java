/*
 * Shows a paged list of answers in one DyRecyclerView, with its layout and title taken from the
 * MY_ADD_ANSWER entries of the base class. init builds the view and adapter and registers refresh
 * and load-more callbacks. Each callback sets the inherited page and isLoadMore and then calls
 * getData, which sends the page as a string together with this activity. onResult either rolls
 * page back on failure or gives the list to the adapter, so the callbacks and onResult must keep
 * page in step.
 */
package com.zz.microanswer.core.user.uerlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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

public class MyAddAnswerActivity extends UserListBaseActivity {
    @BindView(R.id.recycler_view_user_list)
    DyRecyclerView userListView;
    @BindView(R.id.tv_title)
    TextView title;

    private MyAddAnswerAdapter adapter;

    /**
     * Only iv_back is routed here, and it closes the screen.
     */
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
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Binding must follow setContentView. The layout from getContentView(MY_ADD_ANSWER) has to
        // contain every bound id, or binding throws.
        setContentView(getContentView(MY_ADD_ANSWER));
        ButterKnife.bind(this);
        title.setText(getTitle(MY_ADD_ANSWER));

        adapter = new MyAddAnswerAdapter();
        // The flag is fixed to true here, while the other list screens pass the value read from
        // the intent.
        adapter.setFlag(true);
        initAdapter(this,adapter,userListView);


        userListView.setOnLoadDataListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and marks the request as a reload, so a failed
                // refresh leaves page alone.
                page = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load more advances page before the request, and onResult undoes this if the
                // request fails.
                page++;
                isLoadMore = true;
                getData();
            }
        });

    }

    @Override
    protected void getData() {
        UserRequestManager.getAddAnswer(this,String.valueOf(page));
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if(result.getResultCode() != 0){
            // Only a failed load-more is rolled back. For example, page 2 becomes 3 on load more,
            // the request fails, and page returns to 2 so the next load more asks for 3 again.
            // Page never drops below 1.
            if(isLoadMore && page > 1){
                page--;
            }
            CustomToast.makeText(this,result.getMessage(), Toast.LENGTH_SHORT).show();
        }else{
            switch (result.getTag()){
                case 12321:
                    UserListBean listBean = (UserListBean) result.getData();
                    // Loading stops before either the data or the empty state is shown. A null
                    // bean on a reload disables load more and shows the adapter's no-data view. A
                    // null bean during load more leaves the list as it was.
                    stopLoad();
                    if(listBean!=null) {
                        setData(this, listBean.myExtraAnswers, adapter, userListView);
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
