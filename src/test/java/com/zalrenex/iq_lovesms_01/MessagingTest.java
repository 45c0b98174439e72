/*
 * Tests MyFirebaseMessagingService's handling of data messages. deliver passes a message with
 * fixed title, text and button-text keys straight to onMessageReceived. It then reads the single
 * notification posted through the shadow NotificationManager. Each test adds either no keys, a
 * "link", or "image" and "bigimage" URLs. The tests check the notification's style, large icon,
 * action button and the intent a tap sends. Images come from a local HTTP server on a free port,
 * so the service's download runs over real sockets.
 */
package com.zalrenex.iq_lovesms_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private MyFirebaseMessagingService service;

    @Before
    public void startService() {
        HomePageTest.startFirebase();
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** Hands the message to the service as the library does and returns its one notification. */
    private Notification deliver(RemoteMessage.Builder message) {
        // addData returns the builder, so the keys a test has added are kept alongside these
        // three.
        service.onMessageReceived(message.addData("title", "Hello").addData("text", "News for you")
                .addData("buttontext", "Read").build());
        List<Notification> posted = shadowOf((NotificationManager)
                service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Each test delivers one message, so exactly one notification must be posted.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("News for you",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return notification;
    }

    private static Intent tap(Notification notification) {
        // getSavedIntent returns the intent the PendingIntent was built from, which is what a tap
        // would send.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aPlainMessageGivesABigTextNotificationWithItsButtonThatOpensAmaa() {
        Notification notification = deliver(new RemoteMessage.Builder("sender@fcm"));
        assertEquals(Notification.BigTextStyle.class.getName(),
                notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // With no "image" key there is no large icon.
        assertNull(notification.getLargeIcon());
        assertEquals(1, notification.actions.length);
        assertEquals("Read", notification.actions[0].title.toString());
        // The button fires the same PendingIntent as tapping the notification.
        assertEquals(notification.contentIntent, notification.actions[0].actionIntent);
        // Without a "link", a tap opens Amaa.
        assertEquals(Amaa.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void aMessageWithALinkOpensItInABrowser() {
        Intent tap = tap(deliver(new RemoteMessage.Builder("sender@fcm")
                .addData("link", "https://example.org/offer")));
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(Uri.parse("https://example.org/offer"), tap.getData());
        assertTrue(tap.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(tap.getComponent());
    }

    @Test
    public void aMessageWithABigImageGivesABigPictureNotificationWithoutButton() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 20 PNG is built in memory to serve as both images.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same bytes, so both the icon and the big image decode.
        server.createContext("/", exchange -> {
            // The content length is known up front, so the body is sent with a fixed length.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            Notification notification = deliver(new RemoteMessage.Builder("sender@fcm")
                    .addData("image", url + "/icon.png").addData("bigimage", url + "/big.png"));
            assertEquals(Notification.BigPictureStyle.class.getName(),
                    notification.extras.getString(Notification.EXTRA_TEMPLATE));
            assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
            assertNotNull(notification.getLargeIcon());
            // A big-picture notification carries no action button.
            assertNull(notification.actions);
        } finally {
            // This runs in finally, so the port is freed even when an assertion fails; 0 means no
            // wait for open exchanges.
            server.stop(0);
        }
    }
}
