package com.zz.microanswer.core.message.chat.msg;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.core.message.questionList.QidBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.utils.NotifyUtil;
import com.zz.microanswer.utils.SPUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class QuestionMsgPushHelper extends BaseMsgHelper {
    @Override
    public void receive(JSONObject jsonObject) {
        Set<String> qids = SPUtils.getSetShareData("sp_qids");
        Set<String> set;
        // Always writes a new set holding the stored qids plus this one. A repeated qid collapses
        // in the set.
        if (qids != null && qids.size() > 0) {
            set = new HashSet<>(qids);
            set.add(jsonObject.optString("qid"));
        } else {
            set = new HashSet<>();
            set.add(jsonObject.optString("qid"));
        }
        SPUtils.putSetShareData("sp_qids", set);
        // The qid stays recorded even when this entry is missing, but then nothing else happens.
        ChatListBean chatListBean = ChatUserListDaoHelper.getInstance().query("-100", "-1");
        if (chatListBean == null)
            return;
        // A fixed constant is stored as the last time, not the current time.
        chatListBean.setLastTime("2120054400111");
        // 当前在问题列表界面
        if (UserStatusManager.getInstance().isAtQuestionListActivity()) {
            // 把id传递到后面的更新列表
            QidBean qidBean = new QidBean();
            qidBean.setQid(jsonObject.optString("qid"));
            EventBus.getDefault().post(qidBean);
        } else {
            // 这里对应三中接收情况，在会话窗口获取,在多人街消息界面,其他界面
            switch (msgSendToSomewhere(chatListBean.getTargetUserId(), chatListBean.getQid())) {
                case 4097:
                    chatListBean.setUnReadCount(chatListBean.getUnReadCount() + 1);
                    // 通知后页把红点显示了
                    EventBus.getDefault().post(chatListBean);
                    // 如果设置里面消息提醒没关闭
                    if (SPUtils.getBooleanShareData("switch", true)) {
                        NotifyUtil.getInstance().showNotification(chatListBean,
                                MaApplication.getGloablContext().getResources().getString(R.string.text_notify_new_question), chatListBean.getUnReadCount());
                    } else if (getTime()) {
                        // Reached only with the switch off, and then notifies only between 08:00
                        // and 22:00.
                        NotifyUtil.getInstance().showNotification(chatListBean,
                                MaApplication.getGloablContext().getResources().getString(R.string.text_notify_new_question), chatListBean.getUnReadCount());
                    }
                    break;
                // Same unread bump and event as 4097, but no notification.
                case 4099:
                    chatListBean.setUnReadCount(chatListBean.getUnReadCount() + 1);
                    // 通知后页把红点显示了
                    EventBus.getDefault().post(chatListBean);
                    break;
                default:
                    break;
            }
        }
        // 这里判断是否该显示红点红点
        if (chatListBean.getUnReadCount() > 0) {
            // Posted whenever the stored unread count is positive, including counts left from
            // earlier pushes.
            MsgNotifyBean msgNotifyBean = new MsgNotifyBean();
            msgNotifyBean.show = true;
            EventBus.getDefault().post(msgNotifyBean);
        }

        // Only 4098 suppresses vibration here, so 4097 and 4099 vibrate too.
        if (msgSendToSomewhere(chatListBean.getTargetUserId() + "", chatListBean.getQid()) != 4098) {
            ChatManager.getInstance().msgVibrator();
        }
        // Listeners receive the bean before this write stores the new unread count.
        ChatUserListDaoHelper.getInstance().update(chatListBean);
    }

    /**
     * Minutes since midnight must fall in 480..1320 inclusive: 22:00 gives 1320 and passes, 22:01
     * gives 1321 and fails.
     */
    private boolean getTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int time = hour * 60 + minute;
        if (time >= 8 * 60 && time <= 22 * 60)
            return true;
        else
            return false;
    }
}
