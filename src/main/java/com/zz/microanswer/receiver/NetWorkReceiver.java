/*
 * Watches connectivity broadcasts and shows a short no-network toast whenever one arrives with no
 * available active network, tracking that state in a per-instance flag.
 */
package com.zz.microanswer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.CustomToast;

public class NetWorkReceiver extends BroadcastReceiver {
    /**
     * 是否无网络的标志
     */
    private boolean mIsNoNetword;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager mConnectivityManager;
        NetworkInfo mNetworkInfo;
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                // The flag is cleared when a network returns. The toast does not consult the flag,
                // so every broadcast without a network shows it.
                if (mIsNoNetword) {
                    mIsNoNetword = false;
                }
            } else {
                mIsNoNetword = true;
                CustomToast.makeText(context, context.getResources().getString(R.string.no_net_work), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
