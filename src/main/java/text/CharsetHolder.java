package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the saved board is written and read with: one byte per cell. */
public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.ISO_8859_1;

    private CharsetHolder() {
    }
}
