package com.zz.microanswer.core.message.chat.msg;

import android.text.TextUtils;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.core.user.UserRequestManager;
import com.zz.microanswer.core.user.bean.FriendInfoBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.utils.NotifyUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Base for per-type message handlers. It is also the network callback for the stranger profile
 * request made in updateUserList.
 */
public abstract class BaseMsgHelper implements NetResultCallback {

    /**
     * 接收消息
     * @param msgJson
     */
    public abstract void receive(JSONObject msgJson);

    /**
     * The latest stranger message waiting for its profile. Only one can be pending per helper
     * instance.
     */
    private UserChatDetailBean mNormalDetailBean;

    private ChatListBean mNormalListBean;
    /**
     * 判断消息应该在哪里显示
     * @param targetUserId 目标用户id
     * @param qid 所属问题id
     * @return 4097：程序不在前台；4098：在当前对话页面显示；4099：在其他页面显示
     */
    public static int msgSendToSomewhere(String targetUserId,String qid){
        // 校验程序是否在后台，应该显示为新消息通知
        // 如果在前台，校验是不是在用户当前的对话问题当中
        int msgShowWhere;

        MaApplication app = MaApplication.getInstance();

        // No resumed activity always gives 4097, whatever the ids are. Both ids must be non-null
        // because equals is called on them.
        if(app.getResumed()==0){
            msgShowWhere = 4097;
        }else{
            if(targetUserId.equals(UserStatusManager.getInstance().getTargetId()) && qid.equals(UserStatusManager.getInstance().getQid())){
                msgShowWhere = 4098;
            }else{
                msgShowWhere = 4099;
            }
        }

        return msgShowWhere;
    }

    /**
     * 将json 解析成bean
     * @param msgJson
     * @return
     */
    protected UserChatDetailBean jsonToBean(JSONObject msgJson){
        UserChatDetailBean userChatDetailBean = new UserChatDetailBean();
        // whoSend 2 marks a received message.
        userChatDetailBean.setWhoSend(2);
        userChatDetailBean.setContent(msgJson.optString("content"));
        userChatDetailBean.setTargetUserId(msgJson.optString("targetUserId"));

        //消息时间戳后面添加三个9
        userChatDetailBean.setMsgTime(msgJson.optString("addTime") + "999");

        userChatDetailBean.setContentType(msgJson.optInt("contentType"));
        // A missing or empty qid is stored as "0". The list code treats "" and "0" alike as a
        // plain chat.
        if(!TextUtils.isEmpty(msgJson.optString("qid"))) {
            userChatDetailBean.setQid(msgJson.optString("qid"));
        }else{
            userChatDetailBean.setQid("0");
        }
        userChatDetailBean.setAskUserId(msgJson.optString("askUserId"));
        userChatDetailBean.setChatId(msgJson.optString("chatId"));
        userChatDetailBean.setAudioTime(msgJson.optInt("voiceSeconds"));
        // Voice messages start in state 1 and all other types in 0.
        if(msgJson.optInt("contentType")==3){
            userChatDetailBean.setMsgState(1);
        }else {
            userChatDetailBean.setMsgState(0);
        }

        return userChatDetailBean;
    }

    /**
     * 将收到的消息发送到正确的地方
     * @param detailBean 收到的消息
     */
    protected void post(UserChatDetailBean detailBean){

        // The list entry is written and its event posted before the detail event.
        updateUserList(detailBean);

        // 如果用户正在当前对话中，直接显示；否则震动提醒

        if(detailBean.getTargetUserId().equals(UserStatusManager.getInstance().getTargetId()) && detailBean.getQid().equals(UserStatusManager.getInstance().getQid())){
            EventBus.getDefault().post(detailBean);
        }else{
            ChatManager.getInstance().msgVibrator();
        }
    }

