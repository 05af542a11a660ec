package com.zennovik.renders.video.video;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OkHttpMediaDataSourceTest {

    /** The player thread waits in readAt for bytes not yet sent; close must end that wait. */
    @Test(timeout = 10000)
    public void closeEndsWaitingRead() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            Thread serving = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n0123456789")
                            .getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    Thread.sleep(1500);
                    out.write("0123456789".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    Thread.sleep(60000);
                } catch (Exception ignored) {
                }
            });
            serving.setDaemon(true);
            serving.start();
            OkHttpMediaDataSource source = new OkHttpMediaDataSource("http://127.0.0.1:" + server.getLocalPort() + "/v.mp4");
            Thread closing = new Thread(() -> {
                try {
                    Thread.sleep(500);
                    source.close();
                } catch (Exception ignored) {
                }
            });
            closing.start();
            try {
                source.readAt(0, new byte[100], 0, 100);
                fail("read after close");
            } catch (IOException expected) {
            }
        }
    }
}
