/*
 * Runs an invite-friends screen. The WeChat and QQ items share invite data that is fetched in
 * init(), and the contacts item shows or hides a list. The first time that list is opened, the
 * device contacts are read on a worker thread, but only once the read-contacts permission allows
 * it. Contacts with a matching phone number go to the handler, which runs on the main thread and
 * sends their phones to ContactsRequestManager. onResult then marks known nicks as friends, drops
 * the current user, and passes the friends and the local contacts to the adapter.
 */
package com.zz.microanswer.core.contacts;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.UmengManager;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.contacts.adapter.InviteFriendAdapter;
import com.zz.microanswer.core.contacts.bean.AppInfoBean;
import com.zz.microanswer.core.contacts.bean.ContactFriendsBean;
import com.zz.microanswer.core.contacts.bean.ContactsInfo;
import com.zz.microanswer.core.user.bean.MyQuestionBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.ui.UserFragmentItemView;
import com.zz.microanswer.utils.SPUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.recycler_view_invite_contacts)
    DyRecyclerView recyclerView;
    @BindView(R.id.iv_no_result)
    ImageView noResultImageView;
    @BindView(R.id.tv_no_result)
    TextView noResultTextView;
    @BindView(R.id.item_contacts)
    UserFragmentItemView contacts;

    private InviteFriendAdapter adapter;
    /**
     * Whether the contacts list is shown: 0 means collapsed and 1 means expanded. Each permitted
     * click on the contacts item flips it.
     */
    private int count;
    /**
     * Nicks taken from the launching intent; any returned contact friend whose nick is in this
     * list is flagged isFriend.
     */
    private ArrayList<String> nicks;
    /**
     * Contacts from the latest read that passed the phone filter. The handler replaces them as a
     * whole, and they are passed to the adapter next to the server's friend list.
     */
    private ArrayList<ContactsInfo> data = new ArrayList<>();
    /**
     * The handler is created while the activity is constructed on the main thread, so what==1
     * messages posted by the reading thread in next() are handled there, and data is only changed
     * on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (data.size() != 0)
                    data.clear();
                data.addAll((ArrayList<ContactsInfo>) msg.obj);
                ArrayList<String> phones = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    phones.add(data.get(i).phone);
                }

                // Only contacts with a non-empty, matching phone reach this list, so this check
                // just means at least one contact was found; with none, no request is sent and
                // isReady stays false.
                if (phones.size() != 0 && !TextUtils.isEmpty(phones.get(0)))
                    ContactsRequestManager.getContacts(InviteFriendActivity.this, phones);
            }
        }
    };
    private MyQuestionBean questionBean;
    private ContactFriendsBean friendsBeen;
    private static final int CONTACTS_REQUEST = 1;
    /**
     * Set after the first read has started, so the click path reads contacts at most once per
     * activity instance.
     */
    private boolean isFirst = false;
    /**
     * Set once a contacts result has been handled; before that, expanding the list does not show
     * the empty-result views.
     */
    private boolean isReady = false;

    @OnClick({R.id.iv_back, R.id.item_weixin, R.id.item_QQ, R.id.item_contacts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_weixin:
                if (questionBean != null) {
                    UmengManager.getInstance().share(InviteFriendActivity.this, questionBean, new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN});
                }

                break;
            case R.id.item_QQ:
                if (questionBean != null) {
                    UmengManager.getInstance().share(InviteFriendActivity.this, questionBean, new SHARE_MEDIA[]{SHARE_MEDIA.QQ});
                }
                break;
            case R.id.item_contacts:
                //点击读取联系人权限，如果显示没有权限，则弹出dialog重新获取权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasReadContactsPermission = ContextCompat.checkSelfPermission(InviteFriendActivity.this, Manifest.permission.READ_CONTACTS);
                    if (hasReadContactsPermission != PackageManager.PERMISSION_GRANTED) {
                        // The flag defaults to true, so the dialog appears on the first click
                        // without permission; afterwards such clicks do nothing until the dialog's
                        // cancel button sets the flag back to true.
                        boolean flag = SPUtils.getBooleanShareData("firstReadContacts", true);
                        if (flag) {
                            show();
                            SPUtils.putBooleanShareData("firstReadContacts", false);
                        }
                        // Without the permission, the click never toggles the list or starts a
                        // read.
                        return;
                    }
                }

                // Toggle example: with count 0, a click shows the list and sets count to 1; the
                // next click hides the list and both empty views and sets count back to 0.
                if (count == 0) {
                    if (isReady && (friendsBeen == null || friendsBeen.contactFriends.size() == 0)) {
                        noResultImageView.setVisibility(View.VISIBLE);
                        noResultTextView.setVisibility(View.VISIBLE);

                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    count = 1;
                    contacts.setNextImage();
                } else {
                    noResultImageView.setVisibility(View.GONE);
                    noResultTextView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    count = 0;
                    contacts.setNextImage();
                }
                if (!isFirst) {
                    getContacts();
                    isFirst = true;
                }

                break;
        }
    }

    /**
     * Shows a centered dialog that cannot be closed by touching outside it. Cancel restores the
     * first-time flag, so the next denied click shows the dialog again. The invite button asks for
     * READ_CONTACTS under CONTACTS_REQUEST and closes the dialog; below Android M it does nothing
     * and the dialog stays open.
     */
    private void show() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_friend, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.iv_invite_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.putBooleanShareData("firstReadContacts", true);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.rl_invite_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    InviteFriendActivity.this.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_REQUEST);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Reads contacts at once if the permission is granted or not needed. If it is missing, this
     * shows the permission dialog the first time and otherwise calls next() anyway.
     */
    private void getContacts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadContactsPermission = ContextCompat.checkSelfPermission(InviteFriendActivity.this, Manifest.permission.READ_CONTACTS);
            if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED) {
                next();
            } else {
                boolean flag = SPUtils.getBooleanShareData("firstReadContacts", true);
                if (flag) {
                    show();
                    SPUtils.putBooleanShareData("firstReadContacts", false);
                } else {
                    next();
                }
            }
        } else {
            next();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //获取读取联系人权限，并读取联系人
        if (requestCode == CONTACTS_REQUEST) {
            // An empty grantResults array counts as a denial and only shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                next();
            } else {
                CustomToast.makeText(this, getResources().getString(R.string.no_invite_contacts), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the phone filter, then reads every raw contact on a new thread so that the contacts
     * provider queries stay off the main thread.
     */
    private void next() {
        //获取联系人
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        final Pattern p = Pattern.compile(regExp);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ContactsInfo> infos = new ArrayList<>();
                ContentResolver resolver = getContentResolver();
                Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
                // Each raw contact id produces one ContactsInfo, filled from that contact's data
                // rows.
                Cursor cursor = resolver.query(uri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        ContactsInfo info = new ContactsInfo();
                        uri = Uri.parse("content://com.android.contacts/raw_contacts/" + id + "/data");
                        Cursor cursor2 = resolver.query(uri, new String[]{ContactsContract.Data.DATA1, ContactsContract.Data.MIMETYPE}, null, null, null);
                        // If a data query gives no cursor, the thread ends and posts no message,
                        // so the handler is never called.
                        if (cursor2 == null) return;

                        while (cursor2.moveToNext()) {
                            String data = cursor2.getString(0);
                            String string = cursor2.getString(1);
                            if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(string)) {
                                // Spaces are removed before matching, so "138 1234 5678" becomes
                                // 13812345678 and passes.
                                data = data.replaceAll(" ", "");
                                // When a contact has several phone rows, the last one read
                                // overwrites the earlier ones.
                                info.phone = data;
                            } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(string)) {
                                info.name = data;
                            }
                        }
                        cursor2.close();

                        if (!TextUtils.isEmpty(info.phone)) {
                            Matcher m = p.matcher(info.phone);
                            // Because the pattern is anchored with ^ and $, find() needs the whole
                            // string to match, so a number with a +86 prefix is dropped.
                            if (m.find()) {
                                infos.add(info);
                            }
                        }
                    }
                    cursor.close();

                    // The list is delivered as message 1 to the handler, even when it is empty.
                    handler.obtainMessage(1, infos).sendToTarget();
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        nicks = getIntent().getStringArrayListExtra("nicks");
        // Starts the request for share data, which arrives in onResult under tag 16392; until it
        // does, questionBean is null and both share items do nothing.
        ContactsRequestManager.getAppInfo(this);
        adapter = new InviteFriendAdapter();
        // Sets up the list without pull-to-refresh, using a vertical linear layout and the invite
        // adapter.
        recyclerView.Builder()
                .refreshable(false)
                .layoutManager(new LinearLayoutManager(InviteFriendActivity.this))
                .adapter(adapter)
                .buid();
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        // Any nonzero result code shows the server message and skips both tag branches, so neither
        // friendsBeen nor isReady is updated.
        if (result.getResultCode() != 0) {
            CustomToast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        switch (result.getTag()) {
            case 16391: //发送通讯录
                friendsBeen = (ContactFriendsBean) result.getData();
                // Position of the current user in the returned list; -1 means the user is not in
                // it.
                int index = -1;
                if (friendsBeen != null) {
                    for (int i = 0; i < friendsBeen.contactFriends.size(); i++) {
                        if (nicks.contains(friendsBeen.contactFriends.get(i).nick)) {
                            friendsBeen.contactFriends.get(i).isFriend = true;
                        }
                        // The current user's own uid can come back among the contact friends and
                        // is removed below.
                        if (friendsBeen.contactFriends.get(i).userId.equals(UserInfoManager.getInstance().getUid())) {
                            index = i;
                        }
                    }

                    // The removal happens after the loop so the indices stay valid while
                    // iterating; if the uid appears more than once, only the last position found
                    // is removed.
                    if (index != -1) {
                        friendsBeen.contactFriends.remove(index);
                    }
                    // The adapter gets both the server's friend list and the local contacts list.
                    adapter.setData(friendsBeen.contactFriends, data);
                    if (friendsBeen.contactFriends.size() == 0) {
                        noResultImageView.setVisibility(View.VISIBLE);
                        noResultTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    noResultImageView.setVisibility(View.VISIBLE);
                    noResultTextView.setVisibility(View.VISIBLE);
                }
                isReady = true;
                // The empty views stay hidden while the list is collapsed; the next expand shows
                // them.
                if (count == 0) {
                    noResultImageView.setVisibility(View.GONE);
                    noResultTextView.setVisibility(View.GONE);
                }
                break;
            case 16392: //获取app 分享数据
                AppInfoBean bean = (AppInfoBean) result.getData();
                questionBean = new MyQuestionBean();
                questionBean.shareLogo = bean.shareLogo;
                // The share title is the current user's nick placed directly before the server
                // title, for example "Ann" + " invites you" gives "Ann invites you".
                questionBean.title = UserInfoManager.getInstance().getUserInforBean().nick + bean.title;
                questionBean.desc = bean.desc;
                questionBean.url = bean.url;
                break;
        }
    }
}
