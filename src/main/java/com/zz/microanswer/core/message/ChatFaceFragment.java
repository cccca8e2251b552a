/*
 * Shows a grid of face icons, ten per row, built from path and name arrays passed in the fragment
 * arguments, and publishes the user's choice over EventBus. A tap on an icon posts whatever
 * TextFaceUtil.replace returns for that name and position. A tap at a position at or beyond the
 * reported size posts an empty string, which the code marks as a delete.
 */
package com.zz.microanswer.core.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.message.item.ChatFaceRVAdapter;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.utils.TextFaceUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatFaceFragment extends BaseFragment {

    @BindView(R.id.comman_recycler_view)
    DyRecyclerView commanRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_chat_face, container, false);
        ButterKnife.bind(this, layout);
        Bundle bundle=getArguments();
        // Both arrays must be present in the arguments; with no arguments set, getArguments
        // returns null and this line throws.
        String[] paths = bundle.getStringArray("paths");
        String[] names = bundle.getStringArray("names");
        init(paths, names);
        return layout;
    }

    private void init(String[] paths, String[] names) {

        // util is final because the click listener below captures it.
        final TextFaceUtil util = new TextFaceUtil(getActivity(), paths, names);
        ChatFaceRVAdapter adapter = new ChatFaceRVAdapter(paths, names);

        commanRecyclerView.Builder().adapter(adapter).layoutManager(new GridLayoutManager(getActivity(), 10, GridLayoutManager.VERTICAL, false)).buid();
        adapter.setOnItemClickListener(new ChatFaceRVAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int pos, int size,String name) {
                // pos and size both come from the adapter's callback; pos < size is handled as an
                // icon insert, and every other position posts the empty string that subscribers
                // treat as a delete.
                if (pos < size) {
                    //插入表情
                    EventBus.getDefault().post(util.replace(name,pos));
                } else {
                    //删除
                    EventBus.getDefault().post("");
                }
            }
        });
    }


}
