package com.cytevel.gkld.ui.me;

import com.cytevel.gkld.AppTest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Fixtures of the me-tab tests: the base data the splash screen caches, and a fresh user of the server's own. */
abstract class MeTest extends AppTest {

    static String get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.url() + "/" + pathAndQuery).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
