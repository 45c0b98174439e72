/*
 * Turns each incoming push message into a system notification. onMessageReceived logs the sender
 * and payload, then reads a title, text, link, button text and two image URLs from the data map.
 * It downloads the images on its own thread through the two URL helpers and picks the tap target:
 * the link in a browsable view, or else the Amaa screen. A "bigimage" key selects a big-picture
 * notification; otherwise a big-text one with an action button is posted. The target intent and
 * the big image pass between these steps through fields.
 */
package com.zalrenex.iq_lovesms_01;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";
    Intent intent;
    Bitmap bigbitmap;

    /**
     * The default notification sound, resolved once when the service object is created.
     */
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    Date now = new Date();
    /**
     * Taken once at construction. The (int) cast in notify keeps only the low 32 bits of this
     * millisecond count, and every message handled by the same instance reuses it as the
     * notification id.
     */
    long uniqueId = now.getTime();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

        }


        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Only data-map values drive the notification, and a missing key gives null; the
        // notification payload above is only logged.
        String title = remoteMessage.getData().get("title");
        String bigimageUri = remoteMessage.getData().get("bigimage");
        String text = remoteMessage.getData().get("text");
        String link = remoteMessage.getData().get("link");
        String buttontext = remoteMessage.getData().get("buttontext");
        // The icon URL under "image" is fetched right away. When that key is absent the helper
        // fails inside its try block and returns null, so the notification gets no large icon.
        Bitmap bitmap = getBitmapfromUrl(remoteMessage.getData().get("image"));

        // The big image is fetched only when a "bigimage" key exists. That key's presence, not a
        // successful download, selects the big-picture layout below.
        if (bigimageUri != null) {
            bigbitmap = getBigBitmapfromUrl(bigimageUri);
        }


        // A null or empty link opens Amaa. If Amaa is already running in the task, CLEAR_TOP
        // closes the activities above it instead of stacking a new copy.
        if (link == null || link.isEmpty()) {
            intent = new Intent(this, Amaa.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // A non-empty link replaces the intent set above. The notification tap then opens the link
        // in a browsable activity.
        if (link != null && !link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent that matches request code 0 and
        // this intent before creating the new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationManager notificationManager = null;

        // With a big image, the notification uses the picture style and has no action button.
        // Without one, it adds an action button labelled with buttontext that fires the same
        // PendingIntent as a tap on the body.
        if (bigimageUri != null) {

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The six-value pattern reads as wait 1 s, buzz 1 s, pause 1 s, buzz, pause, buzz,
            // which gives three one-second buzzes. Both layouts are ongoing and auto-cancel, so a
            // tap removes them but a swipe does not.
            notificationManager.notify((int) uniqueId,
                    new NotificationCompat.Builder(this)
                            .setLargeIcon(bitmap)
                            .setSmallIcon(R.drawable.down)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                            .setAutoCancel(true)
                            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000})
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigbitmap))
                            .setSound(defaultSoundUri)
                            .setShowWhen(true)
                            .setOngoing(true)
                            .setContentIntent(pendingIntent)
                            .build());

        } else {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify((int) uniqueId,
                    new NotificationCompat.Builder(this)
                            .addAction(R.drawable.down, buttontext , pendingIntent)
                            .setLargeIcon(bitmap)
                            .setSmallIcon(R.drawable.down)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                            .setAutoCancel(true)
                            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000})
                            .setSound(defaultSoundUri)
                            .setShowWhen(true)
                            .setOngoing(true)
                            .setContentIntent(pendingIntent)
                            .build());

        }
    }




    /**
     * Downloads and decodes an image on the calling thread. Any failure is logged and yields null,
     * including a null or malformed URL, an HTTP error status that makes getInputStream throw, or
     * an I/O error; a body BitmapFactory cannot decode also yields null.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        Bitmap bitmap = null;

        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Follows the same download-and-decode steps as getBitmapfromUrl, and is used for the
     * big-picture image.
     */
    public Bitmap getBigBitmapfromUrl(String bigimageUrl) {
        Bitmap bitmap = null;

        try {
            URL url = new URL(bigimageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
