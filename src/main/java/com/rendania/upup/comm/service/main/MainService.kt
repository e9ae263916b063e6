/*
 * Declares no members; the router resolves it as the type injected into MainServiceImplWrap.
 */
package com.rendania.upup.comm.service.main

interface MainService
