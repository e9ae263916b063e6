/*
 * Stores the manager, channel, key, session, code, dstCode, a session context and a flag. When
 * applied to a SpeechTask, it passes all of them plus that task to
 * AiSpeechManager.invokeRecognizeAndSynthesize. It has a single body and no type code, so every
 * instance takes the same path.
 */
package co.rendania.speech;

import java.util.function.Function;

// Synthetic lambda class extracted from AiSpeechManager.
public final class TranslationStartFunction implements Function {

  public final /* synthetic */ AiSpeechManager manager;
  public final /* synthetic */ AudioChannel channel;
  public final /* synthetic */ String key;
  public final /* synthetic */ long session;
  public final /* synthetic */ String code;
  public final /* synthetic */ String dstCode;
  public final /* synthetic */ SpeechSessionContext context;
  public final /* synthetic */ boolean flag;

  public /* synthetic */ TranslationStartFunction(AiSpeechManager manager, AudioChannel channel, String key, long session, String code, String dstCode, SpeechSessionContext context, boolean flag) {
    this.manager = manager;
    this.channel = channel;
    this.key = key;
    this.session = session;
    this.code = code;
    this.dstCode = dstCode;
    this.context = context;
    this.flag = flag;
  }

  @Override
  public final Object apply(Object object) {
    // The incoming value is cast to SpeechTask and goes last in the argument list. Any other class
    // throws ClassCastException here.
    SpeechTask speechTask = (SpeechTask)object;
    AudioChannel audioChannel = this.channel;
    String string = this.key;
    long l = this.session;
    String string2 = this.code;
    String string3 = this.dstCode;
    SpeechSessionContext speechSessionContext = this.context;
    boolean bl = this.flag;
    return AiSpeechManager.invokeRecognizeAndSynthesize(this.manager, audioChannel, string, l, string2, string3, speechSessionContext, bl, speechTask);
  }
}
