package com.cyrilin.coloringbook.fragment;

import reward.AdListener2;

public final class EmptyCallback implements AdListener2.AdCallback {
    @Override
    public final void onComplete() {
    }
}
