/*
 * Screen that lists tags, lets the user pick one and sends the choice. init asks for the tag list
 * and sets up the list and its adapter. Tapping a row only remembers that row's tag text and id,
 * and the confirm button sends that id. onResult handles the replies: a result tagged 12289 fills
 * the adapter and preselects an already-selected id, and a result tagged 12290 returns the picked
 * tag text to the caller.
 */
package com.zz.microanswer.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.user.adapter.ChooseTagAdapter;
import com.zz.microanswer.core.user.bean.ChooseTagBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.ui.CustomToast;

public class ChooseTagActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recycler_view_choose_tag)
    DyRecyclerView chooseTag;
    private ChooseTagAdapter adapter;
    /**
     * Tag text and id of the last tapped row; both stay null until a row is tapped.
     */
    private String tag,tagId;
    @OnClick({R.id.iv_back, R.id.tv_choose_tag_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_tag_sure:
                // With no row tapped, confirming just closes the screen, with no request and no
                // result set.
                if (tagId == null) {
                    finish();
                    break;
                }
                UserRequestManager.chooseTag(this, tagId);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tag);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        UserRequestManager.getTag(this);
        title.setText(getResources().getString(R.string.user_choose_tag_title));
        adapter = new ChooseTagAdapter();
        chooseTag.Builder()
                .layoutManager(new LinearLayoutManager(this))
                .adapter(adapter)
                .buid();
        adapter.setOnItemClickListener(new ChooseTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String itemTag,String itemId) {
                tag = itemTag;
                tagId = itemId;
            }
        });
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if (result.getResultCode() != 0) {
            CustomToast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // Only results with code 0 reach here; results with any other tag are ignored.
            switch (result.getTag()) {
                case 12289:
                    ChooseTagBean bean = (ChooseTagBean) result.getData();
                    if (bean != null) {
                        adapter.setData(bean);
                        // Only the first of the already-selected ids is marked, even if the list
                        // holds several.
                        if (!bean.selectedTagIds.isEmpty()) {
                            adapter.setClickId(bean.selectedTagIds.get(0));
                        }
                    }
                    break;
                case 12290:
                    Intent intent = new Intent();
                    // Hands back the tag text of the last tapped row under the "tag" extra, with
                    // RESULT_OK.
                    intent.putExtra("tag",tag);
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
            }
        }

    }
}
