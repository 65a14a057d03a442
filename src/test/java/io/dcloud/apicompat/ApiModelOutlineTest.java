/*
 * Robolectric tests check that the ApiModelOutline helpers build working platform objects:
 * notification channels, groups and builders, broadcast receiver registration, EXIF reading,
 * locale lists, file system exceptions and display cutout layout params. Each test runs on a fresh
 * activity, and every receiver test shares one receiver that appends to the received list.
 */
package io.dcloud.apicompat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.ExifInterface;
import android.os.*;
import android.view.WindowManager.LayoutParams;
import androidx.appcompat.app.AppCompatActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ApiModelOutlineTest {
  private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
  private final List<String> received = new ArrayList<>();
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Each delivery is recorded as its "id" extra and the thread name, so one string checks both
      // payload and delivery thread; a missing extra reads as 0.
      received.add(intent.getIntExtra("id", 0) + " on " + Thread.currentThread().getName());
    }
  };

  private int registeredFlags() {
    // Reads the first receiver registered on the application, which holds because each test
    // registers exactly one.
    return shadowOf(activity.getApplication()).getRegisteredReceivers().get(0).flags;
  }

  @Test
  public void preloadCallsReturn() {
    ApiModelOutline.preload();
    ApiModelOutline.preloadStep1();
    ApiModelOutline.preloadStep2();
    ApiModelOutline.preloadStep3();
    ApiModelOutline.preloadStep4();
    ApiModelOutline.preloadStep5();
  }

  @Test
  public void notificationIsPostedOnChannelInGroup() {
    var manager = activity.getSystemService(NotificationManager.class);
    manager.createNotificationChannelGroup(ApiModelOutline.newNotificationChannelGroup("g", "Group"));
    int importance = NotificationManager.IMPORTANCE_HIGH;
    var channel = ApiModelOutline.newNotificationChannel("c", "Channel", importance);
    channel.setGroup("g");
    manager.createNotificationChannel(channel);
    // The channel is fetched back from the manager so the assertion checks what was stored, not
    // the local object.
    channel = manager.getNotificationChannel("c");
    CharSequence group = manager.getNotificationChannelGroup("g").getName();
    assertEquals(List.of("Channel", importance, "g", "Group"), List.of(channel.getName(), channel.getImportance(), channel.getGroup(), group));

    var notification = ApiModelOutline.newNotificationBuilder(activity, "c").build();
    assertEquals("c", notification.getChannelId());
    manager.notify(7, notification);
    // The shadow keeps the posted Notification instance, so identity shows the same object reached
    // the manager.
    assertSame(notification, shadowOf(manager).getNotification(7));
  }

  @Test
  public void receiverGetsBroadcastWithExtras() {
    ApiModelOutline.registerReceiver(activity, receiver, new IntentFilter("ping"), Context.RECEIVER_NOT_EXPORTED);
    activity.sendBroadcast(new Intent("ping").putExtra("id", 42));
    // The broadcast is queued on the main looper; without idling it, onReceive would not have run
    // before the assertion.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("42 on " + Thread.currentThread().getName()), received);
    assertEquals(Context.RECEIVER_NOT_EXPORTED, registeredFlags());
  }

  @Test
  public void receiverWithPermissionHearsOnlyHoldersOnItsHandler() {
    HandlerThread thread = new HandlerThread("handler");
    thread.start();
    ApiModelOutline.registerReceiver(activity, receiver, new IntentFilter("ping"), "P", new Handler(thread.getLooper()), Context.RECEIVER_EXPORTED);
    // This broadcast has no "id" and is sent before "P" is granted, so a delivery would add "0 on
    // handler"; the assertion shows it was withheld.
    activity.sendBroadcast(new Intent("ping"));
    shadowOf(activity.getApplication()).grantPermissions("P");
    activity.sendBroadcast(new Intent("ping").putExtra("id", 2));
    // Only the handler thread's looper is idled, which is why the result reads "on handler" rather
    // than the test thread's name.
    shadowOf(thread.getLooper()).idle();
    assertEquals(List.of("2 on handler"), received);
    assertEquals(Context.RECEIVER_EXPORTED, registeredFlags());
  }

  @Test
  public void exifTagIsRead() throws Exception {
    var exif = ApiModelOutline.newExifInterface(getClass().getResourceAsStream("/exif.jpg"));
    assertEquals("Maker", exif.getAttribute(ExifInterface.TAG_MAKE));
  }

  @Test
  public void localeListKeepsOrder() {
    assertEquals("fr-FR,en-US", ApiModelOutline.newLocaleList(new Locale[] {Locale.FRANCE, Locale.US}).toLanguageTags());
  }

  @Test
  public void fileSystemExceptionNamesFile() {
    assertEquals("a.txt", ApiModelOutline.newFileSystemException("a.txt").getFile());
  }

  @Test
  public void cutoutModeReachesWindow() {
    int mode = LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    var params = new LayoutParams();
    ApiModelOutline.setLayoutInDisplayCutoutMode(params, mode);
    activity.getWindow().setAttributes(params);
    // Read back from the window, to show the mode was carried over by setAttributes.
    assertEquals(mode, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
  }
}
