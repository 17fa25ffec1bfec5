/*
 * Checks that launching MainActivity with extras makes it send one 16-byte frame to a local
 * listening socket.
 */
package com.example.firstapp;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void sendsFrameToDaemon() throws Exception {
        // Port 0 lets the system choose a free port, which is then passed on as the Port extra.
        ServerSocket daemon = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("IPAddress", "127.0.0.1")
                .putExtra("Port", daemon.getLocalPort()).putExtra("Cmd", 85).putExtra("GPIO", 4).putExtra("Val", 100000)).setup();
        byte[] frame = new byte[16];
        new DataInputStream(daemon.accept().getInputStream()).readFully(frame);
        // Each field is a little-endian 32-bit int, so 100000 (0x000186A0) gives A0 86 01 00, and
        // the last four bytes stay zero.
        assertArrayEquals(new byte[] {85, 0, 0, 0, 4, 0, 0, 0, (byte) 0xA0, (byte) 0x86, 1, 0, 0, 0, 0, 0}, frame);
    }
}
