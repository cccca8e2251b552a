/*
 * Shows another user's profile and the actions available toward them. init() first fills the
 * header from the locally stored contact, if there is one, and then requests fresh data with
 * UserRequestManager.getTaInfo. onResult() replaces the header with the response and writes it
 * back into the stored contact. Whether that contact exists sets isFriend, which together with
 * mode decides which buttons show and what the send button does. Deleting a friend goes through a
 * confirmation dialog and a request; on success the stored contact is removed and the activity
 * finishes.
 */
package com.zz.microanswer.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.contacts.ApplyFriendActivity;
import com.zz.microanswer.core.contacts.ContactsFragment;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.SimpleImageActivity;
import com.zz.microanswer.core.user.bean.TaInfoBean;
import com.zz.microanswer.core.user.uerlist.MyAnswerActivity;
import com.zz.microanswer.core.user.uerlist.MyQuestionActivity;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.ui.MyAlertDialog;
import com.zz.microanswer.ui.UserFragmentItemView;
import com.zz.microanswer.utils.glideutils.GlideUtils;

public class TaUserFragment extends BaseFragment {
    /**
     * Values for the "mode" argument; FROM_CHAT and FROM_OTHER change the buttons in init() and
     * the send-button action in onClick().
     */
    public static final int FROM_CHAT = 1;
    public static final int FROM_OTHER = 2;

