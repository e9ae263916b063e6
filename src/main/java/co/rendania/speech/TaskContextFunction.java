/*
 * Pairs a SpeechTask captured at construction with the SpeechTask later passed to apply, and hands
 * both to a speak handler on AiSpeechManager with the key and session. type 0 selects
 * invokeSpeakStartLambda; all other values fall through to invokeSpeakEndLambda.
 */
package co.rendania.speech;

import java.util.function.Function;

// Synthetic lambda class extracted from AiSpeechManager.
public final class TaskContextFunction implements Function {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ AiSpeechManager manager;
  public final /* synthetic */ String key;
  public final /* synthetic */ long session;
  public final /* synthetic */ SpeechTask task;

  public /* synthetic */ TaskContextFunction(AiSpeechManager manager, String key, long session, SpeechTask task, int type) {
    this.type = type;
    this.manager = manager;
    this.key = key;
    this.session = session;
    this.task = task;
  }

  @Override
  public final Object apply(Object object) {
    switch (this.type) {
      case 0 -> {
        // The captured task is passed before the incoming one. Keep that order: both are
        // SpeechTasks, so a swap would not be caught by the compiler.
        SpeechTask speechTask = this.task;
        SpeechTask speechTask2 = (SpeechTask)object;
        return AiSpeechManager.invokeSpeakStartLambda(this.manager, this.key, this.session, speechTask, speechTask2);
      }
    }
          SpeechTask speechTask = this.task;
          SpeechTask speechTask2 = (SpeechTask)object;
          return AiSpeechManager.invokeSpeakEndLambda(this.manager, this.key, this.session, speechTask, speechTask2);
  }
}
