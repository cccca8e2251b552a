/*
 * Downloads a file from the URL in the starting intent into a download folder on external storage,
 * shows progress in a notification, then opens the file with the package installer. onStartCommand
 * works out the target path and starts DownloadAsyncTask. The task's background step reports
 * percentages, using 100 for done and -1 for failure, and onProgressUpdate redraws notification
 * 101 from those values. onPostExecute launches the installer only when downloaded is true and
 * stops the service in every case.
 */
package com.zz.microanswer.core.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.zz.microanswer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @describe 更新
 */

public class UpdateService extends Service {
    //下载地址
    private String url = null;

    //保存路径
    private String filePath = null;

    //通知
    private NotificationManager updateNotificationManager = null;
    /**
     * Created in onPreExecute and reused by every progress update, so all updates edit the same
     * RemoteViews.
     */
    private Notification updateNotification = null;

    public UpdateService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent; then url stays null and no download
        // starts.
        url = intent != null ? intent.getStringExtra("url") : null;
        if (url != null) {
            // The name keeps its leading slash, so a URL ending in "a/b/app.apk" gives "/app.apk".
            String fileName = url.substring(url.lastIndexOf("/"));
            File uDir = new File(Environment.getExternalStorageDirectory() + "/zhuzhu/download/");
            if (!uDir.exists() || !uDir.isDirectory()) {
                uDir.mkdirs();
            }
            // File drops the folder name's trailing separator, so joining it with the slash-led
            // file name gives exactly one separator.
            filePath = uDir + fileName;
            new DownloadAsyncTask().execute(url);
        }
        return super.onStartCommand(intent, 0, 0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class DownloadAsyncTask extends AsyncTask<String, Integer, Void> {
        /**
         * Set only after the whole body is written, and cleared again if closing fails;
         * onPostExecute reads it to decide whether to launch the installer.
         */
        private boolean downloaded = false;

        @Override
        protected void onPreExecute() {
            //start notify
            updateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            updateNotification = new Notification();
            updateNotification.icon = R.mipmap.ic_launcher;
            updateNotification.contentView = new RemoteViews(getPackageName(), R.layout.view_notification_download);
            updateNotification.contentView.setProgressBar(R.id.notify_progress, 100, 0, false);
            updateNotification.contentView.setTextViewText(R.id.notify_title, "猪猪微答已下载:0%");
            updateNotification.contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), 0);
            updateNotification.flags = Notification.FLAG_AUTO_CANCEL;
            // Id 101 is reused by onProgressUpdate, so each update replaces this notification
            // instead of adding one.
            updateNotificationManager.notify(101, updateNotification);
        }

        @Override
        protected Void doInBackground(String... params) {
            int downPercentage = 0;
            int totalSize = 0;
            int tmpDownPercentage = 0;
            int cacheSize = 0;
            long tmpTotalSize = 0;
            HttpURLConnection httpUrlConn = null;
            InputStream httpInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(params[0]);
                httpUrlConn = (HttpURLConnection) url.openConnection();
                if (cacheSize > 0) {
                    httpUrlConn.setRequestProperty("RANGE", "bytes=" + cacheSize + "-");
                }
                httpUrlConn.setConnectTimeout(30000);
                httpUrlConn.setReadTimeout(30000);
                // This is -1 when the server sends no length; then no intermediate progress is
                // published, only the final 100.
                totalSize = httpUrlConn.getContentLength();

                // Any status other than 200 publishes -1 and leaves downloaded false.
                if (httpUrlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    httpInputStream = httpUrlConn.getInputStream();
                    fileOutputStream = new FileOutputStream(new File(filePath));

                    byte buf[] = new byte[1024 * 4];
                    int len = -1;

                    while (((len = httpInputStream.read(buf)) > 0)) {
                        fileOutputStream.write(buf, 0, len);
                        tmpTotalSize += len;

                        // Example: with totalSize 1000, after 70 bytes this gives 7; 7 - 0 > 5, so
                        // downPercentage becomes 5 and 7 is published. downPercentage only rises
                        // by 5 per publish, so it can lag and publish on later chunks too.
                        tmpDownPercentage = totalSize > 0 ? (int) ((tmpTotalSize * 100) / (totalSize)) : 0;
                        if (totalSize > 0 && tmpDownPercentage - downPercentage > 5) {
                            downPercentage += 5;
                            publishProgress(tmpDownPercentage);
                        }
                    }

                    // Published even when the length was unknown, which switches the notification
                    // to its finished text.
                    publishProgress(100);
                    downloaded = true;
                } else {
                    publishProgress(-1);
                }

            } catch (Exception e) {
                e.printStackTrace();
                publishProgress(-1);
            } finally {
                // A close error also counts as failure, so a file that may be incomplete is not
                // handed to the installer.
                try {
                    if (httpUrlConn != null) {
                        httpUrlConn.disconnect();
                    }
                    if (httpInputStream != null) {
                        httpInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    downloaded = false;
                    publishProgress(-1);
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // On -1 the bar keeps its last position and only the title changes to a failure
            // message; 100 or more shows the finished text with a full bar.
            if (values[0] != -1) {
                updateNotification.contentView.setTextViewText(R.id.notify_title, values[0] >= 100 ? "猪猪已完成下载" : "猪猪已下载:" + values[0] + "%");
                updateNotification.contentView.setProgressBar(R.id.notify_progress, 100, values[0] >= 100 ? 100 : values[0], false);
            } else {
                updateNotification.contentView.setTextViewText(R.id.notify_title, "网络连接不正常,下载失败!");
            }
            updateNotification.flags = Notification.FLAG_AUTO_CANCEL;
            updateNotificationManager.notify(101, updateNotification);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (!downloaded) {
                stopSelf();
                return;
            }
            // Opens the saved file through a file Uri with the APK MIME type; NEW_TASK is needed
            // because this starts from a Service rather than an Activity.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(filePath)),
                    "application/vnd.android.package-archive");
            startActivity(intent);
            stopSelf();
        }
    }
}
