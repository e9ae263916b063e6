/*
 * Carries a target object, a channel and a session number into a Runnable, and when run picks one
 * of three static handlers by the type code fixed at construction. Codes 0 and 1 go to the VAD
 * begin and end callbacks of AiSpeechManager. Any other code goes to
 * VideoRendererEventListener.EventDispatcher.j, with the channel passed on as a plain Object.
 */
package co.rendania.speech;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

// Synthetic lambda class shared by AiSpeechManager and VideoRendererEventListener.EventDispatcher.
public final class ChannelDispatchRunnable implements Runnable {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ Object manager;
  public final /* synthetic */ Object channel;
  public final /* synthetic */ long session;

  /**
   * type must match the concrete classes of manager and channel, because run casts them. Types 0
   * and 1 need an AiSpeechManager and an AudioChannel; any other type needs an EventDispatcher as
   * manager. A mismatch throws ClassCastException only when run executes, not here.
   */
  public /* synthetic */ ChannelDispatchRunnable(Object manager, Object channel, long session, int type) {
    this.type = type;
    this.manager = manager;
    this.channel = channel;
    this.session = session;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0 -> {
        AudioChannel audioChannel = (AudioChannel)this.channel;
        long l = this.session;
        AiSpeechManager.invokeVadBeginCallback((AiSpeechManager)this.manager, audioChannel, l);
      }
      case 1 -> {
        AudioChannel audioChannel = (AudioChannel)this.channel;
        long l = this.session;
        AiSpeechManager.invokeVadEndCallback((AiSpeechManager)this.manager, audioChannel, l);
      }
      default -> {
        Object object = this.channel;
        long l = this.session;
        VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher)this.manager, object, l);
      }
    }
  }
}
