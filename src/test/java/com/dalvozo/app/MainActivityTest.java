/*
 * Starts MainActivity under Robolectric, checks that its WebView opens at localhost, then asks the
 * bridge's local server for the root page and checks that the served page mentions nativeBridge.
 */
package com.dalvozo.app;

import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchServesBundledPageAtLocalhost() throws Exception {
        var bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        assertEquals("http://localhost", bridge.getWebView().getUrl());
        // A dynamic proxy stands in for the request: getUrl returns the root URL, and any other
        // call returns an empty map, such as the request headers.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://localhost/") : Map.of());
        var page = bridge.getLocalServer().shouldInterceptRequest(request).getData();
        // readAllBytes drains the response stream, and the bytes are decoded with the platform
        // default charset.
        assertTrue(new String(page.readAllBytes()).contains("nativeBridge"));
    }
}
