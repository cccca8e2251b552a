/*
 * A process-wide singleton that starts and binds the chat service, sends JSON messages through it,
 * and dispatches each incoming JSON message by its "type" field. Outgoing messages that need
 * confirmation are kept in msgCache under their messageId until an acknowledgement of type
 * MSG_TYPE_CHAT_RECEIVE_MSG_FROM_SERVER arrives. That acknowledgement's "messageType" names the
 * request it answers, and it removes or consults the cached entry. Most incoming pushes are first
 * acknowledged through MsgGenerater.clientToServiceMsg and then handed to a per-kind helper; the
 * results reach the UI as EventBus posts. startServer must run first, because every send is
 * dropped while the bound service reference is still null.
 */
package com.zz.microanswer.core.message.chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.chat.msg.AnswerChatHelper;
import com.zz.microanswer.core.message.chat.msg.AnswerQuestionStateHelper;
import com.zz.microanswer.core.message.chat.msg.AudioMsgHelper;
import com.zz.microanswer.core.message.chat.msg.MapMsgHelper;
import com.zz.microanswer.core.message.chat.msg.MerchantMsgHelper;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.message.chat.msg.PictureMsgHelper;
import com.zz.microanswer.core.message.chat.msg.QuestionMsgPushHelper;
import com.zz.microanswer.core.message.chat.msg.ReceiveAnswerHelper;
import com.zz.microanswer.core.message.chat.msg.RecoveryMsgHelper;
import com.zz.microanswer.core.message.chat.msg.TextMsgHelper;
import com.zz.microanswer.core.message.questionList.RecerverNumBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.utils.SPUtils;
import com.zz.microanswer.utils.eventbus.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatManager {
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static ChatManager instance;

    /**
     * Set when the binding connects or through setMaChatService, and cleared on disconnect. While
     * it is null, sendMsgToServer drops messages without caching them.
     */
    private MaChatService maChatService;
    /**
     * One intent is reused for both start and close; its action is overwritten before each
     * startService call.
     */
    private Intent serviceIntent;
    private ServiceConnection serviceConnection;
    private int msgId = 0;
    /**
     * The last timestamp handed out by getMsgId; it is read and written only under the lock on
     * this.
     */
    private long lastMsgTime = 0;
    /**
     * Pending messages keyed by messageId, filled by sendMsgToServer. An entry leaves through a
     * success acknowledgement (updateDB), an into-chat acknowledgement, or clearMsgCache. A
     * repeated messageId overwrites the earlier entry.
     */
    private HashMap<String, JSONObject> msgCache = new HashMap<>();
    private ArrayList<String> failMsgCache = new ArrayList<>();
    /**
     * True after a login acknowledgement with result 0, and false after any other login result or
     * a successful logout acknowledgement.
     */
    private boolean isLogin = false;
    /**
     * Looked up once from the application context; msgVibrator checks it for null before use.
     */
    private Vibrator mVibrator = (Vibrator) MaApplication.getGloablContext().getSystemService(Context.VIBRATOR_SERVICE);
    private boolean isResendFailMsg = false;

    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    public void msgVibrator(){
        if (mVibrator != null) {
            mVibrator.vibrate(200);
        }
    }


    /**
     * Starts the service with ACTION_START, then binds to it. Every call makes a new
     * ServiceConnection and stores it in the field, replacing the previous one.
     */
    public void startServer(Context context) {
        if (serviceIntent == null) {
            serviceIntent = new Intent(MaApplication.getGloablContext(), MaChatService.class);
        }
        serviceIntent.setAction(MaChatService.ACTION_START);
        context.startService(serviceIntent);


        context.bindService(serviceIntent, serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The service's binder must be a MaChatService.ChatBinder, or this cast throws.
                ChatManager.this.maChatService = ((MaChatService.ChatBinder)iBinder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                ChatManager.this.maChatService = null;
            }
        }, Context.BIND_AUTO_CREATE);

    }

    public void setMaChatService(MaChatService maChatService) {
        this.maChatService = maChatService;
    }

    /**
     * 停止服务
     */
    public void stopService(String uid, String sid) {
        // Only sends the logout request. The service is told to close later, when the logout
        // acknowledgement with result 0 reaches parseTypeReceiveFromServer.
        sendMsgToServer(MsgGenerater.logoutMsg(uid, sid));

    }

    public void sendMsgToServer(String msg) {
        if (maChatService != null) {
           try {
               // 將需要进行重发的消息保存起来
               JSONObject jsonObject = new JSONObject(msg);
               // Cached kinds: every user message, question sends whose raw text contains
               // "messageId", and every into-chat request.
               if (jsonObject.optInt("type") == ChatConfigs.MSG_TYPE_CHAT_USER_MSG || (jsonObject.optInt("type") == ChatConfigs.MSG_TYPE_SEND_QUESTION && msg.contains("messageId")) || jsonObject.optInt("type") == ChatConfigs.MSG_TYPE_INTO_CHAT_BY_QUESTION) {
                   msgCache.put(jsonObject.optString("messageId"), jsonObject);
               }

               // The cached entry is the same JSONObject, so it loses "msgTime" too, and a later
               // resend goes out without it.
               jsonObject.remove("msgTime");
               maChatService.sendMsg(jsonObject.toString());
           } catch (JSONException e) {
               e.printStackTrace();
           }
        }
    }

    /**
     * Builds an id of the form uid_millis. For example, with lastMsgTime at 5000 and the clock
     * reading 4990, the id ends in 5001. Ids are unique only within this process.
     */
    public String getMsgId() {
        // The time part always increases, so calls within the same millisecond still differ.
        long now;
        synchronized (this) {
            now = Math.max(System.currentTimeMillis(), lastMsgTime + 1);
            lastMsgTime = now;
        }
        return  UserInfoManager.getInstance().getUid() + "_" + now;
    }

    /**
     * Malformed JSON is printed and dropped, and a "type" no case matches is ignored.
     */
    public void parseMsgType(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            int type = jsonObject.optInt("type");

            // This check runs before dispatch and applies to a result of 1001 on any type. The
            // event is sticky, so a subscriber that registers later still gets it.
            if (jsonObject.optInt("result") == 1001) {
                EventBus.getDefault().postSticky(new Event("main_activity", 12292, true));
            }

            switch (type) {
                case ChatConfigs.MSG_TYPE_CHAT_USER_MSG:
                    parseUserMsg(jsonObject);
                    break;
                case ChatConfigs.MSG_TYPE_CHAT_RECEIVE_MSG_FROM_SERVER:
                    parseTypeReceiveFromServer(jsonObject);
                    break;
                case ChatConfigs.MSG_TYPE_RECEIVER_QUESTION:
                    // Question pushes are stored before they are acknowledged; thumb pushes below
                    // are acknowledged first.
                    new QuestionMsgPushHelper().receive(jsonObject);
                    sendMsgToServer(MsgGenerater.clientToServiceMsg(jsonObject));
                    break;
                case ChatConfigs.MSG_TYPE_INTO_CHAT_BY_QUESTION:
                    parseAnswerChat(jsonObject);
                    break;
                case ChatConfigs.MSG_TYPE_QUESTION_THUMB:
                    sendMsgToServer(MsgGenerater.clientToServiceMsg(jsonObject));
                    new AnswerQuestionStateHelper().receive(jsonObject);
                    break;
                case ChatConfigs.MSG_TYPE_RECEIVER_ANSWER_COUNT:
                    parseReceiveAnswerCount(jsonObject);
                    break;
                case ChatConfigs.MSG_TYPE_APPLY_FRIEND:
                    // Friend-apply pushes with a nonzero result are neither acknowledged nor
                    // counted.
                    if (jsonObject.optInt("result") == 0) {
                        sendMsgToServer(MsgGenerater.clientToServiceMsg(
                                jsonObject.optString("qid"),
                                jsonObject.optString("chatId"),
                                jsonObject.optString("applyId"),
                                jsonObject.optString("type")));

                        // The stored count goes up by one for each push, so a repeated push counts
                        // twice.
                        int applyCount = SPUtils.getIntShareData("applyCount", 0);
                        applyCount++;
                        SPUtils.putIntShareData("applyCount", applyCount);
                        EventBus.getDefault().post(new Event("user_activity", 12294, true));


                        MsgNotifyBean msgNotifyBean = new MsgNotifyBean();
                        msgNotifyBean.type = 1;
                        msgNotifyBean.show = true;
                        EventBus.getDefault().postSticky(new Event("main_activity", 12304, msgNotifyBean));
                    }
                    break;
                case ChatConfigs.MSG_TYPE_ALLOW_FRIEND:
                    parseAllowFriend(jsonObject);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 申请好友结果
     * @param jsonObject
     */
    private void parseApplyFriend(JSONObject jsonObject) {
        EventBus.getDefault().post(new Event("user_activity", 12290, jsonObject.optInt("result")));

    }

    /**
     * 允许做好友消息
     * @param jsonObject
     */
    private void parseAllowFriend(JSONObject jsonObject) {
        if (jsonObject.optInt("result") == 0) {
            sendMsgToServer(MsgGenerater.clientToServiceMsg(
                    jsonObject.optString("qid"),
                    jsonObject.optString("chatId"),
                    jsonObject.optString("applyId"),
                    jsonObject.optString("type")));

            UserContactBean userContactBean = new UserContactBean();
            userContactBean.setAvatar(jsonObject.optString("targetAvatar"));
            userContactBean.setNick(jsonObject.optString("targetNick"));
            userContactBean.setUid(jsonObject.optString("targetUserId"));
            userContactBean.setLetter(jsonObject.optString("alphabet"));

            // 联系人表更新
            UserContactBean dbUser = UserContactHelper.getInstance().query(userContactBean.getUid());
            // A contact already in the table is left as it is, not updated; the event below is
            // posted either way.
            if (dbUser == null) {
                UserContactHelper.getInstance().insert(userContactBean);
            }

            EventBus.getDefault().postSticky(new Event("user_activity", 12293, userContactBean));

            MsgGenerater.msgAfterApplyFriends(jsonObject);


        }
    }



    /**
     * 回答者发消息
     * @param jsonObject
     */
    private void parseMsgFromAnswerer(JSONObject jsonObject) {
        if (jsonObject.optInt("result") == 0) {
            sendMsgToServer(MsgGenerater.clientToServiceMsg(jsonObject));
        }
    }

    /**
     * 回答者进入会话
     * @param jsonObject
     */
    private void parseAnswerChat(JSONObject jsonObject) {
        if (jsonObject.optInt("result") == 0) {
            sendMsgToServer(MsgGenerater.clientToServiceMsg(jsonObject));
            new AnswerChatHelper().receive(jsonObject);

        }
    }

    /**
     * 接受更新答题人数
     * @param jsonObject
     */
    private void parseReceiveAnswerCount(JSONObject jsonObject) {
        sendMsgToServer(MsgGenerater.clientToServiceMsg(jsonObject));
        new ReceiveAnswerHelper().receive(jsonObject);
    }

    private void parseUserMsg(JSONObject jsonObject) {
        // The acknowledgement goes out before the content type is checked, so a message with an
        // unknown content type is still acknowledged but not stored.
        sendMsgToServer(MsgGenerater.clientToServiceMsg(jsonObject));

        switch (jsonObject.optInt("contentType")) {
            case ChatConfigs.TYPE_USER_CHAT_MSG_TEXT:
                new TextMsgHelper().receive(jsonObject);
                break;
            case ChatConfigs.TYPE_USER_CHAT_MSG_PICTURE:
                new PictureMsgHelper().receive(jsonObject);
                break;
            case ChatConfigs.TYPE_USER_CHAT_MSG_AUDIO:
                new AudioMsgHelper().receive(jsonObject);
                break;
            case ChatConfigs.TYPE_USER_CHAT_MSG_MAP:
                new MapMsgHelper().receive(jsonObject);
                break;
            case ChatConfigs.TYPE_USER_CHAT_MSG_MERCHAT:
                new MerchantMsgHelper().receive(jsonObject);
                break;
            case ChatConfigs.TYPE_USER_CHAT_MSG_RECOVERY:
            case ChatConfigs.TYPE_USER_CHAT_MULT_RECOVERY:
                new RecoveryMsgHelper().receive(jsonObject);
                break;
        }
    }

    /**
     * 接收到服務器消息處理
     * @param jsonObject
     */
    private void parseTypeReceiveFromServer(JSONObject jsonObject) {
        switch (jsonObject.optInt("messageType")) {
            case ChatConfigs.MSG_TYPE_CHAT_LOGIN:
                if (jsonObject.optInt("result") == 0) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                break;
            case ChatConfigs.MSG_TYPE_CHAT_LOGOUT:
                if (jsonObject.optInt("result") == 0) {
                    isLogin = false;
                    // The close request is only sent while a bound service reference exists; it
                    // uses the application context, so it does not depend on the caller.
                    if (maChatService != null) {
                        if (serviceIntent == null) {
                            serviceIntent = new Intent(MaApplication.getGloablContext(), MaChatService.class);
                        }
                        serviceIntent.setAction(MaChatService.ACTION_CLOSE);
                        MaApplication.getGloablContext().startService(serviceIntent);
                    }
                }
                break;
            case ChatConfigs.MSG_TYPE_SEND_QUESTION:
            case ChatConfigs.MSG_TYPE_CHAT_USER_MSG:
                if (jsonObject.optInt("result") == 0) {
                    // On success, this only removes the cached message; the chatId argument is not
                    // used.
                    updateDB(jsonObject, jsonObject.optString("chatId"));

                    if (!TextUtils.isEmpty(jsonObject.optString("messageId")) && "0".equals(jsonObject.optString("messageId"))) {
                    }
                } else {// 发送失败，判断时候时被删除了

                    // On failure the cached message is read, not removed, so it stays in msgCache.
                    // If it was already cleared, the not-friend notice is skipped.
                    if (jsonObject.optInt("result") == 1011) {// 不是好友
                        JSONObject cachedMsg = msgCache.get(jsonObject.optString("messageId"));
                        if (cachedMsg != null) {
                            isNotFirend(cachedMsg);
                        }
                    }

                }
                break;
            case ChatConfigs.MSG_TYPE_INTO_CHAT_BY_QUESTION:
                // The cached request is removed whatever the result, so each acknowledgement
                // clears its own entry.
                JSONObject answerRequest = msgCache.remove(jsonObject.optString("messageId"));
                RecerverNumBean recerverNumBean = new RecerverNumBean();
                // The question comes from the request this reply answers, so only its card acts on it.
                recerverNumBean.qid = answerRequest != null ? answerRequest.optString("qid") : jsonObject.optString("qid");
                if (jsonObject.optInt("result") == 0) {
                    recerverNumBean.canReceive = true;
                } else {
                    recerverNumBean.canReceive = false;
                    // On failure, the server's "message" text is passed along for display.
                    recerverNumBean.text = jsonObject.optString("message");
                }
                EventBus.getDefault().post(recerverNumBean);

                break;
            case ChatConfigs.MSG_TYPE_QUESTION_THUMB:
                updateThumb(jsonObject);

                // This event is posted even when the result is nonzero, although updateThumb only
                // acts on result 0.
                EventBus.getDefault().post(new Event("user_activity", 12304, true));

                break;
            case ChatConfigs.MSG_TYPE_APPLY_FRIEND:
                parseApplyFriend(jsonObject);
                break;
            case ChatConfigs.MSG_TYPE_ALLOW_FRIEND:
                if (jsonObject.optInt("result") == 0) {
                    EventBus.getDefault().post(new Event("user_activity", 12291, jsonObject.optString("messageId")));
                }
                break;
        }

    }

    /**
     * 点赞成功后更新聊天列表并插入提示消息
     */
    private void updateThumb(JSONObject jsonObject) {
        if (jsonObject.optInt("result") == 0) {

            LinkedList<ChatListBean> chatListBeen = ChatUserListDaoHelper.getInstance().queryByQid(jsonObject.optString("qid"));

            for (ChatListBean listBean : chatListBeen) {
                if (listBean.getCanChat() == -1 && jsonObject.optString("messageId").equals(listBean.getTargetUserId())) {
                    listBean.setCanChat(1);
                    ChatUserListDaoHelper.getInstance().update(listBean);

                    // msgState is set after update() has been called, so that call does not
                    // receive this value; it goes only on the posted object.
                    listBean.msgState = 3;
                    EventBus.getDefault().post(listBean);

                    // 插入一条数据到聊天详情
                    UserChatDetailBean msg = new UserChatDetailBean();
                    msg.setQid(listBean.getQid());
                    msg.setTargetUserId(listBean.getTargetUserId());
                    // The notice text depends on the row's type; for types other than 4 and 3, the
                    // notice row is stored with no content.
                    if (listBean.getType() == 4) {
                        msg.setContent(MaApplication.getGloablContext().getResources().getString(R.string.notify_not_chat));
                    } else if (listBean.getType() == 3) {
                        msg.setContent(MaApplication.getGloablContext().getResources().getString(R.string.notify_not_chat_answer));
                    }
                    msg.setContentType(ChatConfigs.TYPE_CHAT_ITEM_NOTIFY);
                    msg.setWhoSend(0);
                    msg.setMsgTime(System.currentTimeMillis() + "");
                    ChatDetailDaoHelper.getInstance().insert(msg);
                    EventBus.getDefault().post(msg);

                    break;
                }
            }

        }
    }

    /**
     * 不是好友提示
     * @param jsonObject
     */
    private void isNotFirend(JSONObject jsonObject) {

        // 选出该条消息
        ChatListBean listBean = ChatUserListDaoHelper.getInstance().query(jsonObject.optString("targetUserId"), jsonObject.optString("qid"));
        if (listBean != null) {

            listBean.setCanChat(2);
            ChatUserListDaoHelper.getInstance().update(listBean);
            // The unread count is set after saving, so update() does not receive -1; only the
            // posted object carries it.
            listBean.setUnReadCount(-1);
            EventBus.getDefault().post(listBean);

            UserChatDetailBean msg = new UserChatDetailBean();
            msg.setQid(listBean.getQid());
            msg.setTargetUserId(listBean.getTargetUserId());
            msg.setContent(MaApplication.getGloablContext().getResources().getString(R.string.notify_not_firends));
            msg.setContentType(ChatConfigs.TYPE_CHAT_ITEM_NOTIFY);
            msg.setWhoSend(0);
            msg.setMsgTime(System.currentTimeMillis() + "");
            ChatDetailDaoHelper.getInstance().insert(msg);
             EventBus.getDefault().post(msg);


        }


    }

    /**
     * 发送消息成功后移除缓存
     */
    private void updateDB(JSONObject jsonObject, final String chatId) {
        msgCache.remove(jsonObject.optString("messageId"));
    }

    /**
     * 重发缓存中的消息
     */
    private void resendMsgFromCache() {
        if (maChatService == null) {
            Toast.makeText(MaApplication.getGloablContext(), "null chat", Toast.LENGTH_SHORT).show();
        } else if (msgCache != null && msgCache.size() > 0 && !isResendFailMsg) {
            isResendFailMsg = true;

            // 延迟一会重发消息
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MaApplication.getGloablContext(), "re_send msg: " + msgCache.size(), Toast.LENGTH_SHORT).show();
                    Iterator<String> it = msgCache.keySet().iterator();
                    JSONObject jsonObject = null;
                    while (it.hasNext()) {
                        jsonObject = msgCache.get(it.next());
                        jsonObject.remove("msgTime");

                        try {
                            maChatService.sendMsg(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        isResendFailMsg = false;
                    }

                }
            } , 10000);

        }
    }


    /**
     * 清除消息缓存
     */
    public void clearMsgCache() {
        if (msgCache != null) {
            msgCache = new HashMap<String, JSONObject>();
        }

    }


    /**
     * 保存发送失败的未重发的消息
     * @param msg
     */
    public void saveFailMsg(String msg) {
        if (failMsgCache != null) {
            failMsgCache.add(msg);
        }

    }

    /**
     * Reflects the last login or logout acknowledgement, or the last setLogin call.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
