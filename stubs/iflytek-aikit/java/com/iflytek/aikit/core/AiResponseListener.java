package com.iflytek.aikit.core;

import java.util.List;

/** Stand-in (the aikit SDK can't be had): the results, events and errors of an ability. */
public interface AiResponseListener {
    void onResult(String ability, int handleId, List<AiResponse> outputData, Object usrContext);

    void onEvent(String ability, int handleId, int event, List<AiResponse> eventData, Object usrContext);

    void onError(String ability, int handleId, int errCode, String type, Object usrContext);
}