    /**
     * 更新用户聊列表，将收到的消息更新到消息列表中
     * @param detailBean 收到的消息
     */
    private synchronized void updateUserList(UserChatDetailBean detailBean){

        // 聊天列表里是否已经有这个目标用户
        ChatListBean updateBean = ChatUserListDaoHelper.getInstance().query(detailBean.getTargetUserId(),detailBean.getQid());

        if(updateBean==null){//如果这个目标用户没有出现

            // A question-bound message with no list entry is handed to MsgGenerater. Neither the
            // list row nor the detail row is written here.
            if(!TextUtils.isEmpty(detailBean.getQid()) && !"0".equals(detailBean.getQid())){
                //问题消失了，再次出现
                MsgGenerater.reapperQuestion(detailBean);
                return;
            }

            UserContactBean contactBean = UserContactHelper.getInstance().query(detailBean.getTargetUserId());
            //说明是陌生人
            if(contactBean == null) {
                //如果这个目标用户没有出现，1、更新到消息列表
                mNormalDetailBean=detailBean;

                mNormalListBean = ChatUserListDaoHelper.getInstance().query(detailBean.getTargetUserId(),detailBean.getQid());
                //还是没有
                if(mNormalListBean==null) {
                    UserRequestManager.requestOtherUserInfor(this,detailBean.getTargetUserId());
                    mNormalListBean = new ChatListBean();
                    mNormalListBean.setType(2);
                    mNormalListBean.msgState=1;
                    addToListDBAndPost(mNormalDetailBean,mNormalListBean,false);
                }

                return;
            }

            updateBean = new ChatListBean();
            updateBean.setAvatar(contactBean.getAvatar());
            updateBean.setNick(contactBean.getNick());
            updateBean.setType(2);
            updateBean.msgState=1;
            addToListDBAndPost(detailBean,updateBean,false);
        }else{
            // New entries get msgState 1 and updated ones get 2.
            updateBean.msgState= 2;
            addToListDBAndPost(detailBean,updateBean,true);
        }

        // 2、将收到的消息保存到数据库中
        ChatDetailDaoHelper.getInstance().insert(detailBean);
    }

    /**
     * Builds the preview text and type, adjusts the unread count, then inserts or updates
     * depending on isUpdate, and posts the entry.
     */
    public void addToListDBAndPost(UserChatDetailBean detailBean,ChatListBean updateBean,boolean isUpdate){
        int msgType = detailBean.getContentType();
        // Types 6 and 9 share one preview. Unlisted types show the raw content.
        switch (msgType){
            case 2:
                updateBean.setLastContent("[图片]");
                break;
            case 3:
                updateBean.setLastContent("[语音]");
                break;
            case 4:
                updateBean.setLastContent("[位置]");
                break;
            case 5:
                updateBean.setLastContent("[商家]");
                break;
            case 6:
            case 9:
                updateBean.setLastContent("[链接]");
                break;
            default:
                updateBean.setLastContent(detailBean.getContent());
                break;
        }

        if(TextUtils.isEmpty(detailBean.getQid()) || "0".equals(detailBean.getQid())) {
            updateBean.setType(2);
        }else{
            if(UserInfoManager.getInstance().getUid().equals(detailBean.getAskUserId())) {
                //q为我发起
                updateBean.setType(4);
                //更新多问单答条目的未读数
                updateMultiItem(detailBean);
            }else{
                //q为对方发起
                updateBean.setType(3);
            }
        }

        updateBean.setLastTime(detailBean.getMsgTime());
        updateBean.setAskUserId(detailBean.getAskUserId());
        updateBean.setQid(detailBean.getQid());
        updateBean.setTargetUserId(detailBean.getTargetUserId());
        // insert
        if(updateBean.getUnReadCount() == null){
            updateBean.setUnReadCount(0);
        }
        if(updateBean.getAnswerNum() == null){
            updateBean.setAnswerNum(0);
        }

        // 2、如果程序是在后台，应该将消息状态栏进行更新
        int msgSendToSomewhere = msgSendToSomewhere(detailBean.getTargetUserId(),detailBean.getQid());
        // 4097 shows a notification with a type-specific text. 4098 zeroes the unread count. 4099
        // leaves it for the increment below.
        switch (msgSendToSomewhere){
            case 4097: //程序不在前台，显示通知
                String msg=null;
                switch (detailBean.getContentType()){
                    case 2:
                        msg = MaApplication.getGloablContext().getString(R.string.text_notify_new_pic_but);
                        break;
                    case 3:
                        msg = MaApplication.getGloablContext().getString(R.string.text_notify_new_audio_but);
                        break;
                    case 4:
                        msg = MaApplication.getGloablContext().getString(R.string.text_notify_new_location_but);
                        break;
                    case 5:
                        msg = MaApplication.getGloablContext().getString(R.string.text_notify_new_merchant_but);
                        break;
                    case 6:
                    case 9:
                        msg = MaApplication.getGloablContext().getString(R.string.text_notify_new_recovery_but);
                        break;
                    default:
                        msg = detailBean.getContent();
                        break;
                }
                NotifyUtil.getInstance().showNotification(updateBean,msg,0);
                break;
            case 4098: //在当前对话界面，所以用户未读消息不会增加
                updateBean.setUnReadCount(0);
                break;
            case 4099: //可以将未读消息进行累加
                break;
        }
        //如果当前用户正在和该目标用户对话，目标用户未读消息不增加，否则未读数加一
        if(detailBean.getTargetUserId().equals(UserStatusManager.getInstance().getTargetId()) && detailBean.getQid().equals(UserStatusManager.getInstance().getQid())){
            updateBean.setUnReadCount(0);
        }else{
            updateBean.setUnReadCount(updateBean.getUnReadCount()+1);
        }
        // 3、有未读消息时通知主页面
        if(updateBean.getUnReadCount()>0){
            MsgNotifyBean msgNotify = new MsgNotifyBean();
            msgNotify.show=true;
            EventBus.getDefault().post(msgNotify);
        }
        // 4、更新列表
        if(isUpdate){
            ChatUserListDaoHelper.getInstance().update(updateBean);
        }else{
            ChatUserListDaoHelper.getInstance().insert(updateBean);
        }
        EventBus.getDefault().post(updateBean);
    }

