package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.request.GetRequest;

import org.json.JSONObject;

/**
 * The voice file is downloaded before the message is shown. The bean is a field, so a second
 * receive before the download finishes replaces it.
 */
public class AudioMsgHelper extends BaseMsgHelper {

    private UserChatDetailBean bean;

    @Override
    public void receive(JSONObject msgJson) {
        //下载语音
        String audioUrl = msgJson.optString("content");

        // The local name comes from the URL hash, so the same URL always maps to the same file.
        String fileName = UserChatHelper.getInstance().getmChatFirendAudioPath()+audioUrl.hashCode()+".mp3";

        // optString never returns null. A blank or whitespace-only URL skips the download, so that
        // message is never posted.
        if(audioUrl!=null && audioUrl.replaceAll(" ","").length()>0){
            GetRequest getRequest = NetworkManager.getInstance().get().url(audioUrl)
                    .file(fileName).addResultClass(ResultBean.class).callback(this).tag(4097);
            NetworkManager.getInstance().runTask(getRequest);
        }

        bean = jsonToBean(msgJson);
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        switch (result.getTag()){
            case 4097: // 语音下载完成

                    if(bean!=null) {
                        // Posts only when the downloaded file exists. The content is replaced by
                        // the local path.
                        if (result.getmFile() != null && result.getmFile().exists()) {
                            bean.setContent(result.getmFile().getAbsolutePath());

                            bean.setMsgState(1);
                            post(bean);


                            int where = msgSendToSomewhere(bean.getTargetUserId()+"",bean.getQid());
                            if(where == 4099){
                                //不在当前对话页面显示该消息会进行震动
                                ChatManager.getInstance().msgVibrator();

                            }else if(where == 4097){
                                //非前台显示该消息会进行震动
                                ChatManager.getInstance().msgVibrator();
                            }
                        }
                    }

                break;
        }
    }

}
