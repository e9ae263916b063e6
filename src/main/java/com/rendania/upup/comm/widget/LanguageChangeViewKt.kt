package com.rendania.upup.comm.widget
