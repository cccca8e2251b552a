/*
 * Holds the list of user entries shared by the user-page adapters. setData replaces its content
 * and addData appends to it, and both then call notifyChild, the subclass hook for refreshing.
 * flag is a plain setting that MyAnswerAdapter passes to its holders on bind.
 */
package com.zz.microanswer.core.user.adapter;

import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

public abstract class UserListBaseAdapter extends DyRecyclerViewAdapter {
    protected ArrayList<UserListBean.UserList> userListBeen = new ArrayList<>();
    protected int mode;
    protected boolean flag;

    public void setMode(int mode) {
        this.mode = mode;
    }

    protected abstract void notifyChild();

    public void setData(ArrayList<UserListBean.UserList> data) {
        if (userListBeen.size() != 0) {
            userListBeen.clear();
        }
        userListBeen.addAll(data);
        notifyChild();
    }

    public void addData(ArrayList<UserListBean.UserList> data) {
        userListBeen.addAll(data);
        notifyChild();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
