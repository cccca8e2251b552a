/*
 * Feedback form. The send button checks the text, reads whether the GPS provider is enabled, and
 * submits the text, the phone field and that flag. onResult shows the server message on a non-zero
 * result code; otherwise it shows the feedback_result string and closes the screen.
 */
package com.zz.microanswer.core.user;

import android.content.Context;
import android.location.LocationManager;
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
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.CustomToast;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.et_feedback)
    EditText feedback;
    @BindView(R.id.et_feedback_phone)
    EditText phone;
    @OnClick({R.id.iv_back, R.id.tv_apply_friend_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply_friend_send:
                // Empty feedback sends nothing and shows no message.
                if(!TextUtils.isEmpty(feedback.getText())){
                    // Feedback shorter than five characters, for example four, only shows a hint
                    // and keeps the screen open.
                    if(feedback.getText().length()<5){
                        CustomToast.makeText(this,getResources().getString(R.string.feed_back_content),Toast.LENGTH_LONG).show();
                        return;
                    }
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    // The GPS state is sent as an int: 1 when the GPS provider is enabled,
                    // otherwise 0. The phone text may be empty.
                    UserRequestManager.feedback(this,feedback.getText().toString(),phone.getText().toString(),gps ? 1 : 0);
                }
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if (result.getResultCode() != 0){
            // Uses a plain Toast here, unlike the CustomToast used for the length hint.
            Toast.makeText(this,result.getMessage(),Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this,getResources().getString(R.string.feedback_result),Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
