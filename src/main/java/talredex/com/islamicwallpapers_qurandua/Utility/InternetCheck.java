/*
 * Starts a thread during construction that opens a TCP connection to the host and port of
 * Constant_values.OnlineUrl with a 1500 ms timeout. It then posts true or false to the consumer
 * through a main-looper handler, so the callback may touch views.
 */
package talredex.com.islamicwallpapers_qurandua.Utility;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * Checks in the background whether the wallpaper server answers, and hands the answer to the
 * consumer on the main thread.
 */
public class InternetCheck {

    public interface Consumer {
        void accept(boolean internet);
    }

    public InternetCheck(Consumer consumer) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean internet;
            try (Socket socket = new Socket()) {
                URL url = new URL(Constant_values.OnlineUrl);
                // A url without an explicit port reports -1, so the scheme's default is used
                // instead, such as 443 for https.
                int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
                socket.connect(new InetSocketAddress(url.getHost(), port), 1500);
                internet = true;
            } catch (IOException e) {
                internet = false;
            }
            // Copied into an effectively final variable so the posted lambda can capture it.
            boolean answer = internet;
            handler.post(() -> consumer.accept(answer));
        }).start();
    }
}
