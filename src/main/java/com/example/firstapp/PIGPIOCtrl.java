/*
 * Sends one command to a remote host over TCP on a background thread: callers set Activity,
 * IPAddress, Port, Cmd, GPIO and Val, then start the thread. run packs those fields into a 16-byte
 * buffer with setBuffer, writes it, reads the reply into the same buffer, and shows any
 * unknown-host or I/O error as a toast on the Activity's UI thread.
 */
package com.example.firstapp;

import android.app.Activity;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class PIGPIOCtrl extends Thread {
    Activity Activity;
    String IPAddress;
    public int Port;
    public int Cmd;
    public int GPIO;
    public int Val;

    public void setBuffer(byte[] arg, int arg_Cmd, int arg_GPIO, int arg_Val)
    {
        // arg needs at least 16 bytes. Cmd and GPIO each keep only their low byte, so Cmd 260 is
        // sent as 4, and the other three bytes of each 4-byte slot stay zero.
        arg[0] = (byte)arg_Cmd;
        arg[1] = 0;
        arg[2] = 0;
        arg[3] = 0;
        arg[4] = (byte)arg_GPIO;
        arg[5] = 0;
        arg[6] = 0;
        arg[7] = 0;
        // All 32 bits of arg_Val are sent, low byte first; for example, 1000 becomes
        // 0xE8, 0x03.
        arg[8] = (byte)(arg_Val & 0xFF);
        arg[9] = (byte)((arg_Val >> 8) & 0xFF);
        arg[10] = (byte)((arg_Val >> 16) & 0xFF);
        arg[11] = (byte)((arg_Val >> 24) & 0xFF);
        arg[12] = 0;
        arg[13] = 0;
        arg[14] = 0;
        arg[15] = 0;
    }

    public void run()
    {
        byte[] buffer = new byte[16];
        try {
            Socket soc = new Socket(IPAddress.toString(), Port);
            try (soc) {
                OutputStream out = soc.getOutputStream();
                InputStream in = soc.getInputStream();

                setBuffer(buffer, Cmd, GPIO, Val);

                out.write(buffer);

                // The reply overwrites buffer and is not used afterwards; the read blocks until
                // the host sends data or closes the connection.
                in.read(buffer);
                soc.close();
            }
        }
        catch (UnknownHostException e) {
            // A toast must be shown on the UI thread, so the error message is posted there from
            // this worker thread.
            Activity.runOnUiThread(() -> Toast.makeText(Activity, e.getMessage(), Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        }
        catch (IOException e) {
            Activity.runOnUiThread(() -> Toast.makeText(Activity, e.getMessage(), Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        }
    }
}
