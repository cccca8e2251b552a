/*
 * Base for the user list screens: it holds the shared paging state (page, isLoadMore), maps a
 * list-type constant to a layout and a title, and configures the list view and adapter. onCreate
 * calls the subclass's init and then getData, so subclasses must build their views in init. When
 * results arrive, subclasses pass them to setData, which uses the page size to decide whether more
 * pages can be loaded.
 */
package com.zz.microanswer.core.user.uerlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.zz.microanswer.R;
import com.zz.microanswer.constant.StringConstant;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.user.adapter.UserListBaseAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.utils.NetUtils;

import java.util.ArrayList;

public abstract class UserListBaseActivity extends BaseActivity {

    public static final int MY_QUESTION = 0;
    public static final int MY_ANSWER = 1;
    public static final int MY_COLLECTION = 2;
    public static final int MY_THANK = 3;
    public static final int MY_ADD_ANSWER = 4;
    public static final int TA_ANSWER = 5;
    public static final int TA_QUESTION = 6;
    public static final int AROUND_ANSWER = 7;
    public static final int ADD_ANSWER = 8;

    /**
     * This value is passed to the adapter's setMode in setAdapter; this class never assigns it, so
     * it stays 0 unless a subclass sets it.
     */
    protected int userListType;
    protected boolean isLoadMore;
    /**
     * The page starts at 1; subclasses reset it on refresh and increment it on load-more.
     */
    protected int page = 1;
    protected int type = 0;

    protected abstract void init();
    protected abstract void getData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come before getData so the views and adapter exist when the request is issued.
        init();
        getData();
    }

    /**
     * Several list types share one layout; ADD_ANSWER and any unlisted value fall to default and
     * return 0.
     */
    protected int getContentView(int activityType){
        switch (activityType){
            case MY_QUESTION:
            case MY_ANSWER:
                return R.layout.activity_my_question;
            case MY_COLLECTION:
                return R.layout.activity_my_collection;
            case MY_THANK:
            case MY_ADD_ANSWER:
            case TA_ANSWER:
            case TA_QUESTION:
            case AROUND_ANSWER:
                return R.layout.activity_my_thank;
            default:
                return 0;
        }
    }

    protected int getTitle(int activityType){
        // activityType indexes StringConstant.USER_LIST_TITLE directly, so a value outside that
        // array's bounds throws ArrayIndexOutOfBoundsException.
        return StringConstant.USER_LIST_TITLE[activityType];
    }

    protected  void initAdapter(Context context, UserListBaseAdapter adapter, DyRecyclerView listView){
        // With no network, the list is built at once with the no-network view and hideTab is
        // called; otherwise only the loading state is shown, and the list is built later in
        // setData.
        if (!NetUtils.checkNetWork(this)){
            setAdapter(context,adapter,false,listView);
            adapter.showNoNetWorkView(context);
            hideTab();
        }else{
            showLoad();
        }
    }

    /**
     * This does nothing here; subclasses can override it to hide tabs when there is no network.
     */
    protected void hideTab(){

    }

    protected void setAdapter(Context context, UserListBaseAdapter adapter, boolean showNoMore, DyRecyclerView listView){
        adapter.setMode(userListType);
        // showNoMore controls the footer shown when no further pages remain; setData passes true
        // only for a full first page.
        listView.Builder()
                .showNoMoreView(showNoMore)
                .layoutManager(new LinearLayoutManager(context))
                .adapter(adapter)
                .refreshable(true)
                .buid();
    }

    protected void setData(Context context, ArrayList<UserListBean.UserList> data, UserListBaseAdapter adapter,DyRecyclerView listView){
        // Passing null clears any empty view left by an earlier load before the new items are
        // shown.
        adapter.showNoDataView(null);
        int size = data.size();
        // A page is taken to hold 10 items, so fewer than 10 marks the last page and load-more is
        // turned off. For example, a first page of 7 items builds the list without the no-more
        // view and disables load-more. A first page of 0 items on a refresh also shows the empty
        // view.
        if (size < 10){
            if (page == 1){
                if (!isLoadMore&&size == 0){
                    listView.enableLoadMore(false);
                    adapter.showNoDataView(context);
                }
                setAdapter(context,adapter,false,listView);
            }
            listView.enableLoadMore(false);
        }else{
            // A first page of 10 or more items builds the list with the no-more view enabled and
            // keeps load-more on; later full pages only keep load-more on.
            if (page == 1){
                setAdapter(context,adapter,true,listView);
            }
            listView.enableLoadMore(true);
        }
        // Load-more appends to the current items, while a refresh or first load replaces them.
        if (isLoadMore){
            adapter.addData(data);
        }else{
            adapter.setData(data);
        }
    }

}
