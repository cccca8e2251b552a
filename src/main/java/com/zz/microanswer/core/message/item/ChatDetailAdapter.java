/*
 * Feeds a chat conversation to a RecyclerView. Each UserChatDetailBean in a shared LinkedList gets
 * a view type from who sent it and its content type. onCreateItemViewHolder inflates the matching
 * left or right holder, and onBindItemViewHolder hands that holder the list, its position and an
 * avatar. Messages with whoSend 2 show the avatar given to this adapter, whoSend 1 shows the
 * current user's avatar from UserInfoManager, and whoSend 0 becomes a notice row. setData must run
 * before the single-message insert, and the isReverse flag it stores decides whether new messages
 * go at the head or the tail.
 */
package com.zz.microanswer.core.message.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.chat.ChatConfigs;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.item.left.ChatAudioLeftItenHolder;
import com.zz.microanswer.core.message.item.left.ChatImageLeftItemHolder;
import com.zz.microanswer.core.message.item.left.ChatMapLeftItemHolder;
import com.zz.microanswer.core.message.item.left.ChatMerChantLeftItemHolder;
import com.zz.microanswer.core.message.item.left.ChatRecoveryLeftItemHolder;
import com.zz.microanswer.core.message.item.left.ChatTextLeftItemHolder;
import com.zz.microanswer.core.message.item.right.ChatAudioRightItenHolder;
import com.zz.microanswer.core.message.item.right.ChatImageRightItemHolder;
import com.zz.microanswer.core.message.item.right.ChatMapRightItemHolder;
import com.zz.microanswer.core.message.item.right.ChatMerChantRightItemHolder;
import com.zz.microanswer.core.message.item.right.ChatRecoveryRightItemHolder;
import com.zz.microanswer.core.message.item.right.ChatTextRightItemHolder;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.LinkedList;

public class ChatDetailAdapter extends DyRecyclerViewAdapter {
    /**
     * Avatar handed to left-side holders. setAvatar replaces it without notifying, so rows already
     * bound keep the old avatar until they are bound again.
     */
    private String mAvatar;
    /**
     * Holds the caller's list by reference rather than a copy, so inserts here also change the
     * caller's list. It stays null until setData or the list overload of insert runs.
     */
    private LinkedList<UserChatDetailBean> chatList;
    /**
     * When true the newest message sits at index 0, so single inserts go to the front instead of
     * the tail.
     */
    private boolean isReverse = false;

    public ChatDetailAdapter(String otherAvatar) {
        this.mAvatar = otherAvatar;
    }

