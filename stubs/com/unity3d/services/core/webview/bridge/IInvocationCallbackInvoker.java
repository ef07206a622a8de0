// Stand-in for Unity Ads internals (com.unity3d.ads:unity-ads): IInvocationCallbackInvoker.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
