/*
 * Binds the arguments of a speech step in AiSpeechManager so the step can be passed as a Function
 * and applied later to the task an earlier stage yields. The constructor used fixes type. The
 * first constructor sets 0 and forwards a SpeechTranslationTask to invokeSpeechTranslationAndPlay.
 * The second sets 1 and forwards a SpeechTask to invokeSynthesizeAndPlay.
 */
package co.rendania.speech;

import java.util.function.Function;

// Synthetic lambda class extracted from AiSpeechManager.
public final class ChannelTaskFunction implements Function {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ AiSpeechManager manager;
  public final /* synthetic */ AudioChannel channel;
  public final /* synthetic */ String key;
  public final /* synthetic */ long session;
  /**
   * first and second hold Strings when type is 0 and SpeechTasks when type is 1. apply casts them
   * to match, so each constructor's pairing of type and argument classes must be kept.
   */
  public final /* synthetic */ Object first;
  public final /* synthetic */ Object second;
  public final /* synthetic */ SpeechSessionContext context;

  public /* synthetic */ ChannelTaskFunction(AiSpeechManager manager, AudioChannel channel, String key, long session, String first, String second, SpeechSessionContext context) {
    this.type = 0;
    this.manager = manager;
    this.channel = channel;
    this.key = key;
    this.session = session;
    this.first = first;
    this.second = second;
    this.context = context;
  }

  public /* synthetic */ ChannelTaskFunction(AiSpeechManager manager, String key, long session, SpeechSessionContext context, SpeechTask first, SpeechTask second, AudioChannel channel) {
    this.type = 1;
    this.manager = manager;
    this.key = key;
    this.session = session;
    this.context = context;
    this.first = first;
    this.second = second;
    this.channel = channel;
  }

  @Override
  public final Object apply(Object object) {
    // Every type other than 0 takes the default branch. type is final and set only by the two
    // constructors, so it is 0 or 1 here.
    switch (this.type) {
      case 0 -> {
        SpeechSessionContext speechSessionContext = this.context;
        SpeechTranslationTask speechTranslationTask = (SpeechTranslationTask)object;
        String string = (String)this.first;
        String string2 = (String)this.second;
        return AiSpeechManager.invokeSpeechTranslationAndPlay(this.manager, this.channel, this.key, this.session, string, string2, speechSessionContext, speechTranslationTask);
      }
      default -> {
        AudioChannel audioChannel = this.channel;
        SpeechTask task = (SpeechTask)object;
        SpeechTask speechTask = (SpeechTask)this.first;
        SpeechTask speechTask2 = (SpeechTask)this.second;
        // The applied value goes last as task, after the two bound SpeechTasks. All three share a
        // type, so swapping them would still compile.
        return AiSpeechManager.invokeSynthesizeAndPlay(this.manager, this.key, this.session, this.context, speechTask, speechTask2, audioChannel, task);
      }
    }
  }
}
