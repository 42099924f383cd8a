/*
 * Changes only restoreState: a null bundle returns null before ShadowWebView sees it, and any
 * other bundle goes on to ShadowWebView unchanged.
 */
package com.evmevex.alldownloader2020;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView, made to take a null state as Android's own WebView does (it restores
 * nothing): a fragment restores its web view's state with null on its first start.
 */
@Implements(WebView.class)
public class WebViewShadow extends ShadowWebView {

    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
