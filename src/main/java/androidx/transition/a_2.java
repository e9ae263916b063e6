/*
 * Thin static wrappers around Android 10 (API level 29) platform calls; a playback-capture setup
 * goes through f, then any of e, C or A to add usages, and a configuration built from that builder
 * is then handed to n.
 */
package androidx.transition;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.util.AttributeSet;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import java.util.concurrent.Executor;

public abstract class a_2 {
   /**
    * Adds the raw AudioAttributes usage value 1 to the builder's match list and returns the same
    * builder, so calls can be chained; C and A do the same with 14 and 0.
    */
   public static AudioPlaybackCaptureConfiguration.Builder e(AudioPlaybackCaptureConfiguration.Builder builder) {
      return builder.addMatchingUsage(1);
   }

   public static AudioPlaybackCaptureConfiguration.Builder C(AudioPlaybackCaptureConfiguration.Builder builder) {
      return builder.addMatchingUsage(14);
   }

   public static AudioPlaybackCaptureConfiguration.Builder A(AudioPlaybackCaptureConfiguration.Builder builder) {
      return builder.addMatchingUsage(0);
   }

   public static boolean x(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
      // The platform overload takes intent, flags, executor and then connection, so the connection
      // moves from third to last place here; the executor decides where the connection callbacks
      // run.
      return context.bindService(intent, flags, executor, connection);
   }

   public static AudioPlaybackCaptureConfiguration.Builder f(MediaProjection projection) {
      return new AudioPlaybackCaptureConfiguration.Builder(projection);
   }

   public static Binder i() {
      return new Binder("WINDOW_AREA_REAR_DISPLAY");
   }

   public static void r(Window window) {
      window.setNavigationBarContrastEnforced(false);
   }

   public static void m() {
   }

   public static void v(ViewPager2 pager, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray) {
      // Both default-style arguments are passed as 0.
      pager.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0, 0);
   }

   public static void n(AudioRecord.Builder builder, AudioPlaybackCaptureConfiguration configuration) {
      builder.setAudioPlaybackCaptureConfig(configuration);
   }
}
