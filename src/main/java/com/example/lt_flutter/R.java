package com.example.lt_flutter;

public final class R {
    private R() {}
}
