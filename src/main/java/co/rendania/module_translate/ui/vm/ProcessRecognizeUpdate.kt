/*
 * Merges a streamed recognition chunk into the message whose session matches and rebuilds its
 * texts list and joined text. Where the new chkey, language codes or engine are null, the old
 * values are kept. Messages from other sessions pass through unchanged.
 */
package co.rendania.module_translate.ui.vm

internal suspend fun TransFloatViewModel.processRecognizeUpdate(
    newTextChunk: String?,
    session: Long,
    chkey: String?,
    srcCode: String?,
    dstCode: String?,
    engine: String?,
    isLast: Boolean
) {
    // An empty chunk shows as "...", while a null chunk stays null and is added below as an empty
    // string.
    val text = newTextChunk?.ifEmpty { "..." }
    val dataList = _msgListLiveData.value ?: emptyList()
    val newList = dataList.map { bean ->
        if (bean.session == session) {
            bean.copy(
                recognizeResult = bean.recognizeResult.let { recognizeResult ->
                    val textArray = mutableListOf<String>().apply {
                        addAll(recognizeResult.texts)
                        // Replace the previous partial chunk unless it was final
                        if (!recognizeResult.isLast && isNotEmpty()) {
                            removeAt(count() - 1)
                        }
                        add(text ?: "")
                    }
                    recognizeResult.copy(
                        chkey = chkey ?: recognizeResult.chkey,
                        session = session,
                        srcCode = srcCode ?: recognizeResult.srcCode,
                        dstCode = dstCode ?: recognizeResult.dstCode,
                        isLast = isLast,
                        text = textArray.joinToString(separator = ""),
                        engine = engine ?: recognizeResult.engine,
                        texts = textArray,
                    )
                }
            )
        } else {
            bean
        }
    }
    // A new list is published instead of the old one being changed, so observers get a new
    // reference.
    _msgListLiveData.value = newList
}
