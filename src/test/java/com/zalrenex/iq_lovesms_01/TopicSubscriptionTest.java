package com.zalrenex.iq_lovesms_01;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A class of its own: Firebase's static instances hold the context of the JVM's first test. */
@RunWith(RobolectricTestRunner.class)
public class TopicSubscriptionTest {

    @Test
    public void homePageQueuesItsTopicSubscription() {
        HomePageTest.startFirebase();
        Home_page home = Robolectric.buildActivity(Home_page.class).setup().get();
        String queue = home.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
        assertTrue(queue, queue.contains("iq_lovesms01"));
    }
}