    @BindView(R.id.iv_user_image)
    ImageView userImage;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.tv_user_description)
    TextView userSign;
    @BindView(R.id.tv_user_tag)
    TextView userTag;
    @BindView(R.id.tv_ta_help_count)
    TextView helpCount;
    @BindView(R.id.tv_ta_answer_accept_count)
    TextView acceptCount;
    @BindView(R.id.tv_ta_send_message)
    TextView sendMessage;
    @BindView(R.id.tv_ta_delete_friend)
    TextView deleteFriend;
    /**
     * Read from the "otherId" argument; keys every contact lookup and every request.
     */
    private String taId;
    private int mode;
    @BindView(R.id.uf_my_answer)
    UserFragmentItemView myAnswer;
    /**
     * True when a stored contact existed for taId at init(); it is not refreshed afterwards.
     */
    private boolean isFriend = false;
    /**
     * Profile from the latest successful info response; null until it arrives, so every handler
     * that reads it checks first.
     */
    private TaInfoBean bean;

    /**
     * One handler serves all the clickable views and branches on the view id.
     */
    @OnClick({2131558802, 2131558803, 2131558804, 2131558513, 2131558800, 2131558700})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_user_image:
                // the avatar is only known once the user info has loaded
                if (bean == null) {
                    break;
                }
                // Grows the image screen from a zero-size rect at the avatar's centre; a 120x120
                // avatar starts the scale-up at (60, 60).
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(userImage, userImage.getWidth() / 2,
                        userImage.getHeight() / 2, 0, 0);
                Intent imageIntent = new Intent(getActivity(), SimpleImageActivity.class);
                imageIntent.putExtra("path", bean.avatar);
                ActivityCompat.startActivity(getActivity(), imageIntent, compat.toBundle());
                break;
            case R.id.uf_ta_question:
                Intent questionIntent = new Intent(getActivity(), MyQuestionActivity.class);
                questionIntent.putExtra("type", true);
                questionIntent.putExtra("user", false);
                questionIntent.putExtra("taId", taId);
                getActivity().startActivity(questionIntent);
                break;
            case R.id.uf_my_answer:
                Intent intent = new Intent(getActivity(), MyAnswerActivity.class);
                intent.putExtra("type", true);
                intent.putExtra("user", false);
                intent.putExtra("id", taId);
                // Before the info response arrives this extra is null.
                intent.putExtra("taUserImg", bean != null ? bean.avatar : null);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_ta_send_message:
                // Non-friends get the friend request screen instead of a chat.
                if (!isFriend) {
                    Intent friendIntent = new Intent(getActivity(), ApplyFriendActivity.class);
                    friendIntent.putExtra("targetId", taId);
                    getActivity().startActivity(friendIntent);
                } else {
                    // In FROM_CHAT mode a friend's send button just finishes this activity rather
                    // than starting another ChatDetailActivity. Otherwise a chat opens only after
                    // bean has loaded; before that the click does nothing.
                    if (mode == FROM_CHAT) {
                        getActivity().finish();
                    } else {
                        if (bean != null) {
                            Intent chatIntent = new Intent(getActivity(), ChatDetailActivity.class);
                            chatIntent.putExtra("targetId", bean.userId);
                            chatIntent.putExtra("qid", "0");
                            chatIntent.putExtra("avatar", bean.avatar);
                            chatIntent.putExtra("askUserId", "0");
                            chatIntent.putExtra("nick", bean.nick);
                            getActivity().startActivity(chatIntent);
                        }
                    }
                }
                break;
            case R.id.tv_ta_delete_friend:
                new MyAlertDialog.Build(getActivity()).setTitle(getResources().getString(R.string.user_delete_friend))
                        .setPositiveOnClick(getResources().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the positive button sends the delete request; the outcome
                                // arrives in onResult() under the friend-deleted tag.
                                UserRequestManager.deleteFriend(TaUserFragment.this, taId);
                            }
                        })
                        .setNegativeOnClick(getResources().getString(R.string.cancel), null)
                        .build().show();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ta_user, container, false);
        ButterKnife.bind(this, view);
        // Arguments are required here, such as the bundle TaUserActivity builds.
        mode = getArguments().getInt("mode");
        taId = getArguments().getString("otherId");
        // init() needs the bound views and both arguments, so it runs after binding and the reads.
        init();
        return view;
    }

    /**
     * Fills the header from local data synchronously, then fires the network request whose answer
     * overwrites it in onResult().
     */
    private void init() {
        UserContactBean contactBean = UserContactHelper.getInstance().query(taId);
        isFriend = contactBean != null;

        // Friends keep both buttons as laid out. A non-friend in FROM_CHAT mode sees the send
        // button relabelled to add a friend and no delete button. In FROM_OTHER mode both buttons
        // are hidden.
        if (mode == FROM_CHAT) {
            if (!isFriend) {
                sendMessage.setText(getResources().getString(R.string.user_add_friend));
                deleteFriend.setVisibility(View.GONE);
            }
        } else if (mode == FROM_OTHER) {
            if (!isFriend) {
                sendMessage.setVisibility(View.GONE);
                deleteFriend.setVisibility(View.GONE);
            }
        }

        // Counts default to zero without a stored contact, so each label reads its prefix followed
        // by "0" until the response arrives.
        int help = 0;
        int accept = 0;

        if (contactBean != null) {
            GlideUtils.loadCircleImage(getActivity(), contactBean.getAvatar(), userImage, R.mipmap.ic_user_image_default);
            userName.setText(contactBean.getNick());
            userSign.setText(contactBean.getSignature());
            help = contactBean.getHelperNum();
            accept = contactBean.getAcceptNum();
        }

        String helpCount = getResources().getString(R.string.user_help_count_left) + help;
        this.helpCount.setText(helpCount);
        String acceptCount = getResources().getString(R.string.user_accept_count) + accept;
        this.acceptCount.setText(acceptCount);

        UserRequestManager.getTaInfo(this, taId);
    }

    @Override
    public void onResult(ResultBean bean) {
        super.onResult(bean);
        // A non-zero result code only shows the server message; the views keep what init() put
        // there.
        if (bean.getResultCode() != 0) {
            CustomToast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            switch (bean.getTag()) {
                // user info loaded
                case 16386:
                    this.bean = (TaInfoBean) bean.getData();
                    if (this.bean != null) {
                        GlideUtils.loadCircleImage(getActivity(), this.bean.avatar, userImage);
                        userName.setText(this.bean.nick);
                        userSign.setText(this.bean.signature);
                        // Only the first hobby tag is shown; with an empty list the tag view keeps
                        // its layout text.
                        if (this.bean.hobbyTags.size() != 0) {
                            this.userTag.setText(this.bean.hobbyTags.get(0).tagName);
                        }

                        String help = getResources().getString(R.string.user_help_count_left) + this.bean.helperNum;
                        helpCount.setText(help);
                        String accept = getResources().getString(R.string.user_accept_count) + this.bean.acceptNum;
                        acceptCount.setText(accept);

                        // A stored contact is refreshed with the new profile, with acceptNum and
                        // helperNum parsed from strings into its int counts, and
                        // ContactsFragment.hasChange is raised.
                        UserContactBean contactBean = UserContactHelper.getInstance().query(taId);
                        if (contactBean != null) {
                            contactBean.setAvatar(this.bean.avatar);
                            contactBean.setNick(this.bean.nick);
                            contactBean.setAcceptNum(Integer.parseInt(this.bean.acceptNum));
                            contactBean.setHelperNum(Integer.parseInt(this.bean.helperNum));
                            contactBean.setSignature(this.bean.signature);
                            UserContactHelper.getInstance().update(contactBean);
                            ContactsFragment.hasChange = true;
                        }
                    }
                    break;
                // friend deleted
                case 16388:
                    // The local contact is removed only if one exists; the activity finishes
                    // either way.
                    UserContactBean userContactBean = UserContactHelper.getInstance().query(taId);
                    if (userContactBean != null) {
                        UserContactHelper.getInstance().delete(userContactBean);
                        ContactsFragment.hasChange = true;
                    }
                    getActivity().finish();
                    break;
            }
        }
    }
}
