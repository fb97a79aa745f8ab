/*
 * Base class for the JUnit tests. Before each test it loads the mod, starts a new server with
 * Alice and Bob, joins the client as Alice at an address unique to that server, and empties the
 * toast list. After each test the client leaves and the server stops.
 */
package DA.daswordartonmine;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.*;

abstract class Host {
    final Minecraft mc = Minecraft.m_91087_();
    MinecraftServer server;
    ServerPlayer alice, bob;
    String address;
    private static int servers;

    @BeforeEach
    void start() throws Exception {
        // Only the first server sets the temporary game directory, so all tests share one config
        // folder. Each test still gets its own address (server1, server2, and so on), which keeps
        // their saved settings apart.
        if (servers++ == 0) System.setProperty("fml.gameDir", java.nio.file.Files.createTempDirectory("sao").toString());
        net.minecraftforge.fml.ModLoader.load();
        server = new MinecraftServer();
        server.start();
        alice = join("Alice");
        bob = join("Bob");
        mc.join(alice, address = "server" + servers);
        mc.toasts.clear();
    }

    @AfterEach
    void stop() { mc.leave(); server.stop(); }

    ServerPlayer join(String name) { ServerPlayer p = new ServerPlayer(server, name); server.m_6846_().players.add(p); return p; }

    /** No raw translation key may show. */
    String screen() {
        String text = String.join("\n", mc.render().strings);
        Assertions.assertFalse(text.contains("gui.sao") || text.contains("key.sao"), text);
        return text;
    }

    String toasts() { return mc.toasts.stream().map(t -> t.title().getString() + ": " + t.message().getString()).toList().toString(); }

    void key(int key) { mc.keyPress(key); mc.tick(); }

    /**
     * Each tick steps the server before the client.
     */
    void ticks(int n) { for (int i = 0; i < n; i++) { server.tick(); mc.tick(); } }
}
