/*
 * Builds a three-tab screen whose tabs each show a QuestionDynamicFragment, told apart only by an
 * integer "type" argument, and links the tabs to a ViewPager through MsgNotifyAdapter.
 * onCreateView must inflate and bind the views before init configures them. The back view finishes
 * the host activity.
 */
package com.zz.microanswer.core.message.msgNotify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.message.dynamic.QuestionDynamicFragment;

public class ChatMsgNotifyFragment extends BaseFragment {

    @BindView(R.id.msg_nofity_tablayout)
    TabLayout msgNofityTablayout;
    @BindView(R.id.msg_nofity_view_pager)
    ViewPager msgNofityViewPager;

    private MsgNotifyAdapter msgNotifyAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_chat_msg_notify, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        msgNofityTablayout.setTabMode(TabLayout.MODE_FIXED);
        msgNofityTablayout.addTab(msgNofityTablayout.newTab().setText(R.string.tab_answer));
        msgNofityTablayout.addTab(msgNofityTablayout.newTab().setText(R.string.tab_comment));
        msgNofityTablayout.addTab(msgNofityTablayout.newTab().setText(R.string.tab_receive_thanks));
        // Titles and fragments are parallel arrays: index 0 is the answer tab, 1 the comment tab
        // and 2 the thanks tab, and setData receives them in that order.
        String[] strings = new String[]{
                getResources().getString(R.string.tab_answer),
                getResources().getString(R.string.tab_comment),
                getResources().getString(R.string.tab_receive_thanks)
        };
        Fragment[] fragments = new Fragment[]{
                new QuestionDynamicFragment(),
                new QuestionDynamicFragment(),
                new QuestionDynamicFragment()
        };
        // The type values do not follow tab order: tab 0 gets 2, tab 1 gets 3 and tab 2 gets 1.
        Bundle dataAnswer = new Bundle();
        dataAnswer.putInt("type", 2);
        fragments[0].setArguments(dataAnswer);
        Bundle dataComment = new Bundle();
        dataComment.putInt("type", 3);
        fragments[1].setArguments(dataComment);
        Bundle dataMsg = new Bundle();
        dataMsg.putInt("type", 1);
        fragments[2].setArguments(dataMsg);
        msgNotifyAdapter = new MsgNotifyAdapter(getFragmentManager());
        msgNotifyAdapter.setData(fragments, strings);
        // With only three pages, a limit of 3 keeps every page alive while switching tabs, so none
        // of them is recreated.
        msgNofityViewPager.setOffscreenPageLimit(3);
        msgNofityViewPager.setAdapter(msgNotifyAdapter);
        // This is called last, after the adapter is set, so the tab layout links to a pager that
        // already holds its pages.
        msgNofityTablayout.setupWithViewPager(msgNofityViewPager);
    }

    @OnClick(R.id.question_list_back)
    public void onClick() {
        getActivity().finish();
    }
}
