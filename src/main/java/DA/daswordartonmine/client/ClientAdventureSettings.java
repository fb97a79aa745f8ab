/*
 * Keeps client settings in one properties file per scope under the Forge config folder. Both get
 * and put go through load, which rereads the file only when scope() differs from the scope last
 * loaded, so a scope change replaces the whole value set. When the scope is empty, get returns the
 * default and put stores nothing.
 */
package DA.daswordartonmine.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Settings of the server joined, or singleplayer: one file each, read when that changes.
 */
public class ClientAdventureSettings {
    private static final Properties values = new Properties();
    private static String loadedScope = "";

    public static String scope() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91074_ == null ? "" : mc.m_91089_() == null ? "singleplayer" : mc.m_91089_().f_105363_;
    }

    private static Path file(String scope) {
        // Every character other than a letter, digit, dot, underscore or hyphen becomes an
        // underscore, so a scope of other:1 gives other_1.properties.
        return FMLPaths.CONFIGDIR.get().resolve("daswordartonmine/" + scope.replaceAll("[^A-Za-z0-9._-]", "_") + ".properties");
    }

    private static String load() {
        String scope = scope();
        if (!scope.equals(loadedScope)) {
            loadedScope = scope;
            values.clear();
            // A missing or unreadable file leaves the values empty, so every get falls back to its
            // default.
            if (!scope.isEmpty()) try (var in = Files.newBufferedReader(file(scope))) { values.load(in); } catch (IOException ignored) { }
        }
        return scope;
    }

    public static String get(String key, String def) { return load().isEmpty() ? def : values.getProperty(key, def); }

    public static void put(String key, String value) {
        String scope = load();
        if (scope.isEmpty()) return;
        values.setProperty(key, value);
        try {
            Files.createDirectories(file(scope).getParent());
            try (var out = Files.newBufferedWriter(file(scope))) { values.store(out, null); }
        } catch (IOException ignored) { }
    }
}
