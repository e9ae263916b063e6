package com.rendania.upup.comm.dialog
