/*
 * One row of the search history list. It shows a stored query, deletes it from storage and from
 * its parent layout when the delete area is tapped, and posts it on EventBus when the text is
 * tapped. setData must run before either tap, because both handlers read queryHistory.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.microanswer.R;
import com.zz.microanswer.db.chat.bean.QueryHistory;
import com.zz.microanswer.db.chat.helper.QueryHistoryHelper;
import com.zz.microanswer.utils.eventbus.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 描述 历史搜索view
 */
public class HistorySearchItemView extends LinearLayout {
    private TextView content;
    private QueryHistory queryHistory;

    public HistorySearchItemView(Context context) {
        this(context, null);
    }

    public HistorySearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistorySearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching so that addView at the end adds it under this LinearLayout.
        // The item is therefore two levels deep, and its root is the only child.
        View root = LayoutInflater.from(context).inflate(R.layout.history_search_item, this, false);
        content = (TextView) root.findViewById(R.id.tv_history_content);
        root.findViewById(R.id.rl_delete_history).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed from the database first and then from whatever ViewGroup
                // holds this item, so the list updates without a reload.
                QueryHistoryHelper.getInstance().delete(queryHistory);
                ((ViewGroup) getParent()).removeView(HistorySearchItemView.this);
            }
        });

        root.findViewById(R.id.tv_history_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event("main_activity",12307,queryHistory.getContent()));
            }
        });

        addView(root);
    }

    public void setData(QueryHistory queryHistory) {
        this.queryHistory = queryHistory;
        content.setText(queryHistory.getContent());
    }
}
