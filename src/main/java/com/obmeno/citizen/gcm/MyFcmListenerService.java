/*
 * Receives Firebase Cloud Messaging traffic for the app. New device tokens are saved and handed to
 * RegistrationIntentService, and each incoming message becomes one system notification.
 * onMessageReceived first clears the instance fields and fills them from the payload. When the
 * message carries a status_code, it also updates the ResolvedNotification table. It then calls
 * sendNotification, which reads those same fields to pick the screen the notification opens.
 * Because the fields are shared state between the two methods, sendNotification only makes sense
 * right after onMessageReceived has set them for the current message.
 */
package com.obmeno.citizen.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.ComplaintDetailActivity;
import com.obmeno.citizen.activity.HomeActivity;
import com.obmeno.citizen.activity.StartActivity;
import com.obmeno.citizen.db.DBHelper;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.model.ResolvedNotification;
import com.obmeno.citizen.utils.LogTag;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.Random;

public class MyFcmListenerService extends FirebaseMessagingService {
    /**
     * Looked up again on every sendNotification call, so it holds the manager from the most recent
     * call.
     */
    private NotificationManager mNotificationManager;
    //Notification Channel ID passed into the NotificationBuilder
    NotificationChannel mChannel;
    /**
     * Serves both as the ID of the channel created on Android O and later and as the builder's
     * channel ID. The two must stay equal, or the notification targets a channel that was never
     * created.
     */
    String CHANNEL_ID = "311ChannelId";
    /**
     * These fields are reset at the start of each message, so a key missing from a payload leaves
     * its default value.
     */
    private String issueId = "", notificationId, type = "";
    /**
     * Parsed from the payload's status_code, and stays 0 when that key is absent.
     */
    private int statusCode;
    /**
     * isResolvedStatus is set only when status_code equals the code of the first status whose name
     * contains "resolved". isNotification comes from is_notification, and Boolean.parseBoolean
     * turns anything but a case-insensitive "true" into false.
     */
    private boolean isResolvedStatus = false, isNotification = false;
    private String content = "";

    /**
     * Called when a new device specific token is issued.
     * <p>
     * The token is saved in shared preferences and the registration
     * service is started.
     *
     * @param token new Device token
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is stored before the registration service runs. That service then fetches the
        // token from FirebaseMessaging itself and stores it again.
        UMApp.getApp().getPrefs().setGCMRegistrationID(token);
        Log.d("FCM Refresh token", token);

        Intent i = new Intent(this, RegistrationIntentService.class);
        startService(i);
    }

    /**
     * A common method to determine what to do with the received message.
     * <p>
     * Reads the message body and the data payload, then shows a notification.
     *
     * @param message object
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e("Firebase", "Message" + message.getData());
        // sendNotification reads issueId, notificationId, type and isResolvedStatus from fields
        // rather than parameters. They are cleared here, before any key is read, so values from
        // the previous message handled by this service instance cannot carry over.
        issueId = "";
        notificationId = null;
        type = "";
        statusCode = 0;
        isResolvedStatus = false;
        isNotification = false;
        content = "";
        String msg = "";
        // The notification body takes priority. The data key "message" is used only when there is
        // no body or the body is empty, and msg stays "" if neither is present.
        if (message.getNotification() != null && message.getNotification().getBody() != null) {
            Log.e("Firebase", "Message" + message.getNotification().getBody());
            msg = message.getNotification().getBody();
        }

        if (msg.isEmpty()) {
            if (message.getData().containsKey("message")) {
                msg = message.getData().get("message");
            }
        }

        if (message.getData().containsKey("content")) {
            content = message.getData().get("content");
        }

        if (message.getData().containsKey("issue_id")) {
            issueId = message.getData().get("issue_id");
        }

        if (message.getData().containsKey("notification_id")) {
            notificationId = message.getData().get("notification_id");
        }

        if (message.getData().containsKey("is_notification")) {
            String nStr = message.getData().get("is_notification");
            isNotification = Boolean.parseBoolean(nStr);
        }

        if (message.getData().containsKey("type")) {
            type = message.getData().get("type");
        }

        if (message.getData().containsKey("status_code")) {
            String status = message.getData().get("status_code");
            statusCode = Integer.parseInt(status);
            try {
                // Every IssueStatus row is scanned in the order returned, and the payload code is
                // compared only against the first status whose lower-cased name contains
                // "resolved". Example: for statuses "Closed" and "Resolved" (code 5) with
                // status_code "5", the closed branch runs once, then isResolvedStatus is set and a
                // row is stored before the loop stops.
                List<IssueStatus> listStatus = UMApp.getApp().getDbHelper().getAll(IssueStatus.class);
                for (IssueStatus i : listStatus) {
                    if (i.getName().toLowerCase().contains("resolved")) {
                        if (i.getCode() == statusCode) {
                            isResolvedStatus = true;
                            ResolvedNotification n = new ResolvedNotification();
                            n.setIssueId(issueId);
                            n.setCode(statusCode);
                            n.setMessage(msg);
                            n.setNotificationId(notificationId);
                            DBHelper db = UMApp.getApp().getDbHelper();
                            Dao<ResolvedNotification, Integer> dao = db.getDao(ResolvedNotification.class);
                            QueryBuilder<ResolvedNotification, Integer> qb = dao.queryBuilder();
                            Where<ResolvedNotification, Integer> wh = qb.where();
                            wh.eq("issueId", issueId);
                            ResolvedNotification n1 = qb.queryForFirst();
                            // At most one row is kept per issueId. A repeated resolved message for
                            // the same issue finds n1 and stores nothing.
                            if (n1 == null) {
                                db.fillObject(ResolvedNotification.class, n);
                            } else {
                                LogTag.v("Already in resolvedNotification Table");
                            }
                        }
                        // Only the first "resolved" status is considered
                        break;
                    } else if (i.getName().toLowerCase().contains("closed")) {

                        // Runs for each status named like "closed" that comes before the resolved
                        // status, whatever statusCode is. It removes the ResolvedNotification rows
                        // whose notificationId equals this message's notification_id. Errors are
                        // caught here so the scan continues.
                        try {
                            Dao<ResolvedNotification, Integer> deleteDao = UMApp.getApp().getDbHelper().getDao(ResolvedNotification.class);
                            DeleteBuilder<ResolvedNotification, Integer> deleteQuery = deleteDao.deleteBuilder();
                            deleteQuery.where().eq("notificationId", notificationId);
                            deleteQuery.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // Reached whether or not the payload had text, so a message with neither a body nor a
        // "message" key still posts a notification with empty text.
        sendNotification(msg, statusCode);
    }


    private void sendNotification(String msg, int code) {
        /*  Creating Object for NotificationManager Class */
        mNotificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent;