    @Override
    public void onResult(ResultBean result) {
        switch (result.getTag()){
            // Completes the deferred stranger flow. Avatar and nick are filled in and msgState
            // moves to 2 when a profile comes back; the held detail row is saved either way. Only
            // the latest pending message is completed.
            case 12297: // 获取陌生用户信息
                FriendInfoBean userInforBean = (FriendInfoBean)result.getData();
                if(userInforBean!=null){
                    if(mNormalListBean!=null) {
                        mNormalListBean.setAvatar(userInforBean.avatar);
                        mNormalListBean.setNick(userInforBean.nick);
                        mNormalListBean.msgState=2;
                        ChatUserListDaoHelper.getInstance().update(mNormalListBean);
                        EventBus.getDefault().post(mNormalListBean);
                    }
                }
                ChatDetailDaoHelper.getInstance().insert(mNormalDetailBean);
                break;
        }
    }

    /**
     * A failed stranger profile request still saves the held detail row.
     */
    @Override
    public void onFailure(int tag) {
        if(tag==12297){
            ChatDetailDaoHelper.getInstance().insert(mNormalDetailBean);
        }
    }

    /**
     * 未在与该目标用户对话时，将该提问的多问单答条目未读数加一
     * @param detailBean
     */
    private void updateMultiItem(UserChatDetailBean detailBean){
        // The question's aggregate entry is found by type 5 and qid. It goes up by one, for
        // example 2 to 3, unless the current partner is this target; that check ignores qid.
        if(UserStatusManager.getInstance().getTargetId()==null || !UserStatusManager.getInstance().getTargetId().equals(detailBean.getTargetUserId())) {
            ChatListBean updateBean = ChatUserListDaoHelper.getInstance().query(5,detailBean.getQid());
            if(updateBean!=null){
                int num = updateBean.getUnReadCount();
                updateBean.setUnReadCount(++num);
                updateBean.msgState=2;
                ChatUserListDaoHelper.getInstance().update(updateBean);
                EventBus.getDefault().post(updateBean);
            }

        }
    }
}
