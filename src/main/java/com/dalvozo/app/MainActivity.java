/*
 * Declares an Android activity that inherits all its behavior from Capacitor's BridgeActivity,
 * adding no overrides.
 */
package com.dalvozo.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
