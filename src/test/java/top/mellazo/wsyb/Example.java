/*
 * Runs the ApiModelOutline helpers end to end and prints the results: a receiver hears a "hello"
 * broadcast, then a notification is posted on a new channel.
 */
package top.mellazo.wsyb;

import android.app.NotificationManager;
import android.content.*;
import androidx.appcompat.app.AppCompatActivity;
import io.dcloud.apicompat.ApiModelOutline;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    ApiModelOutline.registerReceiver(activity, new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        System.out.println("received " + intent.getExtras());
      }
    }, new IntentFilter("hello"), Context.RECEIVER_NOT_EXPORTED);
    activity.sendBroadcast(new Intent("hello").putExtra("from", "example"));
    // The broadcast only reaches onReceive once the main looper runs, so its line prints before
    // the notification's.
    ShadowLooper.idleMainLooper();

    NotificationManager manager = activity.getSystemService(NotificationManager.class);
    manager.createNotificationChannel(ApiModelOutline.newNotificationChannel("news", "News", NotificationManager.IMPORTANCE_DEFAULT));
    manager.notify(1, ApiModelOutline.newNotificationBuilder(activity, "news").setSmallIcon(android.R.drawable.star_on).build());
    // Index 0 works because this is the only notification posted here.
    System.out.println("posted " + manager.getActiveNotifications()[0].getNotification());
  }
}
