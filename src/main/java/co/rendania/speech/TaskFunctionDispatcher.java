/*
 * Forwards a wrapped Function, together with the applied value, to one of thirteen static helpers
 * chosen by the type code given at construction. Codes 0 to 10 cast the value to a SpeechTask, or
 * to a SpeechTranslationTask for code 9, and call an AiSpeechManager forwarder. Code 11 and every
 * unlisted code treat the value as a Material DynamicScheme and call DynamicColor.o or
 * DynamicColor.j. The wrapped function is the only captured field.
 */
package co.rendania.speech;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

// Synthetic lambda class shared by AiSpeechManager and DynamicColor.
public final class TaskFunctionDispatcher implements Function {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  /**
   * The same field serves both uses. For codes 0 to 10 it goes to AiSpeechManager, and for the
   * rest it goes to DynamicColor, so what it must accept depends on type.
   */
  public final /* synthetic */ Function function;

  public /* synthetic */ TaskFunctionDispatcher(int type, Function function) {
    this.type = type;
    this.function = function;
  }

  @Override
  public final Object apply(Object object) {
    switch (this.type) {
      case 0 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardTranslateText(this.function, speechTask);
      }
      case 1 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardPlaySession(this.function, speechTask);
      }
      case 2 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardTranslateData(this.function, speechTask);
      }
      case 3 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardPlaySessionAlt(this.function, speechTask);
      }
      case 4 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardPlayTask(this.function, speechTask);
      }
      case 5 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardPlayEnd(this.function, speechTask);
      }
      case 6 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardTranslateDataAlt(this.function, speechTask);
      }
      case 7 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardTranslateTask(this.function, speechTask);
      }
      case 8 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardRecognizeTask(this.function, speechTask);
      }
      case 9 -> {
        // This is the only speech branch that casts to SpeechTranslationTask instead of
        // SpeechTask, so the earlier stage must produce that type.
        SpeechTranslationTask speechTranslationTask = (SpeechTranslationTask)object;
        return AiSpeechManager.forwardSpeechTranslationTask(this.function, speechTranslationTask);
      }
      case 10 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardSynthesizeTask(this.function, speechTask);
      }
      case 11 -> {
        DynamicScheme dynamicScheme = (DynamicScheme)object;
        return DynamicColor.o(this.function, dynamicScheme);
      }
    }
    // Any code other than 0 to 11, including negatives, ends here with a DynamicScheme cast.
    DynamicScheme dynamicScheme = (DynamicScheme)object;
    return DynamicColor.j(this.function, dynamicScheme);
  }
}
