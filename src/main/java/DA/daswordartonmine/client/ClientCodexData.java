/*
 * Holds client-side codex entry strings in one shared static list that clear() empties.
 */
package DA.daswordartonmine.client;

import java.util.ArrayList;
import java.util.List;

public class ClientCodexData {
    public static final List<String> entries = new ArrayList<>();

    public static void clear() { entries.clear(); }
}
