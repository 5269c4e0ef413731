package com.minevio.pay;

public final class R {
}
