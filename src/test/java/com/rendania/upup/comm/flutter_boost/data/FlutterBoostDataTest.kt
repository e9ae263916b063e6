package com.rendania.upup.comm.flutter_boost.data

import org.junit.Assert.assertEquals
import org.junit.Test

class FlutterBoostDataTest {

    /** A card's texts keep their commas; the pairs after them are still read. */
    @Test
    fun homeCardTextsKeepTheirCommas() {
        val model = FlutterHomeModel.parseToFlutterHomeModel(
            "{type=translateText, originText=Hello, how are you?, translateText=Hola, ¿cómo estás?, create=12}"
        )
        assertEquals(FlutterHomeModel.HomeCardType.translateText, model.type)
        assertEquals("Hello, how are you?", model.originText)
        assertEquals("Hola, ¿cómo estás?", model.translateText)
        assertEquals(12L, model.create)
    }

    /** A model named by its string alone is that model, not the first one. */
    @Test
    fun aiModelIsFoundByItsNameAlone() {
        assertEquals(AiModelType.LLM, AiModelType.fromRawValue("LLM"))
        assertEquals(AiModelType.BABEL, AiModelType.fromRawValue(valueInt = 1))
    }
}
