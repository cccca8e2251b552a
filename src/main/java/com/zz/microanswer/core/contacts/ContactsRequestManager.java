/*
 * Builds and starts GET requests to NetworkConfig.COMMAN_NET_API for friend features. Each method
 * selects an action with _c=friend and an _a value. It sets a numeric tag that the callback's
 * onResult uses to tell replies apart, and registers the bean class expected as the reply's data.
 * Each request is handed to NetworkManager.runTask, and results come back only through the
 * callback passed in.
 */
package com.zz.microanswer.core.contacts;

import com.zz.microanswer.core.contacts.bean.AppInfoBean;
import com.zz.microanswer.core.contacts.bean.ApplyFriendBean;
import com.zz.microanswer.core.contacts.bean.ApplyNumBean;
import com.zz.microanswer.core.contacts.bean.ContactFriendsBean;
import com.zz.microanswer.core.contacts.bean.FriendListBean;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;

import java.util.ArrayList;

public class ContactsRequestManager {
    /**
     * Requests the friend list under tag 16385, expecting a FriendListBean.
     */
    public static void getUserFriend(NetResultCallback netResultCallback) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(16385)
                .addParam("_c", "friend")
                .addParam("_a", "friendList")
                .callback(netResultCallback);
        getRequest.addResultClass(FriendListBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Tag 16390 is the one ContactsFragment.onResult checks before casting the data to
     * ApplyNumBean.
     */
    public static void getApplyNum(NetResultCallback netResultCallback) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(16390)
                .addParam("_c", "friend")
                .addParam("_a", "applyCount")
                .callback(netResultCallback);
        getRequest.addResultClass(ApplyNumBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Requests the pending friend applications under tag 12305, expecting an ApplyFriendBean.
     */
    public static void getApplyFriend(NetResultCallback netResultCallback) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(12305)
                .addParam("_c", "friend")
                .addParam("_a", "applyList")
                .callback(netResultCallback);
        getRequest.addResultClass(ApplyFriendBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * phones must not be null. The list is sent as its toString form with every space removed.
     * Example: 123 and 456 give "[123, 456]", which becomes "[123,456]"; an empty list gives "[]".
     * Spaces inside a number are removed as well.
     */
    public static void getContacts(NetResultCallback netResultCallback, ArrayList<String> phones) {
        String phone = phones.toString();
        phone = phone.replaceAll(" ", "");
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(16391)
                .addParam("_c", "friend")
                .addParam("_a", "contactFriends")
                .addParam("phones", phone)
                .callback(netResultCallback);
        getRequest.addResultClass(ContactFriendsBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }

    /**
     * Requests invite share info under tag 16392, expecting an AppInfoBean.
     */
    public static void getAppInfo(NetResultCallback netResultCallback) {
        GetRequest getRequest = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API)
                .tag(16392)
                .addParam("_c", "friend")
                .addParam("_a", "inviteShareInfo")
                .callback(netResultCallback);
        getRequest.addResultClass(AppInfoBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }
}
