/*
 * Static helpers that each forward their arguments unchanged to one Android or Java platform
 * constructor, method call or field write, and return the result. The helpers cover notifications,
 * broadcast receiver registration, EXIF reading, locale lists, file system exceptions and display
 * cutout layout. No state is shared between calls. The preload methods have empty bodies, so
 * calling them in any order has no effect.
 */
package io.dcloud.apicompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.LocaleList;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystemException;
import java.util.Locale;

/**
 * @noinspection all
 */
public final class ApiModelOutline {
  public static void preload() {}

  public static Notification.Builder newNotificationBuilder(
      Context context, String channelId) {
    return new Notification.Builder(context, channelId);
  }

  public static NotificationChannel newNotificationChannel(
      String channelId, CharSequence name, int importance) {
    return new NotificationChannel(channelId, name, importance);
  }

  public static NotificationChannelGroup newNotificationChannelGroup(
      String groupId, CharSequence name) {
    return new NotificationChannelGroup(groupId, name);
  }

  public static Intent registerReceiver(
      AppCompatActivity instance,
      BroadcastReceiver receiver,
      IntentFilter filter,
      int flags) {
    // The flags argument is passed through as given, so the registration behaves exactly as a
    // direct call on the activity.
    return instance.registerReceiver(receiver, filter, flags);
  }

  public static Intent registerReceiver(
      AppCompatActivity instance,
      BroadcastReceiver receiver,
      IntentFilter filter,
      String broadcastPermission,
      Handler scheduler,
      int flags) {
    return instance.registerReceiver(
        receiver, filter, broadcastPermission, scheduler, flags);
  }

  /**
   * Any IOException from reading the stream reaches the caller unhandled.
   */
  public static ExifInterface newExifInterface(InputStream inputStream)
      throws IOException {
    return new ExifInterface(inputStream);
  }

  public static LocaleList newLocaleList(Locale[] locales) {
    return new LocaleList(locales);
  }

  public static FileSystemException newFileSystemException(String file) {
    // Only the file is set, so the exception carries no second file and no reason.
    return new FileSystemException(file);
  }

  public static void preloadStep1() {}

  public static void preloadStep2() {}

  public static void preloadStep3() {}

  public static void setLayoutInDisplayCutoutMode(
      WindowManager.LayoutParams instance, int mode) {
    // This writes the field on the given params object. A window sees the new mode only once these
    // params are applied to it.
    instance.layoutInDisplayCutoutMode = mode;
  }

  public static void preloadStep4() {}

  public static void preloadStep5() {}
}
