package com.rendania.upup.base.mvvm.m

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base of the repositories: each request is a cold flow whose [block] calls the server and
 * emits what it returns, on the IO dispatcher. Errors (network, ResponseException,
 * ReasonException) reach the collector's catch.
 */
open class BaseRepository {

    protected fun <T> request(block: suspend FlowCollector<T>.() -> Unit): Flow<T> =
        flow(block).flowOn(Dispatchers.IO)
}