        // A logged-in user with type 103, 104, 105 or 10 opens ComplaintDetailActivity for
        // issueId. Any other type opens HomeActivity with the type as an extra, and a logged-out
        // user lands on StartActivity.
        if (UMApp.getApp().getPrefs().isLogged()) {
            if (type.equals("103") || type.equals("104") || type.equals("105") || type.equals("10")) {
                resultIntent = new Intent(this, ComplaintDetailActivity.class);
                resultIntent.putExtra("extra.issue.id", issueId);
                resultIntent.putExtra("is_notification", isNotification);
                if (notificationId != null) {
                    resultIntent.putExtra("extra.issue.notification.id", notificationId);
                }
                if (isResolvedStatus) {
                    resultIntent.putExtra("is_resolved", true);
                }
            } else {
                resultIntent = new Intent(this, HomeActivity.class);
                resultIntent.putExtra("extra.from.notification", true);
                resultIntent.putExtra("extra.notification_type", type);
            }
        } else {
            resultIntent = new Intent(this, StartActivity.class);
            // The time-based data URI makes this intent differ from earlier StartActivity intents.
            resultIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            resultIntent.setAction("actionstring" + System.currentTimeMillis());
        }

        // Every intent gets a fresh action taken from the current time. PendingIntent treats
        // intents that differ only in extras as equal, so with the fixed request code 0 an older
        // PendingIntent carrying an older issue id would otherwise be reused.
        resultIntent.setAction(Long.toString(System.currentTimeMillis()));

        // FLAG_IMMUTABLE keeps the extras fixed, and Android 12 and later require a mutability
        // flag here.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, /* Request code */
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
        );

        CharSequence name = getString(R.string.channel_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // NotificationChannel exists only from Android O. Below it mChannel stays null, and it is
        // used only under the same version check at the createNotificationChannel call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        }

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(bm)
                .setContentTitle(getString(R.string.app_name) + " Notification")
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg))
                .setChannelId(CHANNEL_ID)
                .setContentText(msg);
        noBuilder.setAutoCancel(true);
        noBuilder.setContentIntent(pendingIntent);

        // Creating a channel with an existing ID is allowed and leaves the user's settings for
        // that channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Falls back to the default alarm sound when there is no default notification sound, and
        // the Uri can still end up null.
        if (defaultSoundUri == null) {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (defaultSoundUri == null) {
                defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
        }
        Notification notification = noBuilder.build();
        // Sound and vibration are set on the built Notification. On Android O and later, the
        // channel's own sound and vibration settings take their place.
        notification.sound = defaultSoundUri;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // IDs come from the current time, so each notification gets its own ID.
        mNotificationManager.notify((int) System.currentTimeMillis() /* Notification id */, notification);
    }
}
