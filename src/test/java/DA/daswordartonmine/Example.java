/*
 * Standalone main that plays a full duel without JUnit. It loads the mod and starts a server with
 * two players, joins this client as Alice, and prints every chat line and toast. It then presses
 * the bind key and prints the drawn screen text.
 */
package DA.daswordartonmine;

import DA.daswordartonmine.server.DuelManager;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

/** Plays the host: a duel of Alice (this client) and Bob, then the skill-bind key. */
public class Example {
    public static void main(String[] args) throws Exception {
        net.minecraftforge.fml.ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        server.start();
        ServerPlayer alice = new ServerPlayer(server, "Alice"), bob = new ServerPlayer(server, "Bob");
        server.m_6846_().players.addAll(java.util.List.of(alice, bob));
        Minecraft mc = Minecraft.m_91087_();
        mc.join(alice, null);
        server.runCommand(alice, "sao duel Bob");
        // After the accept, the loop below hits Bob for 3 per call from Alice until DuelManager no
        // longer lists him in a duel.
        server.runCommand(bob, "sao duel accept");
        while (DuelManager.isInDuel(bob.m_20148_())) bob.m_6469_(new DamageSource(alice), 3);
        alice.messages.forEach(m -> System.out.println("Alice: " + m));
        bob.messages.forEach(m -> System.out.println("Bob: " + m));
        mc.toasts.forEach(t -> System.out.println("Toast: " + t.title() + " / " + t.message()));
        // B is the skill-bind key; the following tick consumes the press and opens the screen.
        mc.keyPress(org.lwjgl.glfw.GLFW.GLFW_KEY_B);
        mc.tick();
        mc.render().strings.forEach(s -> System.out.println("Screen: " + s));
    }
}
