/*
 * Provides a screen where the user writes text that DiscoverManager.addAnswer sends, together with
 * the qid and from values read from the launching intent. The activity passes itself to addAnswer,
 * and onResult handles the reply. onResult re-enables sending and shows the server message. On
 * success it also posts a "discover" event to EventBus and closes.
 */
package com.zz.microanswer.core.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.discover.DiscoverManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.eventbus.Event;

import org.greenrobot.eventbus.EventBus;

public class WriteCommentActivity extends BaseActivity {

    @BindView(R.id.et_add_answer)
    EditText addAnswer;
    private String qid;
    private int from;

    /**
     * True while no send is in flight. A send clears it and onResult sets it back whatever the
     * outcome, so extra taps on send before a reply arrive are ignored.
     */
    private boolean isRight = true;

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_send:
                if (TextUtils.isEmpty(addAnswer.getText().toString())) {
                    CustomToast.makeText(this, getResources().getString(R.string.write_comment_null),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // from is -1 when the intent lacked the extra, and then nothing is sent. The
                // method returns silently, without a toast.
                if (from == -1) {
                    return;
                }
                if (isRight) {
                    isRight = false;
                    DiscoverManager.addAnswer(this, addAnswer.getText().toString(),
                            qid, from);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        ButterKnife.bind(this);

        // Read once at creation; both values stay fixed for the life of the screen.
        from = getIntent().getIntExtra("from", -1);
        qid = getIntent().getStringExtra("qid");

    }

    @Override
    public void onResult(ResultBean bean) {
        super.onResult(bean);
        isRight = true;
        // A non-zero result code means failure. The message is shown and the screen stays open,
        // and since isRight is already restored, the user can send again.
        if (bean.getResultCode()!=0) {
            CustomToast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        CustomToast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new Event("discover",12305,true));
        finish();
    }
}
