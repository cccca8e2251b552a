/*
 * Rebuilds a conversation from one incoming chat message by chaining network callbacks. reapper
 * saves a chat-list row at once and requests the question detail. That result (tag 8209) triggers
 * a user-info request (tag 12297), and for content type 3 that in turn triggers an audio download
 * (tag 4097). The last step reached calls save, which inserts question and notice messages ahead
 * of the original and then updates the list row. An empty, null or failed step instead inserts
 * only the original message. Every step shares the instance fields, so a second reapper call
 * before the chain ends would overwrite them.
 */
package com.zz.microanswer.core.message.chat.msg;

import android.text.TextUtils;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.MessageNetManager;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.core.message.questionList.QuestionItemBean;
import com.zz.microanswer.core.message.questionList.QuestionListBean;
import com.zz.microanswer.core.user.UserRequestManager;
import com.zz.microanswer.core.user.bean.FriendInfoBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.utils.NotifyUtil;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class ReapperQuestionHelper implements NetResultCallback {

    /**
     * The incoming message. Every path inserts it: alone when a step fails, or last, after the
     * built messages, in save.
     */
    private UserChatDetailBean bean;
    /**
     * saveList builds and inserts this list row; save later fills in avatar, nick, question and
     * location and updates it.
     */
    private ChatListBean updateBean;
    private String avatar;
    private String nick;
    private QuestionListBean questionListBean;
    private String question;
    /**
     * Question content type from the detail. 1 yields a text question message, and 3 yields an
     * address message plus a downloaded voice message. Any other value adds no question messages.
     */
    private int contentType;
    private int audioTime;
    private String address;

    /**
     * 拉取问题详情并重建会话列表项
     */
    public void reapper(UserChatDetailBean bean) {
        this.bean = bean;
        // The result returns through onResult with tag 8209. saveList runs right after the request
        // starts, so updateBean is set even if the chain later fails.
        MessageNetManager.loadQuestionList(this, bean.getQid());
        saveList();
    }

    @Override
    public void onResult(ResultBean result) {
        switch (result.getTag()) {
            case 8209:
                // The cast expects the 8209 result to be a QuestionItemBean, and only the first
                // entry of the detail list is used.
                ArrayList<QuestionListBean> questionDetail = ((QuestionItemBean) result).getData().questionDetail;
                // An empty detail list ends the chain with only the original message saved.
                if (questionDetail != null && questionDetail.size() > 0) {
                    this.questionListBean = questionDetail.get(0);
                    question = questionListBean.title.content;
                    address = questionListBean.address;
                    contentType = questionListBean.title.contentType;
                    audioTime = questionListBean.title.voiceSeconds;
                    // The next link: the user-info response comes back through onResult with tag
                    // 12297.
                    UserRequestManager.requestOtherUserInfor(this, bean.getTargetUserId());
                } else {
                    ChatDetailDaoHelper.getInstance().insert(bean);
                }
                break;
            // 用户信息
            case 12297:
                FriendInfoBean friendInfoBean = (FriendInfoBean) result.getData();
                if (friendInfoBean != null) {
                    avatar = friendInfoBean.avatar;
                    nick = friendInfoBean.nick;
                    if (contentType == 3) {
                        // Under type 3, a blank question URL saves only the original message.
                        if (question != null && question.replaceAll(" ", "").length() > 0) {
                            // The file name is the URL's hash code, so the same URL always maps to
                            // the same file. For example, a hash of 12345 gives 12345.mp3 in the
                            // friend audio directory, and a negative hash keeps its minus sign.
                            String path = UserChatHelper.getInstance().getmChatFirendAudioPath() + question.hashCode() + ".mp3";
                            GetRequest getRequest = NetworkManager.getInstance().get()// 网络请求
                                    .url(question)// 录音的地址
                                    .file(path)// 录音要保存的路径
                                    .callback(this)
                                    .addResultClass(ResultBean.class)
                                    .tag(4097);// 记录标示
                            // The download reports back with tag 4097; if it fails, onFailure
                            // inserts only the original message.
                            NetworkManager.getInstance().runTask(getRequest);
                        } else {
                            ChatDetailDaoHelper.getInstance().insert(bean);
                        }
                    } else {
                        // Text and other types need no download, so save runs now with an empty
                        // audio path.
                        save("");
                    }
                } else {
                    ChatDetailDaoHelper.getInstance().insert(bean);
                }
                break;
            case 4097:
                // A missing file, like a failed request, saves only the original message.
                if (result.getmFile().exists()) {
                    save(result.getmFile().getAbsolutePath());
                } else {
                    ChatDetailDaoHelper.getInstance().insert(bean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int tag) {
        // A failure at any step falls back to storing the original message unchanged; the list row
        // from saveList stays as it was inserted.
        ChatDetailDaoHelper.getInstance().insert(bean);
    }

    /**
     * Writes the rebuilt conversation: the question messages, a notice, the original message with
     * a new time, then the updated list row and its event. Only contentType 1 and 3 produce
     * question messages.
     */
    private void save(String audioPath) {
        // Every built message is dated 20 s before the original so it sorts above it. With msgTime
        // 1000000, the question messages get 980000 and 980050, the notice 980090, and the
        // original is moved to 980180. A non-numeric msgTime makes Long.valueOf throw
        // NumberFormatException.
        long time = Long.valueOf(bean.getMsgTime()) - 20000;
        int author;
        // Author 1 means the current user asked the question and 2 means the other side did; the
        // question messages carry this value as their sender.
        if (UserInfoManager.getInstance().getUid().equals(bean.getAskUserId())) {
            author = 1;
        } else {
            author = 2;
        }
        if (contentType == 1) {
            UserChatDetailBean userChatDetailBean = new UserChatDetailBean();
            userChatDetailBean.setContent(String.format(MaApplication.getGloablContext().getResources().getString(R.string.format_question_text), address, question));
            userChatDetailBean.setQid(bean.getQid());
            userChatDetailBean.setMsgTime(time + "");
            userChatDetailBean.setWhoSend(author);
            userChatDetailBean.setAskUserId(bean.getAskUserId());
            userChatDetailBean.setContentType(1);
            userChatDetailBean.setMsgState(0);
            userChatDetailBean.setTargetUserId(bean.getTargetUserId() + "");
            ChatDetailDaoHelper.getInstance().insert(userChatDetailBean);
        } else if (contentType == 3) {
            UserChatDetailBean userChatDetailBean2 = new UserChatDetailBean();
            userChatDetailBean2.setTargetUserId(bean.getTargetUserId() + "");
            userChatDetailBean2.setContent(String.format(MaApplication.getGloablContext().getResources().getString(R.string.format_address_text), address));
            userChatDetailBean2.setMsgTime(time + "");
            userChatDetailBean2.setContentType(1);
            userChatDetailBean2.setMsgState(0);
            userChatDetailBean2.setAskUserId(bean.getAskUserId());
            userChatDetailBean2.setQid(bean.getQid() + "");
            userChatDetailBean2.setWhoSend(author);
            ChatDetailDaoHelper.getInstance().insert(userChatDetailBean2);
            // 下面是构造语音消息
            UserChatDetailBean userChatDetailBean = new UserChatDetailBean();
            userChatDetailBean.setQid(bean.getQid() + "");
            userChatDetailBean.setAskUserId(bean.getAskUserId());
            userChatDetailBean.setContent(audioPath);
            userChatDetailBean.setMsgState(1);
            userChatDetailBean.setWhoSend(author);
            userChatDetailBean.setTargetUserId(bean.getTargetUserId() + "");
            userChatDetailBean.setContentType(3);
            userChatDetailBean.setAudioTime(audioTime);
            userChatDetailBean.setMsgTime((time + 50) + "");
            ChatDetailDaoHelper.getInstance().insert(userChatDetailBean);
        }
        // A notice of content type 14 with sender 0, added whatever the question type is.
        UserChatDetailBean userChatDetailBean3 = new UserChatDetailBean();
        userChatDetailBean3.setQid(bean.getQid());
        userChatDetailBean3.setTargetUserId(bean.getTargetUserId());
        userChatDetailBean3.setContent(MaApplication.getGloablContext().getResources().getString(R.string.notify_safety_text));
        userChatDetailBean3.setContentType(14);
        userChatDetailBean3.setWhoSend(0);
        userChatDetailBean3.setMsgTime((time + 90) + "");
        ChatDetailDaoHelper.getInstance().insert(userChatDetailBean3);

        // The original keeps its content but moves 19820 ms earlier, to time + 180, so it stays
        // just after the notice.
        bean.setMsgTime((time + 180) + "");
        ChatDetailDaoHelper.getInstance().insert(bean);
        // updateBean is null only if saveList never ran; in that case no list update or event
        // happens.
        if (updateBean != null) {
            updateBean.setAvatar(avatar);
            updateBean.setNick(nick);
            if (contentType == 1)
                updateBean.setQuestion(question);
            else if (contentType == 3)
                updateBean.setQuestion(MaApplication.getGloablContext().getResources().getString(R.string.around_answer_voice));
            // Location and question privacy come from the question detail, and isAPrivacy is set
            // to -1.
            if (questionListBean != null) {
                updateBean.setLng(questionListBean.lng);
                updateBean.setLat(questionListBean.lat);
                updateBean.setIsQPrivacy(questionListBean.isQPrivacy);
                updateBean.setIsAPrivacy(-1);
            }
            // Type 4 marks a chat the current user asked about; such a chat also feeds the
            // combined row in saveMultiItme before this row is updated and posted. Otherwise the
            // row gets type 3.
            if (UserInfoManager.getInstance().getUid().equals(bean.getAskUserId())) {
                updateBean.setType(4);
                saveMultiItme();
            } else {
                updateBean.setType(3);
            }
            ChatUserListDaoHelper.getInstance().update(updateBean);
            EventBus.getDefault().post(updateBean);
        }
    }

    /**
     * The unread count is 1 unless the message's target is the chat currently open in
     * UserStatusManager. An unread row also posts a MsgNotifyBean with show set.
     */
    private void saveList() {
        updateBean = new ChatListBean();
        updateBean.setQuestionTime(System.currentTimeMillis() + "");
        updateBean.setLastContent(bean.getContent());
        updateBean.setLastTime(System.currentTimeMillis() + "");
        updateBean.setAskUserId(bean.getAskUserId());
        updateBean.setQid(bean.getQid());
        updateBean.setTargetUserId(bean.getTargetUserId());
        updateBean.msgState = 1;
        if (!bean.getTargetUserId().equals(UserStatusManager.getInstance().getTargetId())) {
            updateBean.setUnReadCount(1);
        } else {
            updateBean.setUnReadCount(0);
        }
        ChatUserListDaoHelper.getInstance().insert(updateBean);
        if (updateBean.getUnReadCount() > 0) {
            MsgNotifyBean msgNotifyBean = new MsgNotifyBean();
            msgNotifyBean.show = true;
            EventBus.getDefault().post(msgNotifyBean);
        }
    }

    /**
     * Keeps one combined row per question, of type 5 with target "multi", that counts the answers
     * to the current user's question and ends by posting that row.
     */
    private void saveMultiItme() {
        // 如果已经存在qid
        ChatListBean chatListBean = ChatUserListDaoHelper.getInstance().query(5, bean.getQid());
        // An existing row for this qid gets one more answer and, unless the sender's chat is open,
        // one more unread.
        if (chatListBean != null) {
            chatListBean.setAnswerNum(chatListBean.getAnswerNum() + 1);
            if (!TextUtils.isEmpty(bean.getTargetUserId()) && !bean.getTargetUserId()
                    .equals(UserStatusManager.getInstance().getTargetId())) {
                chatListBean.setUnReadCount(chatListBean.getUnReadCount() + 1);
            }
            ChatUserListDaoHelper.getInstance().update(chatListBean);
            // msgState 2 is set after the update, so only the posted bean carries it, not this
            // update.
            chatListBean.msgState = 2;
        } else {
            chatListBean = new ChatListBean();
            if (contentType == 1)
                chatListBean.setQuestion(question);
            else if (contentType == 3)
                chatListBean.setQuestion(MaApplication.getGloablContext().getResources().getString(R.string.around_answer_voice));
            chatListBean.setType(5);
            chatListBean.setAnswerNum(1);
            chatListBean.setAskUserId(UserInfoManager.getInstance().getUid());
            // The avatar is a random index string from 0 to 7, not an image path.
            chatListBean.setAvatar(new Random().nextInt(8) + "");
            chatListBean.setLastContent(bean.getContent());
            chatListBean.setLastTime(System.currentTimeMillis() + "");
            chatListBean.setNick(nick);
            chatListBean.setQuestionTime(System.currentTimeMillis() + "");
            chatListBean.setTargetUserId("multi");
            chatListBean.setQid(bean.getQid());
            chatListBean.msgState = 1;
            if (!bean.getTargetUserId().equals(UserStatusManager.getInstance().getTargetId())) {
                chatListBean.setUnReadCount(1);
            } else {
                chatListBean.setUnReadCount(0);
            }
            // This badge check reads the unread count of the row made in saveList, not of this new
            // row.
            if (updateBean.getUnReadCount() > 0) {
                MsgNotifyBean msgNotifyBean = new MsgNotifyBean();
                msgNotifyBean.show = true;
                EventBus.getDefault().post(msgNotifyBean);
            }
            ChatUserListDaoHelper.getInstance().insert(chatListBean);
        }

        // Only a 4097 result shows a system notification. Its text is a fixed string for content
        // types 3, 2 and 4, and the raw content for any other type.
        switch (BaseMsgHelper.msgSendToSomewhere(bean.getTargetUserId(), bean.getQid())) {
            case 4097:
                String s;
                switch (bean.getContentType()) {
                    case 3:
                        s = MaApplication.getGloablContext().getString(R.string.text_notify_new_audio_but);
                        break;
                    case 2:
                        s = MaApplication.getGloablContext().getString(R.string.text_notify_new_pic_but);
                        break;
                    case 4:
                        s = MaApplication.getGloablContext().getString(R.string.text_notify_new_location_but);
                        break;
                    default:
                        s = bean.getContent();
                        break;
                }
                NotifyUtil.getInstance().showNotification(chatListBean, s, 0);
                break;
            default:
                break;
        }
        // 通知后页把红点显示了
        EventBus.getDefault().post(chatListBean);
    }
}
