// Stand-in: the backend's addresses are hidden strings, and this project does not decode them.
package rallador.randomvideocall.textchat.babe_utils;

import java.nio.charset.StandardCharsets;

/**
 * decrypt hands the hidden text back unchanged, so a request made with it fails in Volley's error
 * path.
 */
public class JsonData {
    public byte[] decrypt(String text) throws Exception {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
