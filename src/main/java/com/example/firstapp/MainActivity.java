/*
 * Copies a target address, port and three integers from the launching intent onto a PIGPIOCtrl,
 * then calls start; it sets no layout.
 */
package com.example.firstapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PIGPIOCtrl ctrl = new PIGPIOCtrl();
        ctrl.Activity = this;
        // An absent IPAddress extra leaves the field null, while absent numbers fall back to port
        // 8888 and zero.
        ctrl.IPAddress = intent.getStringExtra("IPAddress");
        ctrl.Port = intent.getIntExtra("Port", 8888);
        ctrl.Cmd = intent.getIntExtra("Cmd", 0);
        ctrl.GPIO = intent.getIntExtra("GPIO", 0);
        ctrl.Val = intent.getIntExtra("Val", 0);
        ctrl.start();
    }
}