    public void setData(LinkedList<UserChatDetailBean> chats, boolean isReverse) {
        this.isReverse = isReverse;
        // Old rows are announced as removed and the old list is emptied before the new one is
        // taken. This is skipped when there is no old list or it is empty.
        if (chatList != null && chatList.size() > 0) {
            notifyItemRangeRemoved(0, chatList.size());
            this.notifyItemRangeChanged(0, this.getItemCount());
            chatList.clear();
        }
        this.chatList = chats;
        // chats must not be null, because its size is read here. For a list of 15 messages, rows 0
        // to 14 are announced as inserted.
        notifyItemRangeInserted(0, chats.size());
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    /**
     * Adds one message where this ordering puts the newest one. When reversed it goes to the front
     * and position 0 is announced; otherwise it goes to the tail, so a seventh message lands at
     * position 6. Unlike the list overload it does not create chatList, so setData must have run
     * first.
     */
    public void insert(UserChatDetailBean userChatBean) {
        if (isReverse) {
            this.chatList.addFirst(userChatBean);
            this.notifyItemInserted(0);
        } else {
            this.chatList.add(userChatBean);
            this.notifyItemInserted(this.chatList.size() - 1);
        }
    }

    /**
     * Appends a batch at the tail whatever isReverse says, creating the list if needed. With 20
     * messages held and 10 added, positions 20 to 29 are announced as inserted.
     */
    public void insert(LinkedList<UserChatDetailBean> moreList) {
        if (chatList == null) {
            chatList = new LinkedList<>();
        }
        int oldSize = chatList.size();
        chatList.addAll(moreList);
        this.notifyItemRangeInserted(oldSize, moreList.size());
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder holder;
        // Each view type picks its own layout and holder class, and the six left types mirror the
        // six right types.
        if (viewType == ChatConfigs.TYPE_CHAT_ITEM_LEFT_MAP) {
            View map_left = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left_map, parent, false);
            holder = new ChatMapLeftItemHolder(map_left);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_LEFT_TEXT) {
            View text_left = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left_text, parent, false);
            holder = new ChatTextLeftItemHolder(text_left);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_LEFT_AUDIO) {
            View audio_left = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left_audio, parent, false);
            holder = new ChatAudioLeftItenHolder(audio_left);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_LEFT_IMG) {
            View image_left = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left_img, parent, false);
            holder = new ChatImageLeftItemHolder(image_left);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_LEFT_MERCHAT) {
            View merchant_left = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left_merchant, parent, false);
            holder = new ChatMerChantLeftItemHolder(merchant_left);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_LEFT_RECOVERY) {
            View recovery_left = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left_recovery, parent, false);
            holder = new ChatRecoveryLeftItemHolder(recovery_left);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_RIGHT_MAP) {
            View map_right = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right_map, parent, false);
            holder = new ChatMapRightItemHolder(map_right);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_RIGHT_TEXT) {
            View text_right = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right_text, parent, false);
            holder = new ChatTextRightItemHolder(text_right);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_RIGHT_AUDIO) {
            View audio_right = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right_audio, parent, false);
            holder = new ChatAudioRightItenHolder(audio_right);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_RIGHT_IMG) {
            View image_right = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right_img, parent, false);
            holder = new ChatImageRightItemHolder(image_right);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_RIGHT_MERCHAT) {
            View merchant_right = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right_merchant, parent, false);
            holder = new ChatMerChantRightItemHolder(merchant_right);
        } else if (viewType == ChatConfigs.TYPE_CHAT_ITEM_RIGHT_RECOVERY) {
            View recover_right = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right_recovery, parent, false);
            holder = new ChatRecoveryRightItemHolder(recover_right);
        }  else {
            View notify_text = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_notify_text, parent, false);
            holder = new ChatNotifyItemHolder(notify_text);
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, int position) {
        // Nothing is bound when the list is missing or empty.
        if (chatList == null || chatList.size() <= 0) {
            return;
        }
        // The holder class, not the message, picks the avatar. Left holders get mAvatar, and right
        // holders get the logged-in user's avatar, read from UserInfoManager on every bind. Any
        // holder not matched here is cast to ChatNotifyItemHolder and given only the message at
        // position.
        if (holder instanceof ChatTextLeftItemHolder) {
            ((ChatTextLeftItemHolder) holder).setData(position, chatList, this.mAvatar);
        } else if (holder instanceof ChatImageLeftItemHolder) {
            ((ChatImageLeftItemHolder) holder).setData(position, chatList, this.mAvatar);
        } else if (holder instanceof ChatMapLeftItemHolder) {
            ((ChatMapLeftItemHolder) holder).setData(position, chatList, this.mAvatar);
        } else if (holder instanceof ChatAudioLeftItenHolder) {
            ((ChatAudioLeftItenHolder) holder).setData(position, chatList, this.mAvatar);
        } else if (holder instanceof ChatMerChantLeftItemHolder) {
            ((ChatMerChantLeftItemHolder) holder).setData(position, chatList, this.mAvatar);
        } else if (holder instanceof ChatRecoveryLeftItemHolder) {
            ((ChatRecoveryLeftItemHolder) holder).setData(position, chatList, this.mAvatar);
        } else if (holder instanceof ChatTextRightItemHolder) {
            ((ChatTextRightItemHolder) holder).setData(position, chatList, UserInfoManager.getInstance().getUserInforBean().avatar);
        } else if (holder instanceof ChatMapRightItemHolder) {
            ((ChatMapRightItemHolder) holder).setData(position, chatList, UserInfoManager.getInstance().getUserInforBean().avatar);
        } else if (holder instanceof ChatImageRightItemHolder) {
            ((ChatImageRightItemHolder) holder).setData(position, chatList, UserInfoManager.getInstance().getUserInforBean().avatar);
        } else if (holder instanceof ChatAudioRightItenHolder) {
            ((ChatAudioRightItenHolder) holder).setData(position, chatList, UserInfoManager.getInstance().getUserInforBean().avatar);
        }else if (holder instanceof ChatMerChantRightItemHolder) {
            ((ChatMerChantRightItemHolder) holder).setData(position, chatList, UserInfoManager.getInstance().getUserInforBean().avatar);
        } else if (holder instanceof ChatRecoveryRightItemHolder) {
            ((ChatRecoveryRightItemHolder) holder).setData(position, chatList, UserInfoManager.getInstance().getUserInforBean().avatar);
        } else{
            ((ChatNotifyItemHolder) holder).setData(chatList.get(position));
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Counts messages only, and gives zero when the list is null or empty, so the base adapter
        // can ask before setData has run.
        return chatList != null && chatList.size() > 0 ? chatList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // whoSend 1 maps through the content type to a right view type, 2 to a left view type, and
        // 0 to the notice type. Any other value falls back to the base adapter's type. For
        // example, whoSend 2 with contentType 3 gives TYPE_CHAT_ITEM_LEFT_AUDIO. chatList must be
        // non-null here.
        return chatList.get(position).getWhoSend() == 1 ? getRightItemTyep(chatList.get(position)
                .getContentType()) : chatList.get(position).getWhoSend() == 2 ? getLeftItemTyep(chatList.get(position)
                .getContentType()) : (chatList.get(position).getWhoSend() == 0 ? ChatConfigs.TYPE_CHAT_ITEM_NOTIFY : super
                .getItemViewType(position));
    }

    /**
     * Maps a content type code to a left view type. Codes 6 and 9 both give the recovery type, and
     * any unlisted code leaves the result at 0.
     */
    private int getLeftItemTyep(int contentType) {
        int result = 0;
        switch (contentType) {
            case 1: {
                //文本聊天
                result = ChatConfigs.TYPE_CHAT_ITEM_LEFT_TEXT;
                break;
            }
            case 2: {
                //图片聊天
                result = ChatConfigs.TYPE_CHAT_ITEM_LEFT_IMG;
                break;
            }
            case 3: {
                //音频聊天
                result = ChatConfigs.TYPE_CHAT_ITEM_LEFT_AUDIO;
                break;
            }
            case 4: {
                //地图聊天
                result = ChatConfigs.TYPE_CHAT_ITEM_LEFT_MAP;
                break;
            }
            case 5: {
                //商品分享
                result = ChatConfigs.TYPE_CHAT_ITEM_LEFT_MERCHAT;
                break;
            }
            case 6: {
                //分享问答
                result = ChatConfigs.TYPE_CHAT_ITEM_LEFT_RECOVERY;
                break;
            }
            case 9: {
                //分享问答
                result = ChatConfigs.TYPE_CHAT_ITEM_LEFT_RECOVERY;
                break;
            }
        }
        return result;
    }


    /**
     * Right-side counterpart of getLeftItemTyep for codes 1 to 6. It has no case for 9, so that
     * code and any other unlisted one return 0.
     */
    private int getRightItemTyep(int contentType) {
        int result = 0;
        switch (contentType) {
            case 1: {
                //文本聊天
                result = ChatConfigs.TYPE_CHAT_ITEM_RIGHT_TEXT;
                break;
            }
            case 2: {
                //图片聊天
                result = ChatConfigs.TYPE_CHAT_ITEM_RIGHT_IMG;
                break;
            }
            case 3: {
                //音频聊天
                result = ChatConfigs.TYPE_CHAT_ITEM_RIGHT_AUDIO;
                break;
            }
            case 4: {
                //地图聊天
                result = ChatConfigs.TYPE_CHAT_ITEM_RIGHT_MAP;
                break;
            }
            case 5: {
               //商品分享
                result = ChatConfigs.TYPE_CHAT_ITEM_RIGHT_MERCHAT;
                break;
            }
            case 6: {
               //分享问答
                result = ChatConfigs.TYPE_CHAT_ITEM_RIGHT_RECOVERY;
                break;
            }
        }
        return result;
    }

}
