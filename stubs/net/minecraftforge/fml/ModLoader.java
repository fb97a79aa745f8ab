// Stand-in for Forge.
package net.minecraftforge.fml;

import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static final EventBus MOD_BUS = new EventBus();
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) classes.add(Class.forName(root.relativize(f).toString().replaceAll("\\.class$", "").replaceAll("[/\\\\]", "."), false, loader));
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null) try (var lang = new InputStreamReader(loader.getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json"), "UTF-8")) {
                c.getDeclaredConstructor().newInstance();
                net.minecraft.network.chat.Component.LANGUAGE.putAll(new com.google.gson.Gson().<Map<String, String>>fromJson(lang, Map.class));
            }
            // Server-only subscribers are skipped, because this loader acts as a client.
            if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT)) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : net.minecraftforge.common.MinecraftForge.EVENT_BUS).register(c);
        }
        MOD_BUS.post(new RegisterKeyMappingsEvent());
        MOD_BUS.post(new RegisterGuiOverlaysEvent());
    }
}
